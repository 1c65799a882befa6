package bleconnection

/** The pairing screen, as BleConnectionPresenter shows it how the pairing goes. */
interface BleConnectionView {
    fun showConnecting()
    fun showRobotNotFound()
    fun showConnectionLost()
    fun onPaired()
}
