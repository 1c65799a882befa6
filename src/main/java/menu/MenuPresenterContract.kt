package menu

/** The main menu's presenter, as its screen calls it. */
interface MenuPresenterContract {
    fun attachView(mvpView: Any)
    fun detach()
    fun releaseView()

    /** Logs out: this phone's push token is taken off every robot and the user cleared. */
    fun refreshRobots()

    /** Closes the robot's cloud session. */
    fun registerPushToken()
    fun isContactUsAvailable(forceEnabled: Boolean): Boolean
    val country2: String?
}
