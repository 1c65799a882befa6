/*
 * Wraps four robot commands. Each one posts a single call on the current robot client to a
 * background thread with doAsync, and skips the call when no client is set.
 */
package app.fendenor

import app.data.DataManager
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotRequestSender
import org.jetbrains.anko.doAsync

/**
 * This class implements no contract; it only extends BleRobotRequestSender and keeps dataManager.
 */
class RobotCommands(val dataManager: DataManager) : BleRobotRequestSender() {

    fun stopRobot() {
        doAsync {
            dataManager.remoteDataManager.robotNetwork.robotClient?.onDisconnected()
        }
    }

    fun resetRobot() {
        doAsync {
            // let runs resetRobot only when the client is non-null.
            dataManager.remoteDataManager.robotNetwork.robotClient?.let {
                it.resetRobot()
            }
        }
    }

    /**
     * flag is forwarded unchanged to onPowerChanged.
     */
    fun setFlag(flag:Boolean) {
        doAsync {
            dataManager.remoteDataManager.robotNetwork.robotClient?.onPowerChanged(flag)
        }
    }

    fun startRobot() {
        doAsync {
            dataManager.remoteDataManager.robotNetwork.robotClient?.onUpdateComplete()
        }
    }

}
