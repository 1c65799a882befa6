/*
 * Sends the robot history request and closes the robot command session for the operation-history
 * loader.
 */
package app.robot.sync

import app.data.DataManager
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotRequestSender
import org.jetbrains.anko.doAsync

class RobotSyncTask(
    val dataManager: DataManager
) : BleRobotRequestSender(), OperationHistoryLoaderContract {

    /** Asks the robot for its last operations (request group 1077, which the history merges). */
    override fun loadOperations() {
        // Each safe call ends the chain quietly, so no request is sent while the command factory
        // or its commands are null.
        dataManager.remoteDataManager.robotNetwork.getBleManager(dataManager).commandFactory?.commands?.getTenLastOperations()
    }

    override fun disconnect(code: Int) {
        // Closes the session on a background thread; nothing happens if no command client exists.
        doAsync {
            dataManager.remoteDataManager.robotNetwork.commandClient?.run {
                closeSession()
            }
        }
    }
}
