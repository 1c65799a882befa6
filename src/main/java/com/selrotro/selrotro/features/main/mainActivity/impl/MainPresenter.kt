package com.selrotro.selrotro.features.main.mainActivity.impl

import androidx.fragment.app.Fragment
import app.bricked.BrickedFragment
import com.selrotro.selrotro.features.main.softwareupdate.versionupdate.updateavailable.UpdateAvailableDialogFragment
import filelink.LinkToFileInteractor
import filelink.LinkToFilePresenter
import filelinkcontract.FileLinkView
import result.ResultScreen
import app.common.DebugLogger
import app.data.DataManager
import app.events.BluetoothServiceEvent
import app.events.ConfigEvent
import app.events.ConnectionEvent
import app.events.EventBus
import app.events.IotDisconnectionEvent
import app.events.QuameViaEvent
import app.events.RobotIotCommandCompletedEvent
import app.events.RobotIotErrorEvent
import app.events.RobotRequestGroupCompletedEvent
import app.events.ScreenState
import app.robot.ble.DeviceRepository
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.features.base.BasePresenter
import com.selrotro.selrotro.features.base.quamevia.ConnectionPresenterHelper
import com.selrotro.selrotro.features.main.mainActivity.ConnectionSwitchingHandler
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import contracts.MainActivityRemoteSourceContract
import events.ReconnectFailedEvent
import java.io.IOException
import wifi.MainActivityNavigator

/**
 * MainActivity's presenter: it brings up the link to the selected robot (Bluetooth first, the
 * cloud when the robot is out of reach, as ConnectionSwitchingHandler decides), runs the
 * connection flow of ConnectionPresenterHelper on it, and shows the view what the robot and the
 * cloud report.
 */
