package app.setup.presenter

/**
 * The screen that waits for a new account's e-mail address to be confirmed.
 */
interface SetupView {
    fun appendEmail(email: String)

    fun navigateToSignIn()
}
