/*
 * Builds the list of robots shown by a robot-list view from the locally stored robot map, and
 * writes the user's choice of robot back to local storage. Attaching a view through attachView or
 * onDataLoaded fills the list right away. onBackPressed drops the connection and the view. After
 * that, every later view call does nothing.
 */
package app.factory

import app.common.DebugLogger
import app.data.DataManager
import app.model.MultiRobotListChild
import app.service.AppService
import app.robotlist.RobotListView
import com.selrotro.selrotro.features.base.BaseView
import com.selrotro.selrotro.features.base.quamevia.ConnectionPresenterHelper
import javax.inject.Inject

class RobotListPresenter @Inject constructor(
    private val interactor: AppService,
    private val dataManager: DataManager
) : BaseView {

    /**
     * Every use goes through ?. so any update made while no view is attached is silently
     * discarded.
     */
    private var view: RobotListView? = null
    private var connection: ConnectionPresenterHelper? = null
    private val robotItems = ArrayList<MultiRobotListChild>()
    var initialized = false
        private set

    /**
     * Unlistens before clearing the reference, and does nothing when no connection is held.
     */
    private fun releaseConnection() {
        connection?.unlisten()
        connection = null
    }

    override fun onBackPressed() {
        releaseConnection()
        view = null
    }

    fun enableRobotSync() {
        dataManager.localDataManager.preferences().setRobotSyncEnabled(true)
    }

    override fun onDataLoaded(data: Any?) {
        // Fails with an exception if data is null or is not a RobotListView.
        attachView(data as RobotListView)
    }

    fun attachView(v: RobotListView) {
        this.view = v
        updateRobotList()
    }

    fun updateRobotList() {
        // Stays false when the user has hidden the unsupported-robot popup, even if incompatible
        // robots exist.
        var found5xFailed = false
        val robotListInformation = ArrayList<MultiRobotListChild>()
        val robotMap = dataManager.localDataManager.robotMap()
        // Serial numbers of incompatible robots, one per line: two such robots "A1" and "B2" give
        // "A1\nB2\n". A null serial is appended as "null\n".
        var robotSNlog = ""
        var found5xIncompatible = false

        // A null map leaves the list empty, and the view still receives it.
        robotMap?.let{
            it.forEach { (_, robotListChild) ->
                val sn = robotListChild?.robotConfig?.serialNumber
                val type = robotListChild?.robotConfig?.type
                // Only robot types 4 and 5 are listed; any other robot is reported as incompatible
                if (type != 4.toByte() && type != 5.toByte()) {
                    found5xIncompatible = true
                    robotSNlog += sn + "\n"
                } else {
                    // A robot without a custom name is listed with an empty name.
                    val customName = robotListChild?.robotConfig?.customName ?: ""
                    sn?.let {
                        if (it.isNotEmpty()) {
                            robotListInformation.add(MultiRobotListChild(customName, it))
                        } else {
                            DebugLogger.log("EMPTY SN - THIS SHOULD NEVER HAPPEN")
                            return
                        }
                    }?:run {
                        DebugLogger.log("EMPTY SN - THIS SHOULD NEVER HAPPEN")
                        return
                    }
                }
            }
        }

        val preferences = dataManager.localDataManager.preferences()
        // Only the popup flag depends on this preference; the serial-number log is passed on
        // either way.
        if (!preferences.getHideMultiRRobotUnSupportedPopup()) {
            found5xFailed = found5xIncompatible
        }

        // The pair's first value tells whether to report incompatible robots, and the second holds
        // their serial numbers.
        view?.showRobotList(robotListInformation, Pair(found5xFailed, robotSNlog))
    }

    fun selectRobot(sn: String) {
        // The current-robot object is changed in place: its config is replaced with the selected
        // robot's config.
        val robotConfig = dataManager.localDataManager.currentRobot()

        val robos = dataManager.localDataManager.robotMap()
        // The serial number must be a key of the stored robot map.
        var robotSelected = robos?.get(sn)!!
        robotConfig.robotConfig = robotSelected.robotConfig
        // The selected serial number is stored before the view is told that a robot was selected.
        dataManager.localDataManager.encryptedStore.selectedSerialNumber = sn
        view?.onRobotSelected()
    }
}
