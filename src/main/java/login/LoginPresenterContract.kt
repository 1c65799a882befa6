package login

/**
 * What the log-in screen asks of its presenter.
 */
interface LoginPresenterContract {
    fun attachView(view: Any)

    fun detachView()

    fun onCreateView()

    fun attemptLogin(email: String, pass: String)

    fun validateCredentials(email: String, password: String): Boolean

    fun resendConfirmationEmail(email: String)
}
