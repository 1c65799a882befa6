/*
 * Extends BleRobotRequestSender without overriding anything; only stores the given DataManager.
 */
package app.ble.base2

import app.data.DataManager
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotRequestSender

class RobotBleHandler(private val dataManager: DataManager): BleRobotRequestSender() {

}
