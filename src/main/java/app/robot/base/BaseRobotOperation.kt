/*
 * Subclasses BleRobotRequestSender with no added members and holds a private dataManager.
 */
package app.robot.base

import app.data.DataManager
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotRequestSender

class BaseRobotOperation(private val dataManager: DataManager) :
    BleRobotRequestSender() {

}
