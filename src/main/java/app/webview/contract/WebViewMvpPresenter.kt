package app.webview.contract

/** What the web screen asks of its presenter. */
interface WebViewMvpPresenter {
    fun attachView(view: WebViewMvpView)
    fun onViewReady()
    fun onConnectionError()
    fun detachView()
}
