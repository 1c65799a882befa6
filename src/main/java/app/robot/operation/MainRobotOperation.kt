/*
 * Each public method writes a log line under the REQUEST category and then triggers one callback
 * on the robot service's active client. Every method except getConfig makes that call inside
 * Anko's doAsync, so it runs on a background thread and the method returns before the call
 * completes. getConfig instead calls RobotConfigRequests.Sender.requestConfig on the caller's
 * thread. The client is looked up inside each async block, so whichever client is active when the
 * block runs is the one used, and a null client turns the call into a no-op.
 */
package app.robot.operation

import app.common.DebugLogger
import app.data.DataManager
import config.RobotConfigRequests
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotRequestSender
import org.jetbrains.anko.doAsync

/**
 * dataManager is a public property, so callers can reach the same DataManager through this object.
 */
class MainRobotOperation(
    val dataManager: DataManager
) : BleRobotRequestSender() {

    /**
     * Passes powerStateActive unchanged to onPowerChanged; no result is returned or awaited.
     */
    fun setWeeklyToggle(powerStateActive: Boolean) {
        DebugLogger.log(
            RobotConstants.LogCategory.REQUEST,
            "MainRobotOperation: robotWeeklyStateSet: groupId(RK(setWeeklyToggleState), RT(setRtWeeklyToggleState), Base(setWeeklyState)): SET WEEKLY TOGGLE"
        )

        // Because of the safe call, nothing happens beyond the log line above when no client is
        // active.
        doAsync {
            dataManager.remoteDataManager.robotService.activeClient?.onPowerChanged(
                powerStateActive
            )
        }
    }

    fun releaseTempMower() {
        DebugLogger.log(
            RobotConstants.LogCategory.REQUEST,
            "MainRobotOperation: tempMowerUnlock: groupId(tempMowerUnlock): TEMP RELEASE"
        )

        doAsync {
            dataManager.remoteDataManager.robotService.activeClient?.onSleep()
        }
    }

    fun clearUserMessages() {
        DebugLogger.log(
            RobotConstants.LogCategory.REQUEST,
            "MainRobotOperation: clearUserMessages: groupId(clearUserMessages): CLEAR USER MESSAGES"
        )

        doAsync {
            dataManager.remoteDataManager.robotService.activeClient?.clearUserMessages()
        }
    }

    fun getBleVersion() {
        DebugLogger.log(
            RobotConstants.LogCategory.REQUEST,
            "MainRobotOperation: getBleVersion: groupId(getRobotConfigMiscellaneous): GET BLE VERSION"
        )

        doAsync {
            dataManager.remoteDataManager.robotService.activeClient?.onTick()
        }
    }

    fun getConfig() {
        DebugLogger.log(
            RobotConstants.LogCategory.REQUEST,
            "MainRobotOperation: getConfig: groupId(config): GET CONFIG"
        )

        // Runs on the caller's thread, so any blocking inside requestConfig also blocks the
        // caller.
        RobotConfigRequests.Sender.requestConfig(dataManager)
    }

    fun getEntryPoints() {
        DebugLogger.log(
            RobotConstants.LogCategory.REQUEST,
            "MainRobotOperation: getEntryPoints: groupId(getEntryPoints): GET ENTRY POINTS"
        )

        doAsync {
            dataManager.remoteDataManager.robotService.activeClient?.onIdle()
        }
    }

    fun getPin() {
        DebugLogger.log(
            RobotConstants.LogCategory.REQUEST,
            "MainRobotOperation: getPin: groupId(getPin): GET PIN"
        )

        doAsync {
            dataManager.remoteDataManager.robotService.activeClient?.onAck()
        }
    }

    fun getRobotState() {
        DebugLogger.log(
            RobotConstants.LogCategory.REQUEST,
            "MainRobotOperation: getRobotState: groupId(robotState): GET ROBOT STATE"
        )

        doAsync {
            dataManager.remoteDataManager.robotService.activeClient?.onTimeoutSet()
        }
    }

    fun getSerialNumber() {
        DebugLogger.log(
            RobotConstants.LogCategory.REQUEST,
            "MainRobotOperation: getSerialNumber: groupId(getSerialNumber): GET SERIAL NUMBER"
        )

        doAsync {
            dataManager.remoteDataManager.robotService.activeClient?.onRefresh()
        }
    }

    fun getUserMessages() {
        DebugLogger.log(
            RobotConstants.LogCategory.REQUEST,
            "MainRobotOperation: getUserMessages: groupId(userMessages): GET USER MESSAGES"
        )

        doAsync {
            dataManager.remoteDataManager.robotService.activeClient?.onConnected()
        }
    }
}
