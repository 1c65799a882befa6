/*
 * Injectable BLE request sender that also serves as a FirmwareManager, holding the app's
 * DataManager.
 */
package app.ble.injection

import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotRequestSender
import app.data.DataManager
import javax.inject.Inject

class BleDataController @Inject constructor(
    private val dataManager: DataManager
) : BleRobotRequestSender(),
FirmwareManager
