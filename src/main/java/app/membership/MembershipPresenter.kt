package app.membership

/**
 * Confirms a new account's e-mail address with the token of the link the confirmation e-mail holds.
 */
interface MembershipPresenter {
    fun attachView(view: MembershipView)

    fun detachView()

    fun checkVersion(membershipVerificationToken: String)

    fun clearCredentials()
}
