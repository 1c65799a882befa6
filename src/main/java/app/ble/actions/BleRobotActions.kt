/*
 * Forwards request callbacks and write commands to the robot network's event handler, each inside
 * Anko's doAsync so the work runs off the calling thread. Every method looks the handler up
 * through dataManager at call time, so a null handler silently skips that call.
 */
package app.ble.actions

import app.data.DataManager
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotRequestSender
import org.jetbrains.anko.doAsync

class BleRobotActions(val dataManager: DataManager) : BleRobotRequestSender() {

    override fun resetCallback() {
        doAsync {
            dataManager.remoteDataManager.robotNetwork.eventHandler?.handleResponse()
        }
    }

    override fun releaseCallback() {
        doAsync {
            dataManager.remoteDataManager.robotNetwork.eventHandler?.onStart()
        }
    }

    /**
     * Declared here rather than overridden, so it is only reachable through this class.
     */
    fun cancelOperation() {
        doAsync {
            dataManager.remoteDataManager.robotNetwork.eventHandler?.sendCancel()
        }
    }

    /**
     * Each write method passes commandParam unchanged along with its own fixed commandId.
     */
    override fun writeCommand1053(commandParam: Int) {
        doAsync {
            dataManager.remoteDataManager.robotNetwork.eventHandler?.sendWriteCommand(value = commandParam, commandId = 1053)
        }
    }

    override fun writeCommand1045(commandParam: Int) {
        doAsync {
            dataManager.remoteDataManager.robotNetwork.eventHandler?.sendWriteCommand(value = commandParam, commandId = 1045)
        }
    }

    override fun writeCommand1047(commandParam: Int) {
        doAsync {
            dataManager.remoteDataManager.robotNetwork.eventHandler?.sendWriteCommand(value = commandParam, commandId = 1047)
        }
    }

    override fun writeCommand1044(commandParam: Int) {
        doAsync {
            dataManager.remoteDataManager.robotNetwork.eventHandler?.sendWriteCommand(value = commandParam, commandId = 1044)
        }
    }
}
