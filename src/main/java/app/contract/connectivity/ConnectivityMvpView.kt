package app.contract.connectivity

/** The screen ConnectivityPresenter shows the phone's connectivity on, as the presenter calls it. */
interface ConnectivityMvpView {
    fun reportElapsedSeconds(seconds: String)
    fun displayProgress()
    fun isBluetoothEnabled(): Boolean
    fun showNoInternetDialog()
    fun showBluetoothOffDialog()
}
