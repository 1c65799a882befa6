package forgotpasswordcontract

/**
 * What the forgot-password screen asks of its presenter.
 */
interface ForgotPasswordContract {
    fun attachView(view: Any)

    fun detachView()

    fun isValidEmail(email: String): Boolean

    fun requestPasswordReset(email: String)
}
