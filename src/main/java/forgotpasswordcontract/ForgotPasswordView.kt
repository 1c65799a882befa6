package forgotpasswordcontract

/**
 * The forgot-password screen as its presenter drives it.
 */
interface ForgotPasswordView {
    fun showLoadingDialog(show: Boolean)

    fun showInvalidEmailError()

    fun showResetEmailSent()

    fun showEmailNotFound()

    fun showServerError()

    fun showNetworkError()
}
