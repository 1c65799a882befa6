package app.connection.contract

/** The screen ConnectionPresenter shows the connection's state on. */
interface ConnectionView {
    fun showNoInternet()
    fun showOutOfRange()
    fun showBlackOut()
    fun showFullConnection()
    fun showConnectionLost()
}
