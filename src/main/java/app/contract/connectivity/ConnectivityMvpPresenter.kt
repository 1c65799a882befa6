package app.contract.connectivity

/** What a screen that checks the phone's connectivity asks of ConnectivityPresenter. */
interface ConnectivityMvpPresenter<V : ConnectivityMvpView> {
    fun attachView(view: V)
    fun detachView()
    fun showProgress()
    fun checkInternetConnection()
}
