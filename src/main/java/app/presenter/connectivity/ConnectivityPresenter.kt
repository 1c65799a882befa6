/*
 * Shows connectivity dialogs on an attached view and reports how long that view stayed attached.
 * attachView stores the view and its start time, and detachView reports the elapsed seconds and
 * then clears the view. checkInternetConnection marks the internet as off and then picks a dialog
 * from the view's Bluetooth state.
 */
package app.presenter.connectivity

import app.contract.connectivity.ConnectivityMvpPresenter
import app.contract.connectivity.ConnectivityMvpView
import app.data.DataManager
import com.selrotro.selrotro.data.local.ConnectionState
import com.selrotro.selrotro.extensions.currentDate
import com.selrotro.selrotro.extensions.secondsBetween
import java.util.Date
import javax.inject.Inject

class ConnectivityPresenter @Inject constructor(private val dataManager: DataManager) :
    ConnectivityMvpPresenter<ConnectivityMvpView> {

    private var componentView: ConnectivityMvpView? = null
    private var viewOpenedAt: Date? = null
    override fun detachView() {
        // This block runs only while a view is attached, so viewOpenedAt has already been set by
        // attachView.
        componentView?.let { view ->
            view.reportElapsedSeconds(secondsBetween(currentDate(), viewOpenedAt!!))
        }
        this.componentView = null
    }

    override fun attachView(view: ConnectivityMvpView) {
        this.componentView = view
        viewOpenedAt = currentDate()
    }

    override fun showProgress() {
        componentView?.displayProgress()
    }

    override fun checkInternetConnection() {
        dataManager.localDataManager.connectionState.applyTurn(
            ConnectionState.ConnectionTarget.Internet,
            ConnectionState.Turn.Off
        )
        // A null view counts as Bluetooth off, but then neither dialog call does anything.
        if (componentView?.isBluetoothEnabled() == true) {
            componentView?.showNoInternetDialog()
        } else {
            componentView?.showBluetoothOffDialog()
        }
    }
}
