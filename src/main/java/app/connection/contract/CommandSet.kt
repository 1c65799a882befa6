package app.connection.contract

/** What a screen asks of ConnectionPresenter: the connection's state, the user's name and the robot's software. */
interface CommandSet {
    fun attachView(view: Any?)
    fun detachView()
    fun getUserFirstName(): String
    fun getSoftwareVersion(): String
    fun onConnectionLost()
}
