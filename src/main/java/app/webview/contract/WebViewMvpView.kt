package app.webview.contract

/** The web screen, as WebViewFragment implements it. */
interface WebViewMvpView {
    fun isNetworkConnected(): Boolean
    fun setupWebView()
    fun trackTimeSpent(timeBetween: String)
    fun showNoNetworkError()
    fun showWrongUrlError()
}
