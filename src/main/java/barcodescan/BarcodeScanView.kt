package barcodescan

/** The add-robot screen, as BarcodeScanPresenter shows it what happens to the serial number. */
interface BarcodeScanView {
    fun showLoading(show: Boolean)
    fun showInvalidSerial()
    fun showError(message: String?)
    fun showNetworkError()
    fun showRobotFound()
}
