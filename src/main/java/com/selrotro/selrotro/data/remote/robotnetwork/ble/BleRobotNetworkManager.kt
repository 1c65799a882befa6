package com.selrotro.selrotro.data.remote.robotnetwork.ble

import com.selrotro.selrotro.data.model.robotmodel.SetupProgress
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.common.DebugLogger
import app.data.DataManager
import app.events.BleConnectionResponseEvent
import app.events.BluetoothServiceEvent
import app.events.ConnectionEvent
import app.events.EventBus
import app.network.RobotCommandFactory
import app.protocol3.RobotMessageBuilder
import app.protocol3.RobotMowerProtocol
import app.protocol3.SettingsDefaults
import app.protocol3.ZoneCommandSet
import app.robot.packet.PacketProcessor
import com.selrotro.selrotro.data.constant.RobotConstants.BleUuids
import com.selrotro.selrotro.data.constant.RobotConstants.ZoneId
import com.selrotro.selrotro.data.remote.robotnetwork.RobotCommandClient
import com.selrotro.selrotro.data.remote.robotnetwork.RobotNetworkManager
import com.selrotro.selrotro.data.remote.robotnetwork.RobotRequestManager
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.RobotRestClient
import config.RobotConfigRequests
import events.ServiceReleaseEvent

/**
 * The robot reached over Bluetooth LE: binds BleService, writes request frames to the robot's
 * command characteristic, keeps them in RobotRequestManager until the robot answers (or they time
 * out), and hands each notified frame to PacketProcessor, whose parsers post what it carries.
 */