class MainPresenter(
    private val remoteSource: MainActivityRemoteSourceContract,
    private val dataManager: DataManager,
    private val deviceRepository: DeviceRepository,
    private val navigator: MainActivityNavigator,
    private val connectionHandler: ConnectionSwitchingHandler
) : BasePresenter {

    lateinit var mainView: MainActivity

    /** The Bluetooth side of the robot network; asking for it binds BleService. */
    val bleManager get() = dataManager.remoteDataManager.robotNetworkManager.getBleManager(dataManager)

    private val events = listOf(
        QuameViaEvent::class.java, ConnectionEvent::class.java, IotDisconnectionEvent::class.java,
        ReconnectFailedEvent::class.java, ConfigEvent::class.java, BluetoothServiceEvent::class.java,
        RobotIotCommandCompletedEvent::class.java, RobotIotErrorEvent::class.java,
        RobotRequestGroupCompletedEvent::class.java, ScreenState::class.java
    )

    override fun onDataLoaded(data: Any?) = attachView(data as MainActivity)

    fun attachView(view: MainActivity) {
        mainView = view
        val network = dataManager.remoteDataManager.robotNetworkManager
        network.quameVia?.updateViewAndPresenter(view, this)
            ?: run { network.quameVia = ConnectionPresenterHelper(view, this, dataManager) }
        // Bound now, so that the service is there when the connection starts.
        bleManager
        EventBus.subscribe(this, QuameViaEvent::class.java, QuameViaEventRef(this))
        EventBus.subscribe(this, ConnectionEvent::class.java, IotConnectionEventRef(this))
        EventBus.subscribe(this, IotDisconnectionEvent::class.java, IotDisconnectionEventRef(this))
        EventBus.subscribe(this, ReconnectFailedEvent::class.java, IotReconnectionEventRef(this))
        EventBus.subscribe(this, ConfigEvent::class.java, BleDisconnectedEventRef(this))
        EventBus.subscribe(this, BluetoothServiceEvent::class.java, BluetoothServiceEventRef(this))
        EventBus.subscribe(this, RobotIotCommandCompletedEvent::class.java, RobotIotCommandCompletedRef(this))
        EventBus.subscribe(this, RobotIotErrorEvent::class.java, RobotIotErrorEventRef(this))
        EventBus.subscribe(this, RobotRequestGroupCompletedEvent::class.java, RobotRequestGroupCompletedRef(this))
        EventBus.subscribe(this, ScreenState::class.java, StatusIsNotSuccessRef(this))

        if (dataManager.localDataManager.user().isPowerUser == true) {
            startConnection()
            connectionHandler.startConnectionCheckTimerForPowerUser(
                ConnectionFailurePopupRef(this), ConnectionFailurePopupRef(this))
        } else {
            // With the Bluetooth module off, the view shows that Bluetooth is off.
            connectionHandler.connectWhenBleAvailable(PostDeviceStartEventAction, { mainView.showBluetoothOffDialog() },
                StartConnectionRef(this), ConnectionFailurePopupRef(this), CheckConnectPopupRef(this),
                CheckConnectPopupRef(this), ConnectionFailureThrowableRef(this))
        }
    }

    override fun onBackPressed() {
        events.forEach { EventBus.disposeSubscription(this, it) }
        connectionHandler.disposeAll()
    }

    /** Looks for the selected robot over Bluetooth, or connects to the cloud's broker, and runs the connection flow on the link. */
    fun startConnection() {
        val serialNumber = dataManager.localDataManager.robotData().robotName() ?: return
        val network = dataManager.remoteDataManager.robotNetworkManager
        network.quameVia?.startInitialConnectionFlow(serialNumber)
        // Over the cloud, the IoT client connects to the broker (IotManager's onNotificationAck).
        if (network.isBleCommunication) bleManager.bleService?.scan(true, serialNumber)
        else network.currentCommunication?.onNotificationAck(serialNumber)
    }

    /** Whether the robot is reached over either link. */
    val isConnected get() = dataManager.remoteDataManager.robotNetworkManager.isConnected

    val isBluetoothEnabled get() = dataManager.remoteDataManager.robotNetworkManager.isBluetoothEnabled

    /** Whether the account has a robot. */
    val hasRobots get() = !dataManager.localDataManager.robotsBySerial.isNullOrEmpty()

    fun openConnect() = startConnection()

    fun checkConnectPopup() = connectionHandler.runPendingBleFailurePopup(ConnectionFailurePopupRef(this))

    fun showConnectionFailurePopup() = mainView.showConnectionFailure()

    /** A cloud link that failed for want of the network has the phone's connectivity checked. */
    fun showConnectionFailurePopup(error: Throwable) {
        DebugLogger.logError("MainPresenter", error.toString())
        if (error is IOException) mainView.connectivityPresenter.checkInternetConnection() else showConnectionFailurePopup()
    }

    /** The connection flow has finished: the screens reload the robot's data. */
    fun handleQuameViaEvent(event: QuameViaEvent) {
        if (event.isSuccess) PostDeviceEventAction()
        // A robot whose first-time set-up is not complete opens the set-up wizard.
        if (event.isSuccess && dataManager.localDataManager.robotModel.oneTimeSetup.isActive) mainView.startOts()
        // An update whose stage is stored past its start was cut off: the robot's software may be broken.
        else if (event.isSuccess && dataManager.localDataManager.preferences.getSoftwareUpdateStage() != "not_started")
            mainView.replaceFragment(BrickedFragment::class.java, true)
        else if (event.isSuccess) checkForUpdate()
    }

    /** The robot's software checked as the settings' check does: an update on offer is asked about first. */
    private fun checkForUpdate() = LinkToFilePresenter(dataManager, LinkToFileInteractor()).attachView(object : FileLinkView {
        override fun openScreen(screen: Class<out Fragment>) {
            if (screen == ResultScreen::class.java) mainView.replaceFragment(UpdateAvailableDialogFragment::class.java, true)
        }

        override fun showError() {}
    })

    fun handleIotConnectionEvent(event: ConnectionEvent) {
        if (!event.isSuccess) onLinkLost()
    }

    fun handleIotDisconnectionEvent(event: IotDisconnectionEvent) = onLinkLost()

    /** The IoT client gave up reconnecting to the broker. */
    fun handleIotReconnectionEvent(event: ReconnectFailedEvent) = onLinkLost()

    fun handleBleDisconnectedEvent(event: ConfigEvent) = onLinkLost()

    /** A scan that ended without finding the robot shows the failure the handler kept back. */
    fun handleBluetoothServiceEvents(event: BluetoothServiceEvent) {
        if (event.action == SCAN_TIMED_OUT) checkConnectPopup()
    }

    fun handleRobotIotCommandCompletedEvent(event: RobotIotCommandCompletedEvent) {
        if (event.strRes != -1) mainView.showMessage(0, null, ResourceStrings.getStringOrEmpty(mainView, event.strRes))
    }

    fun handleRobotIotErrorEvent(event: RobotIotErrorEvent) =
        mainView.showMessage(event.errorCode ?: 0, null, event.errorMessage)

    fun handleRobotRequestGroupCompletedEvent(event: RobotRequestGroupCompletedEvent) =
        DebugLogger.logDebug("MainPresenter: request group ${event.groupId} completed, success ${event.isSuccess}")

    fun handleStatusIsNotSuccess(state: ScreenState) = mainView.showMessage(state.status, state, null)

    /** The link to the robot is gone: the view says so, and the handler checks again whether to switch to the cloud. */
    private fun onLinkLost() {
        mainView.connectionPresenter.onConnectionLost()
        connectionHandler.setConnectionCheckPaused(false)
        connectionHandler.resumeConnectionCheck(StartConnectionRef(this), ConnectionFailurePopupRef(this),
            CheckConnectPopupRef(this), CheckConnectPopupRef(this), ConnectionFailureThrowableRef(this))
    }

    private companion object {
        const val SCAN_TIMED_OUT: Byte = 91
    }
}
