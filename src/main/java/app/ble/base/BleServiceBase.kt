/*
 * Subclasses BleRobotRequestSender with a DataManager but adds no behaviour.
 */
package app.ble.base

import app.data.DataManager
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotRequestSender

class BleServiceBase(private val dataManager: DataManager) : BleRobotRequestSender()
