package com.selrotro.selrotro.data.remote.robotnetwork

import app.network.BaseRobotRequests
import app.analytics4.DeviceConnectionType
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotNetworkManager
import com.selrotro.selrotro.data.remote.servernetwork.iot.ClosingSessionScheduler
import com.selrotro.selrotro.data.remote.servernetwork.iot.IotManager
import com.selrotro.selrotro.data.remote.servernetwork.iot.mqtt.MqttClientWrapper
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.RobotRestClient
import com.selrotro.selrotro.features.base.quamevia.ConnectionPresenterHelper
import app.common.DebugLogger
import app.data.DataManager
import app.data.PowerStateObserver
import javax.inject.Inject

/**
 * Keeps at most one BLE and one IoT client, built lazily and reused. currentCommunication points
 * at one of them. It tells the current client when the app comes into view (power on) and
 * leaves it (power off).
 */
class RobotNetworkManager @Inject constructor(
    private val context: Context,
    private val iotApiClient: RobotRestClient,
    private val mqttClientWrapper: MqttClientWrapper,
    private val closingSessionManager: ClosingSessionScheduler
) : PowerStateObserver {

    // whether the communication type is locked, if so it can't be changed
    private var communicationLocked = false

    // current communication := the connection type used, ble or iot
    var currentCommunication: RobotCommandClient? = null
        private set

    // the current connection of a robot, depends what ble or iot
    var isBleConnected = false
    var isIotConnected = false

    // the connection presenter
    var quameVia: ConnectionPresenterHelper? = null

    init {
        // Observers are added on the main thread.
        Handler(Looper.getMainLooper()).post { ProcessLifecycleOwner.get().lifecycle.addObserver(this) }
    }

    override fun onStart(owner: LifecycleOwner) = PowerStateObserver.PowerStateHelper.powerOn(this, owner)

    override fun onStop(owner: LifecycleOwner) = PowerStateObserver.PowerStateHelper.powerOff(this, owner)

    override fun setPowerState(powerState: PowerStateObserver.PowerState) {
        currentCommunication?.onStateChanged(powerState)
    }

    enum class CommunicationType {
        BLE,
        IOT
    }

    /*
    * Methods
    * */

    val isIotCommunication
        get() = currentCommunication?.robotState == CommunicationType.IOT

    val isBleCommunication
        get() = currentCommunication?.robotState == CommunicationType.BLE

    /**
     * True if either link is up, whichever type currentCommunication is.
     */
    val isConnected
        get() = isBleConnected || isIotConnected

    val isBluetoothEnabled: Boolean
        get() = bluetoothManager.adapter.isEnabled

    /**
     * A dropped BLE link reports DISCONNECTED, but a dropped IoT link reports OFFLINE_MODE. With
     * no client yet, the result is DISCONNECTED.
     */
    val connectionType: DeviceConnectionType
        get() {

            return when (currentCommunication?.robotState) {
                CommunicationType.BLE -> {
                    if (isBleConnected) {
                        DeviceConnectionType.BLE
                    } else {
                        DeviceConnectionType.DISCONNECTED
                    }
                }
                CommunicationType.IOT -> {
                    // offline means that there is not connection to the robot
                    if (isIotConnected) {
                        DeviceConnectionType.IOT
                    } else {
                        DeviceConnectionType.OFFLINE_MODE
                    }
                }
                else -> {
                    DeviceConnectionType.DISCONNECTED
                }
            }
        }

    /*
    * Method createa appropriate connection instance
    * */

    fun setCommunicationType(
        communicationType: CommunicationType,
        dataManager: DataManager
    ) {
        DebugLogger.Logging.logDebug(
            "RobotNetworkManager",
            "setCommunicationType() called with: communicationType = $communicationType"
        )

        // if communication is locked then there is nothing to change here
        if (communicationLocked) {
            return
        }

        // prevent creating duplicate instances
        if (currentCommunication != null && communicationType == currentCommunication?.robotState) {
            return
        }

        DebugLogger.Logging.logDebug("RobotNetworkManager", "setCommunicationType(): communicationType CHANGED")

        currentCommunication = when (communicationType) {
            CommunicationType.BLE -> getBleManager(dataManager)
            CommunicationType.IOT -> getIotManager(dataManager)
        }
    }

    /*
    * Lazy instances
    * */

    private val bluetoothManager: BluetoothManager =
        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    /**
     * dataManager is used only on the first call. Later calls return the cached instance and
     * ignore it.
     */
    fun getBleManager(dataManager: DataManager): BleRobotNetworkManager {
        // The lock keeps two threads from each building a manager.
        synchronized(lock) {
            if (!::bleManager.isInitialized) {
                bleManager = BleRobotNetworkManager(context, dataManager, iotApiClient)
            }

            return bleManager
        }
    }

    private lateinit var bleManager: BleRobotNetworkManager
    private lateinit var iotManager: IotManager

    fun getIotManager(dataManager: DataManager): IotManager {
        synchronized(lock) {
            if (!::iotManager.isInitialized) {
                iotManager = IotManager(
                    context,
                    dataManager,
                    iotApiClient,
                    mqttClientWrapper,
                    closingSessionManager
                )
            }

            return iotManager
        }
    }

    /**
     * Initializers run top to bottom and lock is set last, so no initializer above may call
     * getBleManager or getIotManager.
     */
    private val lock = Any()

    // The callers reach the members above under these names too.
    val robotClient get() = currentCommunication
    val activeClient get() = currentCommunication
    val eventHandler get() = currentCommunication
    fun eventHandler() = currentCommunication
    val commandClient get() = currentCommunication
    val robotCommandClient get() = currentCommunication
    val robotNetworkClient get() = currentCommunication
    fun currentClient() = currentCommunication
    fun activeConnection() = currentCommunication
    fun getConnection() = currentCommunication
    fun bind(dataManager: DataManager) = getBleManager(dataManager)
    fun getConnection(dataManager: DataManager) = getBleManager(dataManager)
    fun setCommunicationType2(communType: CommunicationType, dataManager: DataManager) =
        setCommunicationType(communType, dataManager)

    /** The request sender of the BLE link's robot family, or null before a robot was configured. */
    fun getQuameVia(): BaseRobotRequests? =
        if (::bleManager.isInitialized) bleManager.commandFactory?.commands else null
    fun isIotAvailable() = currentCommunication != null
    /** The robot's data comes from the cloud while the cloud link is up. */
    fun isDataDownloaded() = isIotConnected
    fun getCommandClient(dataManager: DataManager): RobotCommandClient = currentCommunication ?: getIotManager(dataManager)
    fun isForced() = communicationLocked
    @JvmName("setIotConnectedAlias") fun setIotConnected(connected: Boolean) {
        isIotConnected = connected
    }

    companion object
}
