/*
 * Presents connection status to a ConnectionView. Attaching a view stores it and subscribes to
 * device, QuameViaEvent and config events on the Android main thread. Each such event makes the
 * presenter re-read the stored connection state and call one matching view method. detachView
 * releases those three subscriptions and clears the view.
 */
package app.connection

import app.connection.contract.CommandSet
import app.connection.contract.ConnectionView
import app.data.DataManager
import app.events.ConfigEvent
import app.events.DeviceEvent
import app.events.EventBus
import app.events.QuameViaEvent
import com.selrotro.selrotro.extensions.logDebugFor
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class ConnectionPresenter @Inject constructor(
    private val dataManager: DataManager
) :
    CommandSet {

    private var view: ConnectionView? = null

    /**
     * Throws unless the argument is a non-null ConnectionView.
     */
    override fun attachView(view: Any?) {
        this.attachViewAndSubscribe((view as ConnectionView))
    }

    override fun getUserFirstName(): String {
        // Returns an empty string when the stored first name is null.
        return dataManager.localDataManager.user.firstName.orEmpty()
    }

    override fun getSoftwareVersion(): String {
        val systemInfo = dataManager.localDataManager.systemInfo
        // linkToFile must be non-null here, because the !! throws NullPointerException otherwise.
        val siResponse = systemInfo.linkToFile!!
        return siResponse.softwareVersionId.toString()
    }

    override fun detachView() {
        EventBus.disposeSubscription(this, DeviceEvent::class.java)
        EventBus.disposeSubscription(this, QuameViaEvent::class.java)
        EventBus.disposeSubscription(this, ConfigEvent::class.java)
        // After this, onConnectionLost does nothing, because every view call goes through ?.
        this.view = null
    }

    fun attachViewAndSubscribe(view: ConnectionView) {
        this.view = view
        EventBus.listen(this, DeviceEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onEventReceived() }

        EventBus.listen(this, QuameViaEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onEventReceived() }

        EventBus.listen(this, ConfigEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { onEventReceived() }
    }

    private fun onEventReceived() {

        // The event payload is ignored and the state is read fresh, so all three event types lead
        // to the same update.
        val connectionState = dataManager.localDataManager.connectionState

        // Checks run in this order and the first true flag wins: if both isOutOfRange and
        // isBlackOut are true, only showOutOfRange is called.
        when {
            connectionState.isNoInternet -> view?.showNoInternet()
            connectionState.isOutOfRange -> view?.showOutOfRange()
            connectionState.isBlackOut -> view?.showBlackOut()
            connectionState.isFullConnection -> view?.showFullConnection()
            else -> logDebugFor(this, "handel new connections state")
        }
    }

    override fun onConnectionLost() {
        view?.showConnectionLost()
    }


}
