/*
 * Two request actions that each write a log line and then, on a background thread started by
 * Anko's doAsync, call a callback on the current communication object of the robot network
 * manager. If there is no current communication, the call does nothing. Both actions use the
 * dataManager argument they receive, not the one given to the constructor.
 */
package app.operation

import app.common.DebugLogger
import app.data.DataManager
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotRequestSender
import org.jetbrains.anko.doAsync

class SoftwareUpdateRobotOperation(private val dataManager: DataManager) : BleRobotRequestSender() {

    /**
     * Returns as soon as the background task is queued, so the caller never sees the callback's
     * outcome.
     */
    fun requestTelemetry(dataManager: DataManager) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST, "SoftwareUpdateRobotOperation: getTelemetry: groupId(robotTelemetry): GET TELEMETRY")
        doAsync {
            dataManager.remoteDataManager.robotNetworkManager().currentCommunication?.onOpen()
        }
    }

    fun setSoftwareDefaults(dataManager: DataManager) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST, "SoftwareUpdateRobotOperation: setSWDefaults: groupId(setSWDefaults): SET SOFTWARE FACTORY DEFAULTS")
        doAsync {
            dataManager.remoteDataManager.robotNetworkManager().currentCommunication?.onMowingStarted()
        }
    }

}
