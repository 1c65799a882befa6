/*
 * Sends robot commands over the active BLE connection taken from the data manager's robot network
 * manager. Each call does nothing if activeConnection() returns null. Command sends wrapped in
 * doAsync run off the calling thread. requestStart, requestStop and sendZones run on the caller's
 * thread and first check isConnected. When the robot is not connected, those three post a
 * RobotRequestGroupCompletedEvent with their own code, so listeners still get a completion.
 */
package robot.commands2

import app.data.DataManager
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import app.geofence.ui.ZoneConfig
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotRequestSender
import org.jetbrains.anko.doAsync

class RobotBleCommander(val dataManager: DataManager) : BleRobotRequestSender(), CommandSet{

    /**
     * The zone count, the zone and the enabled flag are passed to the connection in a single
     * parameterised command.
     */
    override fun sendZoneCommand(zonesCount: Int, zone: ZoneConfig, enabled: Boolean){
        doAsync {
            dataManager.remoteDataManager.getRobotNetworkManager().activeConnection()?.sendCommandWithParams(
                    commandData = 2008,
                    commandId = 10,
                    paramDatatype = zonesCount,
                    zonesId = zone,
                    enabled = enabled
                )
        }
    }

    /**
     * The incoming arguments are shifted into different roles. For example, handleCommand(4, 0, 7)
     * sends commandId 4 with paramDatatype 4, paramId 0 and commandCode 7. Any commandData other
     * than 1 or 3 to 6 sends nothing.
     */
    override fun handleCommand(commandData: Int, commandId: Int, paramDatatype: Int) {
        if (commandData == 1) {
            doAsync {
                dataManager.remoteDataManager.getRobotNetworkManager().activeConnection()?.sendCommand(commandData = 2009, commandId = 9, paramDatatype = commandId)
            }
        } else if (commandData in 3..6) {
            doAsync {
                // A zero commandId selects commandId 4, and any other value selects 3. The
                // original commandId is still passed as paramId.
                if (commandId == 0) {
                    dataManager.remoteDataManager.getRobotNetworkManager().activeConnection()?.sendCommandWithParams(commandData = 2009, commandId = 4, paramDatatype = commandData, paramId = commandId, commandCode = paramDatatype)
                } else {
                    dataManager.remoteDataManager.getRobotNetworkManager().activeConnection()?.sendCommandWithParams(commandData = 2009, commandId = 3, paramDatatype = commandData, paramId = commandId, commandCode = paramDatatype)
                }
            }
        }
    }

    fun stopRobot(){
        doAsync {
            dataManager.remoteDataManager.getRobotNetworkManager().activeConnection()?.onNotice()
        }
    }

    override fun requestStart() {
        if (dataManager.remoteDataManager.getRobotNetworkManager().isConnected){
            dataManager.remoteDataManager.getRobotNetworkManager().activeConnection()?.onHeartbeat()
        } else {
            EventBus.post(RobotRequestGroupCompletedEvent(true, 1057))
        }
    }

    override fun requestStop() {
        if (dataManager.remoteDataManager.getRobotNetworkManager().isConnected){
            dataManager.remoteDataManager.getRobotNetworkManager().activeConnection()?.onSuccess()
        } else {
            EventBus.post(RobotRequestGroupCompletedEvent(true, 2005))
        }
    }

    override fun sendZones(zonesId: MutableList<ZoneConfig>) {
        if (dataManager.remoteDataManager.getRobotNetworkManager().isConnected){
            dataManager.remoteDataManager.getRobotNetworkManager().activeConnection()?.onZonesReceived(zonesId)
        } else {
            EventBus.post(RobotRequestGroupCompletedEvent(true, 1056))
        }
    }

    fun sendSettings(heading: Int, mode: Byte, value: Int){
        doAsync {
            dataManager.remoteDataManager.getRobotNetworkManager().activeConnection()?.onSensorData(heading, mode, value)
        }
    }

    /**
     * Unlike the other direct sends here, this call runs on the caller's thread without doAsync.
     */
    fun resetRobot(){
        dataManager.remoteDataManager.getRobotNetworkManager().activeConnection()?.onStop()
    }

}
