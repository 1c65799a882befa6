package app.login

/**
 * The landing screen: it opens the log-in form or the sign-up form.
 */
interface LoginView {
    fun openLoginScreen()

    fun openSignUpScreen()
}
