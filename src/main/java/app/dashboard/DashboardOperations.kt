/*
 * Sends dashboard requests to the robot by forwarding each call to one method on the robot client
 * that the data manager holds. Each call runs inside a doAsync block, so the caller does not wait.
 * Every override first writes a REQUEST-category debug log line; stopRobot and startOperation do
 * not log. Every call reaches the client through a safe call, so when no client is set the request
 * is dropped without error. The client is looked up inside the background block, when that block
 * runs. Two methods choose their request from the selected robot's config type.
 */
package app.dashboard

import app.common.DebugLogger
import app.data.DataManager
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotRequestSender
import org.jetbrains.anko.doAsync

/**
 * This class keeps no state beyond dataManager. It fulfils DashboardContract on top of the
 * inherited BleRobotRequestSender.
 */
class DashboardOperations(val dataManager: DataManager)
            : BleRobotRequestSender(), DashboardContract {

    fun stopRobot() {
        doAsync {
            dataManager.remoteDataManager.robotNetwork.robotClient?.stopMowing()
        }
    }

    /**
     * The parameter names do not match the client's names: operationTime goes to patternId,
     * operationType to operationIndex, quickGrass to noMapping and quickEdge to edge. Keep this
     * mapping when changing callers.
     */
    fun startOperation(operationType: Int, operationTime: Int, quickGrass: Boolean, quickEdge: Boolean) {
        doAsync {
            dataManager.remoteDataManager.robotNetwork.robotClient?.startMowing(patternId = operationTime, operationIndex = operationType, edge = quickEdge, noMapping = quickGrass)
        }
    }

    /**
     * p is forwarded unchanged to onRobotStatus; nothing here checks it.
     */
    override fun loadLastOperations(p: Int) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST, "DashboardOperation: getLastOperations: groupId(HistoryTypeMisc): GET HISTORY")
        doAsync {
            dataManager.remoteDataManager.robotNetwork.robotClient?.onRobotStatus(p)
        }
    }

    override fun disableDebugData() {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST, "DashboardOperation: disableRcRsRkDebugData: groupId(disableRcRsRkDebugData): DISABLE DEBUG DATA")
        doAsync {
            dataManager.remoteDataManager.robotNetwork.robotClient?.onPause()
        }
    }

    override fun requestEnabledZones() {
        // The robot type is read on the calling thread, before any background work is queued.
        val robotType = dataManager.localDataManager.selectedRobot.robotConfig.type
        // A type of 5 sends onCodeReceived(3013); any other type calls onSuccess() with no
        // argument.
        if (robotType == 5.toByte()) {
            DebugLogger.log(RobotConstants.LogCategory.REQUEST, "DashboardOperation: getIsEnabledZones: groupId(getWeeklyRtDashboard): GET WEEKLY PROGRAM + ZONE LIST")
            doAsync {
                dataManager.remoteDataManager.robotNetwork.robotClient?.onCodeReceived(3013)
            }
        } else {
            DebugLogger.log(RobotConstants.LogCategory.REQUEST, "DashboardOperation: getIsEnabledZones: groupId(RK(getZoneList), Base(rcZones)): GET WEEKLY PROGRAM + ZONE LIST")
            doAsync {
                dataManager.remoteDataManager.robotNetwork.robotClient?.onSuccess()
            }
        }
    }

    override fun requestMiscInfo() {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST, "DashboardOperation: getMiscInfo: groupId(InfoTypeMisc): GET MISC INFO")
        doAsync {
            dataManager.remoteDataManager.robotNetwork.robotClient?.getDashboardData()
        }
    }

    override fun requestRobotInfo() {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST, "DashboardOperation: getRtRobotInfo: groupId(getRtRobotInfoDashboard): GET ROBOT INFO")
        doAsync {
            dataManager.remoteDataManager.robotNetwork.robotClient?.onRetry(3033)
        }
    }

    override fun requestWeeklyToggleState() {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST, "DashboardOperation: getWeeklyToggleState: groupId(RK(requestWeeklyToggleState), RT(getRtWeeklyToggleState)): GET WEEKLY TOGGLE")
        // This uses the same type check as requestEnabledZones. Type 5 gives 3099 and any other
        // type gives 2044, and the code is chosen before the background block starts.
        val requestCode = if(dataManager.localDataManager.selectedRobot.robotConfig.type == 5.toByte()) {
            3099
        }else{
            2044
        }
        doAsync {
            // The class's simple name is sent with the chosen code to identify the requester.
            dataManager.remoteDataManager.robotNetwork.robotClient?.onRequesterRegistered(DashboardOperations::class.simpleName
                    ?: "", requestCode)
        }
    }

    override fun setTurbo(boolean: Boolean) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST, "DashboardOperation: robotTurboSet: groupId(setTurbo): SET TURBO")
        doAsync {
            dataManager.remoteDataManager.robotNetwork.robotClient?.onActiveChanged(boolean)
        }
    }

    /**
     * The three bytes are passed to onVersionReceived in the same order they arrive.
     */
    override fun setAutomaticOperation(operation: Byte, weekly: Byte, repeat: Byte) {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST, "DashboardOperation: robotOperationDataSet: groupId(automaticOperation): SEND AUTOMATIC OPERATION")
        doAsync {
            dataManager.remoteDataManager.robotNetwork.robotClient
                    ?.onVersionReceived(operation, weekly, repeat)
        }
    }
}
