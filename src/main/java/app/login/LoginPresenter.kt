package app.login

import app.common.DebugLogger
import javax.inject.Inject

/**
 * The landing screen's presenter: a tap on the log-in card opens the log-in form, a tap on the
 * title opens the sign-up form.
 */
class LoginPresenter @Inject constructor() {

    private var view: LoginView? = null

    fun attachView(view: LoginView) {
        this.view = view
    }

    fun detachView() {
        view = null
    }

    fun onLoginClicked() {
        view?.openLoginScreen()
    }

    fun onSignUpClicked() {
        view?.openSignUpScreen()
    }

    /** A Google account was chosen; the app keeps no account of it, so it is only logged. */
    fun onSignInSucceeded() {
        DebugLogger.logDebug("SignIn", "Google sign-in succeeded")
    }
}
