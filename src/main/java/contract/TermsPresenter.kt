package contract

/** Loads the privacy policy and sends the user's answer to it, with the newsletter choice. */
interface TermsPresenter {
    fun attachView(v: TermsView)

    fun loadPrivatePolicy()

    fun updatePrivacy(accepted: Boolean, optIn: Boolean, token: String?)
}
