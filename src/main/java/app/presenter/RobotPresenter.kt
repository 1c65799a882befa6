/*
 * Presenter for a software-update view. On attach it clears the stored connection status message,
 * drops this presenter's RobotStatusEvent subscription and shows one of two errors.
 * retryConnection asks the current robot network connection to reconnect.
 */
package app.presenter

import app.data.DataManager
import app.events.EventBus
import app.robotevents.RobotStatusEvent
import app.softwareupdate.SoftwareUpdatePresenter
import app.softwareupdate.SoftwareUpdateView
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.remote.robotnetwork.RobotCommandClient
import javax.inject.Inject

class RobotPresenter @Inject constructor(private val dataManager: DataManager) : SoftwareUpdatePresenter {

    private var view: SoftwareUpdateView? = null

    /**
     * Chooses the message pair by the view's connectionStatus: exactly 1 gives the not-connected
     * texts. Any other value, or a null view, takes the second branch, where a null view drops the
     * call.
     */
    fun showError() {
        if (view?.connectionStatus == 1) {
            view?.showError(R.string.dialog_title_not_connected, R.string.explain_not_connected)
        } else {
            view?.showError(R.string.data_base_no_robots_in_robot_network, R.string.explain_someone_else_owns_robot_in_poscon)
        }
    }

    override fun attachView(view: SoftwareUpdateView) {
        this.view = view

        dataManager.localDataManager.rmk.connectionStatusMessage = null
        EventBus.disposeSubscription(this, RobotStatusEvent::class.java)

        showError()
    }

    override fun retryConnection() {
        val client: RobotCommandClient? = dataManager.remoteDataManager.robotNetwork.connection
        client?.reconnect()
    }
}
