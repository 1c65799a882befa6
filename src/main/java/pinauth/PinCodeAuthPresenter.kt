package pinauth

import login.LoadingView

/** The account check before the robot's PIN is reset, as factory.presenter.LoginPresenter implements it. */
interface PinCodeAuthPresenter {
    fun setView(v: LoadingView)
    fun onBackPressed()
    fun showDialog(email: String, password: String)
    fun validateCredentials(email: String, password: String): Boolean
    fun isEmailValid(email: String): Boolean
}
