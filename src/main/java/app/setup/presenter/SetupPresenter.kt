package app.setup.presenter

/**
 * The presenter of the screen that waits for a new account's e-mail address to be confirmed.
 */
interface SetupPresenter {
    fun attachView(view: SetupView)

    fun detachView()
}