class BleRobotNetworkManager(
    private val context: Context,
    private val dataManager: DataManager,
    private val iotApiClient: RobotRestClient
) : RobotCommandClient() {

    /**
     * Receives the frames that must go to the robot: new requests and the re-sends of requests
     * whose answer did not come in time.
     */
    interface PacketListener {
        fun onPacketReceived(packet: ByteArray)
    }

    var bleService: BleService? = null
        private set

    /** The requests of the connected robot's family, chosen once its type is known. */
    var commandFactory: RobotCommandFactory? = null
        private set

    /**
     * The message builder of the connected robot's family: the defaults until the config reply
     * gives the family (refresh).
     */
    val messageBuilder: RobotMessageBuilder get() = familyBuilder
    private var familyBuilder: RobotMessageBuilder = SettingsDefaults()

    // The request layer reaches the message builder under these names too.
    val robotConfigType get() = this
    val protocolHolder get() = this
    val protocolHelper get() = this
    val bleProtocol get() = this
    val codec get() = this

    /** An error id the robot sends as two bytes, high byte first. */
    fun decodeError(high: Byte, low: Byte): Short =
        (((high.toInt() and 0xFF) shl 8) or (low.toInt() and 0xFF)).toShort()
    val messageBuilderFactory get() = this
    fun requestFactory() = messageBuilder
    fun build() = messageBuilder

    private val packetProcessor = PacketProcessor()

    /** The requests sent and not yet answered. */
    fun modelStore() = packetListener

    val packetListener = RobotRequestManager(object : PacketListener {
        override fun onPacketReceived(packet: ByteArray) {
            writeToRobot(packet)
        }
    })

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            bleService = (service as BleService.LocalBinder).service
            bleService?.initialize()
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            bleService = null
        }
    }

    init {
        EventBus.subscribe(this, BluetoothServiceEvent::class.java, ResultForwarder(this)::forwardResult)
        EventBus.subscribe(this, ServiceReleaseEvent::class.java, ServiceReleaseAction(this)::releaseService)
        context.bindService(Intent(context, BleService::class.java), serviceConnection, Context.BIND_AUTO_CREATE)
    }

    override val robotState: RobotNetworkManager.CommunicationType
        get() = RobotNetworkManager.CommunicationType.BLE

    /**
     * Follows what BleService reports: the link, the GATT services, notifications and the frames
     * the robot sends.
     */
    fun handleBluetoothServiceEvent(event: BluetoothServiceEvent) {
        when (event.action) {
            ACTION_FOUND_DEVICE -> bleService?.connect(event.data?.getString("a"))
            ACTION_CONNECTED -> {
                dataManager.remoteDataManager.robotNetworkManager.isBleConnected = true
                bleService?.discoverServices()
            }
            ACTION_DISCONNECTED -> {
                dataManager.remoteDataManager.robotNetworkManager.isBleConnected = false
                EventBus.post(ConnectionEvent(false))
            }
            ACTION_SERVICES_DISCOVERED -> {
                val dataOut = bleService?.findCharacteristic(BleUuids.serviceUuid(), BleUuids.dataOutUuid())
                if (dataOut == null || bleService?.setCharacteristicNotification(dataOut, true) != true) {
                    EventBus.post(BleConnectionResponseEvent(false))
                }
            }
            ACTION_SERVICES_FAILED, ACTION_NOTIFICATIONS_FAILED -> EventBus.post(BleConnectionResponseEvent(false))
            ACTION_NOTIFICATIONS_ON -> {
                // The config reply sets the family only while it is unknown; a family the cloud
                // gave picks the requests now.
                if (dataManager.localDataManager.robotModel.robotConfig.rawType > -1) refresh()
                EventBus.post(BleConnectionResponseEvent(true))
            }
            ACTION_DATA -> event.data?.getByteArray("c")?.let { onFrameReceived(it) }
        }
    }

    /** The parsers acknowledge the request a reply answers. */
    private fun onFrameReceived(frame: ByteArray) {
        packetProcessor.process(frame)
    }

    private fun writeToRobot(frame: ByteArray) {
        val service = bleService
        val command = service?.findCharacteristic(BleUuids.serviceUuid(), BleUuids.commandUuid())
        if (service == null || command == null || !service.writeCharacteristicValue(command, frame)) {
            DebugLogger.logWarning(TAG, "request not written: no BLE link to the robot")
        }
    }

    /** The frames that BleRobotRequestSender hands over go straight to the robot. */
    override fun onRawDataReceived(byteArray: ByteArray) {
        writeToRobot(byteArray)
    }

    /**
     * Called when the robot's type is known: its family's requests are chosen by that type (the
     * parser factory picks the reply parsers by it on each frame).
     */
    fun refresh() {
        val type = dataManager.localDataManager.robotModel.robotConfig.type
        commandFactory = RobotCommandFactory(type, dataManager)
        familyBuilder = when (type) {
            4.toByte() -> ZoneCommandSet()
            5.toByte() -> RobotMowerProtocol()
            else -> SettingsDefaults()
        }
    }

    override fun handleResponse() {}

    // Over BLE the robot's data comes through the request groups of the connection flow
    // (ConnectionPresenterHelper) and the notifications above, which start with the robot's
    // config; the cloud calls below without a BLE counterpart do nothing.
    override fun getUserMessages() = RobotConfigRequests.Sender.requestConfig(dataManager)
    override fun onNotificationAck(messageId: String) {}
    override fun refreshStatus() {}
    override fun clearUserMessages(robotId: String) {}
    override fun testPushNotifications(robotId: String) {}
    override fun setNotificationSetting(robotId: String, offset: Int, setting: Int) {}
    override fun setSchedulerWeeklyState(robotId: String, enabled: Boolean) {}
    override fun setScheduler(robotId: String) {}
    override fun resetScheduler(robotId: String) {}
    /** The automatic operation: scan (1), or edge (2), in the given zone. */
    override fun startMowing(robotId: String, patternId: Int, operationIndex: Int, edge: Boolean, noMapping: Boolean) {
        commandFactory?.commands?.setRobotConfigType(if (edge) 2 else 1, operationIndex.toByte(), 0)
    }

    /** The automatic operation 0 in the zone the robot is in. */
    override fun stopMowing(robotId: String) {
        val currentZone = if (dataManager.localDataManager.robotModel.robotConfig.type == 5.toByte()) ZoneId.CURRENT_RX_RT else ZoneId.CURRENT_RC_RS_RK
        commandFactory?.commands?.setRobotConfigType(0, currentZone.id, 0)
    }

    /** DashboardOperations.setAutomaticOperation sends its operation, zone and repeat under this name. */
    override fun onVersionReceived(versionType: Byte, major: Byte, minor: Byte) {
        commandFactory?.commands?.setRobotConfigType(versionType, major, minor)
    }

    // WifiFlowPresenter asks for the robot's Wi-Fi status, its network scan and the joining of a
    // network under these hooks.
    override fun onReady() {
        commandFactory?.commands?.getWifiStatus()
    }

    override fun onSessionEnded() {
        commandFactory?.commands?.sendWifiRequestPair()
    }

    override fun onCredentialsReceived(credentials: ByteArray) {
        commandFactory?.commands?.sendWifiCredentials(credentials)
    }
    // The set-up wizard's status, written (group 4001) and read (group 4002).
    override fun onSettingReceived(setting: SetupProgress) {
        commandFactory?.commands?.sendRobotSetting(setting)
    }

    override fun requestOtsStatus() {
        commandFactory?.commands?.requestRobotSetting()
    }

    override fun getRobotDetails(robotId: String) {}

    /**
     * The robot's status for the dashboard (group 1010): a type-4 robot's device-status request,
     * whose reply brings its user message and shunt; other families' miscellaneous status request.
     */
    override fun getDashboardData(robotId: String) {
        val commands = commandFactory?.commands ?: return
        if (dataManager.localDataManager.robotModel.robotConfig.type == 4.toByte()) {
            commands.sendRobotRequest(messageBuilder.createDeviceStatusRequest(1010, 3000, 0))
        } else {
            commands.getRtRobotStatus()
        }
    }
    override fun getMowerSettings(robotId: String) {}
    override fun getConnectionData(robotId: String) {}
    override fun getScheduler(robotId: String) {}
    override fun getOperationHistory(robotId: String) {}
    override fun setMowerSetting(
        robotId: String, settingId: Int, robotMessage: Int, zoneId: Int,
        zoneToSet: app.geofence.ui.ZoneConfig?, weeklyProgram: Boolean
    ) {}
    override fun setZoneSettings(
        robotId: String, loadBoundaries: Int, loadPatterns: Int, zoneId: Int,
        boundary: app.geofence.ui.ZoneConfig?, maximumLoops: Int?, maximumPoints: Int?, mappingOnlyAtEnd: Boolean
    ) {}

    private companion object {
        const val TAG = "BleRobotNetworkManager"
        const val ACTION_FOUND_DEVICE: Byte = 90
        const val ACTION_CONNECTED: Byte = 100
        const val ACTION_DISCONNECTED: Byte = 101
        const val ACTION_SERVICES_DISCOVERED: Byte = 102
        const val ACTION_SERVICES_FAILED: Byte = 103
        const val ACTION_DATA: Byte = 106
        const val ACTION_NOTIFICATIONS_ON: Byte = 120
        const val ACTION_NOTIFICATIONS_FAILED: Byte = 121
    }
}
