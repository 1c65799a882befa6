package app.webview

import app.webview.contract.WebViewMvpPresenter
import app.webview.contract.WebViewMvpView
import com.selrotro.selrotro.extensions.currentDate
import com.selrotro.selrotro.extensions.secondsBetween
import java.util.Date

/**
 * The web screen's presenter: the page loads while the phone is online, an offline phone or a page
 * that fails for want of a network shows the error, and leaving reports the time spent.
 */
class WebViewPresenter : WebViewMvpPresenter {

    private var view: WebViewMvpView? = null
    private var openedAt: Date = currentDate()

    override fun attachView(view: WebViewMvpView) {
        this.view = view
        openedAt = currentDate()
    }

    override fun onViewReady() {
        val view = view ?: return
        if (view.isNetworkConnected()) view.setupWebView() else view.showNoNetworkError()
    }

    override fun onConnectionError() {
        view?.showNoNetworkError()
    }

    override fun detachView() {
        view?.trackTimeSpent(secondsBetween(currentDate(), openedAt))
        view = null
    }
}
