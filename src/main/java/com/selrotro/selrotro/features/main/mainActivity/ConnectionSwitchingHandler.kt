/*
 * Chooses whether the robot link runs over BLE or IoT, running each switch and each later check as
 * a delayed timer through Timers.subscribeAfterDelay. A BLE check, armed after a BLE switch or a
 * disconnection, moves a robot whose config marks it as an IoT robot over to IoT and can arm an
 * IoT check. That IoT check falls back to BLE when IoT is selected but not connected, and the
 * fallback arms no further BLE check. The flags bleMode, bleSwitchPending and
 * connectionCheckPaused decide which public entry points act.
 * startConnectionCheckTimerForPowerUser only reports failures and never switches, and disposeAll
 * cancels pending timers.
 */
package com.selrotro.selrotro.features.main.mainActivity

import com.selrotro.selrotro.data.remote.robotnetwork.RobotNetworkManager
import com.selrotro.selrotro.data.remote.servernetwork.iot.CertificateManager
import com.selrotro.selrotro.data.remote.servernetwork.iot.IotCommandRegistry.logConnectionEvent
import com.selrotro.selrotro.data.remote.servernetwork.iot.IotCommandRegistry.logMessage
import com.selrotro.selrotro.data.remote.servernetwork.iot.IotCommandRegistry.logMessageToSink
import com.selrotro.selrotro.extensions.logDebugFor
import app.data.DataManager
import app.common.DebugLogger
import app.events.EventBus as Timers
import java.util.concurrent.TimeUnit

class ConnectionSwitchingHandler(
    private val dataManager: DataManager,
    private val certificateFileManager: CertificateManager
) {

    /**
     * Holds the switch timers, the IoT check timers and the power-user timer so disposeAll can
     * cancel them; the BLE check timer is kept apart in bleConnectionCheckTimer.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Non-null while a BLE check is pending, which makes startBleConnectionCheckTimer refuse a
     * second one; the timer clears this field itself when it fires.
     */
    private var bleConnectionCheckTimer: io.reactivex.disposables.Disposable? = null
    private var switchDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Starts true, so resumeConnectionCheck does nothing until setConnectionCheckPaused(false);
     * each resume that gets past the check sets it back to true, so one unpause allows one check.
     */
    private var connectionCheckPaused = true
    /**
     * Set true only once a switchToBle delay has fired, set false as soon as switchToIot starts
     * and when switchToBleWithNoReturn fires; read by runIfBleMode and resumeConnectionCheck.
     */
    private var bleMode = true
    /**
     * Set by startBleConnectionForPrivateUser and connectWhenBleAvailable, cleared before an IoT
     * fallback and by switchToBleWithNoReturn; together with bleMode it lets resumeConnectionCheck
     * restart the disconnection check.
     */
    private var bleSwitchPending = false
    /**
     * Raised only when a BLE check armed with showCloserPopup moves the robot to IoT, and consumed
     * once by runPendingBleFailurePopup.
     */
    private var shouldShowSwitchingToBleFailurePopup = false



    /**
     * Selects IoT after a two-second delay, then checks the robot certificate using the user token
     * and the robot name as the serial number, and routes the result to exactly one of the three
     * callbacks.
     */
    private fun switchToIot(onSuccess: () -> Unit,
                            onNoCertificate: () -> Unit,
                            onException: (Throwable) -> Unit) {
        log("switchToIot() called") // log

        val dm = dataManager

        val communType = RobotNetworkManager.CommunicationType.IOT
        // A missing robot name throws here, before bleMode changes or any timer is scheduled.
        val serialNumber = dm.localDataManager.robotData().robotName() ?: throw RuntimeException("robot name is NULL")
        bleMode = false

        switchDisposable?.dispose()
        // Runs on the communication that is still active, before the delayed type change.
        dm.remoteDataManager.robotNetworkManager.currentCommunication?.refreshStatus()

        dm.remoteDataManager.robotNetworkManager.quameVia?.reset()

        // switch after a 2 second delay
        val disposable: io.reactivex.disposables.Disposable = Timers.subscribeAfterDelay(dataManager, 2, TimeUnit.SECONDS) {

            // set IOT
            dm.remoteDataManager.robotNetworkManager.setCommunicationType2(communType,
                dataManager = dataManager)

            // check the robot certificate
            val accessToken = dm.localDataManager.user().token
            // Runs only after setCommunicationType2, so every certificate callback sees IoT
            // already selected.
            certificateFileManager.ensureCertificate(accessToken ?: "", serialNumber,
                {
                    log("onSuccess() block calling")
                    onSuccess()
                },{
                    log("onNoCertificate() block calling")
                    onNoCertificate()
                },{
                    log("onException() block calling")
                    onException(it)
                })
        }

        // Tracked so that disposeAll cancels a switch whose delay has not yet fired.
        disposables.add(disposable)
    }

    /**
     * After delaySeconds, acts only if BLE communication is selected and the connection state
     * reports connected; it then switches an IoT robot to IoT, and otherwise calls
     * onIotUnsupported. If either condition fails, nothing is called and the check simply ends.
     */
    private fun startBleConnectionCheckTimer(delaySeconds: Long,
                                             showCloserPopup: Boolean,
                                             shouldCheckIot: Boolean,
                                             connectionBlock: () -> Unit,
                                             onIotUnsupported: () -> Unit,
                                             onCheckTimerDisabled: () -> Unit,
                                             onNoCertificate: () -> Unit,
                                             onIotException: (Throwable) -> Unit) {
        log("startBleConnectionCheckTimer() called") // log

        val dm = dataManager

        // Only one BLE check can be pending, so a repeated disconnection while one is waiting does
        // not restart the countdown.
        if (bleConnectionCheckTimer != null) {
            log("BleDisconnectedEvent: startBleConnectionCheckTimer - showCloserPopup - timer is not null, not gonna start a new one")
            return
        }
        bleConnectionCheckTimer =  Timers.subscribeAfterDelay(dm, delaySeconds, TimeUnit.SECONDS) {
            log("bleConnectionCheckTimer finished") // log

            if (
                dm.remoteDataManager.robotNetworkManager.isBleCommunication // BLE communication
                && dm.localDataManager.connectionState().isConnected() // is connected
            ) {

                if (dm.localDataManager.currentRobot().robotConfig.isIotRobot) {
                    log("onIotSupportedByRobot() block called") // log

                    // Recorded before switching, so the caller can show the popup later through
                    // runPendingBleFailurePopup.
                    if (showCloserPopup) {
                        log("enabling shouldShowSwitchingToBleFailurePopup")
                        shouldShowSwitchingToBleFailurePopup = true
                    }

                    switchToIot( { connectionBlock() }, { onNoCertificate() }, { onIotException(it) }  )
                    // Both timers start at the same moment, so the 15 s IoT check fires 13 s after
                    // the two-second IoT switch: BLE check fires at t=27, IoT selected at t=29,
                    // IoT checked at t=42.
                    if ( shouldCheckIot ) startIotConnectionCheckTimer(IOT_DELAY_SECONDS,
                                                                       { connectionBlock() },
                                                                       { onIotUnsupported() },
                                                                       { onCheckTimerDisabled() },
                                                                       { onNoCertificate() },
                                                                       { onIotException(it) } )
                }
                else onIotUnsupported()
            }

            // Cleared on every path, including when the condition failed, so the next call can arm
            // a fresh check.
            bleConnectionCheckTimer?.dispose()
            bleConnectionCheckTimer = null
        }
    }


    /**
     * After delaySeconds, falls back to BLE only when IoT is selected and not connected. It uses
     * showCloserPopup false, so the fallback runs connectionBlock and onCheckTimerDisabled and
     * arms no new BLE check, ending the BLE/IoT cycle.
     */
    private fun startIotConnectionCheckTimer(delaySeconds: Long,
                                             connectionBlock: () -> Unit,
                                             onIotUnsupported: () -> Unit,
                                             onCheckTimerDisabled: () -> Unit,
                                             onNoCertificate: () -> Unit,
                                             onIotException: (Throwable) -> Unit) {

        val disposable: io.reactivex.disposables.Disposable = Timers.subscribeAfterDelay(this, delaySeconds, TimeUnit.SECONDS) {

            log("startIotConnectionCheckTimer() called") // log

            val isIotCommunication = dataManager.remoteDataManager.robotNetworkManager.isIotCommunication
            val isNotIotConnected = !dataManager.remoteDataManager.robotNetworkManager.isIotConnected

            log("iotConnectionCheckTimer() finished, isIotCommunication -> $isIotCommunication, isNotIotConnected -> $isNotIotConnected, should to switch to Ble -> ${isIotCommunication && isNotIotConnected}" ) // log

            if (isIotCommunication && isNotIotConnected) {
                // Clearing this keeps a later resumeConnectionCheck from restarting the
                // disconnection check after an IoT fallback.
                bleSwitchPending = false
                switchToBle(false, { connectionBlock() }, { onIotUnsupported() }, { onCheckTimerDisabled() }, { onNoCertificate() }, { onIotException(it) })
            }
        }
        disposables.add(disposable)
    }


    /**
     * Reads bleMode at call time; during the two-second window of a pending switch it still holds
     * the previous value.
     */
    fun runIfBleMode(block: () -> Unit) {
        if (isBleMode()) {
            block()
        }
    }

    /**
     * Runs the block at most once per raised flag and clears the flag after the block returns.
     */
    fun runPendingBleFailurePopup(block: () -> Unit) {
        if (shouldShowSwitchingToBleFailurePopup) {
            block()
            shouldShowSwitchingToBleFailurePopup = false
        }
    }



    /**
     * Selects BLE after a two-second delay and calls connectionBlock. With showCloserPopup true it
     * then arms a 25 s BLE check that may itself raise the popup flag; with false it only reports
     * onCheckTimerDisabled.
     */
    private fun switchToBle(showCloserPopup: Boolean,
                            connectionBlock: () -> Unit,
                            onIotUnsupported: () -> Unit,
                            onCheckTimerDisabled: () -> Unit,
                            onNoCertificate: () -> Unit,
                            onIotException: (Throwable) -> Unit) {
        log("switchToBle() called") // log
        val dm = dataManager

        val communType = RobotNetworkManager.CommunicationType.BLE

        // Called at once, before the delayed switch; the type change itself waits two seconds.
        dm.remoteDataManager.robotNetworkManager.currentCommunication?.refreshStatus()

        // switch after a 2 second delay
        val disposable: io.reactivex.disposables.Disposable = Timers.subscribeAfterDelay(dm, 2, TimeUnit.SECONDS) {
            dm.remoteDataManager.robotNetworkManager.setCommunicationType2(communType, dataManager = dataManager)
            bleMode = true

            connectionBlock()

            if (showCloserPopup) {
                startBleConnectionCheckTimer(BLE_SCAN_DELAY_SECONDS,
                                             true,
                                             true,
                                             { connectionBlock() },
                                             { onIotUnsupported() },
                                             { onCheckTimerDisabled() },
                                             { onNoCertificate() },
                                             { onIotException(it) } )
            } else {
                log("onCheckTimerDisabled() block calling") //log
                onCheckTimerDisabled()
            }
        }

        disposables.add(disposable)
    }


    /**
     * Returns early when settings block the timer and does nothing for power users. Otherwise it
     * arms a 10 s BLE check with showCloserPopup false, so this path never raises the popup flag.
     */
    private fun onDisconnectionEvent(
        connectionBlock: () -> Unit,
        onIotUnsupported: () -> Unit,
        onCheckTimerDisabled: () -> Unit,
        onNoCertificate: () -> Unit,
        onIotException: (Throwable) -> Unit
    ) {
        if(dataManager.localDataManager.settings.shouldBlockConnectionTimer()) { logDebugFor(this, "we should block the timer"); return }

        if ( dataManager.localDataManager.user().isPowerUser != true) {
            logMessage("*** disconnection event")

            // start connection check timer
            startBleConnectionCheckTimer(
                delaySeconds  = BLE_AFTER_DISCONNECTION_DELAY_SECONDS,
                showCloserPopup = false,
                shouldCheckIot = true,
                connectionBlock = { connectionBlock() },
                onIotUnsupported = { onIotUnsupported() },
                onCheckTimerDisabled = { onCheckTimerDisabled() },
                onNoCertificate = { onNoCertificate() },
                onIotException = { onIotException(it) }
            )
        }
    }

    /**
     * Selects BLE after two seconds but leaves bleMode and bleSwitchPending false. Later
     * runIfBleMode blocks are therefore skipped, resumeConnectionCheck starts nothing, and no
     * check timer is armed.
     */
    fun switchToBleWithNoReturn(
        connectionBlock: () -> Unit,
    ) {
        val dm = dataManager
        log("switchToBleWithNoReturn() called")
        val communType = RobotNetworkManager.CommunicationType.BLE
        logConnectionEvent("start connecting via Ble")

        dm.remoteDataManager.robotNetworkManager.currentCommunication?.refreshStatus()

        val disposable: io.reactivex.disposables.Disposable = Timers.subscribeAfterDelay(dm, 2, TimeUnit.SECONDS) {
            dm.remoteDataManager.robotNetworkManager.setCommunicationType2(communType, dataManager = dataManager)
            bleMode = false
            bleSwitchPending = false

            connectionBlock()
        }

        disposables.add(disposable)
    }

    fun setConnectionCheckPaused(paused: Boolean) {
        connectionCheckPaused = paused
    }


    /**
     * Sets BLE at once, with no delay, and leaves flags and timers untouched.
     */
    fun releaseBleConnection() {
        dataManager.remoteDataManager.robotNetworkManager.setCommunicationType2(
            communType = RobotNetworkManager.CommunicationType.BLE,
            dataManager = dataManager)
    }

    /**
     * Acts only when unpaused, and re-pauses at once so that repeated calls run at most one check
     * per setConnectionCheckPaused(false).
     */
    fun resumeConnectionCheck(
        connectionBlock: () -> Unit,
        onIotUnsupported: () -> Unit,
        onCheckTimerDisabled: () -> Unit,
        onNoCertificate: () -> Unit,
        onIotException: (Throwable) -> Unit
    ) {
        if (connectionCheckPaused) return
        connectionCheckPaused = true

        // Restarts the disconnection check only while BLE is the mode and a BLE switch is still
        // pending.
        if (bleMode && bleSwitchPending) {
            onDisconnectionEvent(
                connectionBlock = { connectionBlock() },
                onIotUnsupported = { onIotUnsupported() },
                onCheckTimerDisabled = { onCheckTimerDisabled() },
                onNoCertificate = { onNoCertificate() },
                onIotException = { onIotException(it) }
            )
        }
    }

    /**
     * Once disposed, a CompositeDisposable disposes anything added later right away, so switches
     * and IoT checks scheduled after this never fire; the BLE check field is handled separately.
     */
    fun disposeAll() {
        disposables.dispose()
        bleConnectionCheckTimer?.dispose()
        bleConnectionCheckTimer = null
    }

    /**
     * For non-power users, selects BLE right away, calls connectionBlock, then arms a 10 s BLE
     * check: check at t=10, IoT selected at t=12, IoT checked at t=25, BLE fallback at t=27 if IoT
     * is not connected.
     */
    fun startBleConnectionForPrivateUser(connectionBlock: () -> Unit,
                                                 onIotUnsupported: () -> Unit,
                                                 onCheckTimerDisabled: () -> Unit,
                                                 onNoCertificate: () -> Unit,
                                                 onIotException: (Throwable) -> Unit) {
        val dm = dataManager

        if (dm.localDataManager.user().isPowerUser != true) {
            log("startBleConnectionForPrivateUser() called") // log

            // set a default connection communication type
            dm.remoteDataManager.robotNetworkManager.setCommunicationType2(RobotNetworkManager.CommunicationType.BLE, dataManager = dataManager)

            // Lets a later resumeConnectionCheck re-run the disconnection check while bleMode is
            // true.
            bleSwitchPending = true
            connectionBlock()

            startBleConnectionCheckTimer(BLE_AFTER_DISCONNECTION_DELAY_SECONDS,
                                         false,
                                         true,
                                         { connectionBlock() },
                                         { onIotUnsupported() },
                                         { onCheckTimerDisabled() },
                                         { onNoCertificate() },
                                         { onIotException(it) } )
        }
    }

    /**
     * Power users only: after 30 s, calls onBleConnectionFailed when BLE is selected and the
     * connection state reports connected. Otherwise it calls onIotConnectionFailed when IoT is
     * selected but not connected, and it never switches the communication type.
     */
    fun startConnectionCheckTimerForPowerUser(onBleConnectionFailed: () -> Unit,
                                                      onIotConnectionFailed: () -> Unit) {
        val dm = dataManager

        // check the connection after the time expires
        if (dm.localDataManager.user().isPowerUser == true) {

            logMessageToSink("*** startConnectionCheckTimerForPowerUser() called")


            val disposable: io.reactivex.disposables.Disposable = Timers.subscribeAfterDelay(dm, CONNECTION_DELAY_SECONDS, TimeUnit.SECONDS) {
                logMessageToSink("*** startConnectionCheckTimerForPowerUser() TIMER")

                val isBleDisconnected = dm.remoteDataManager.robotNetworkManager.isBleCommunication && dm.localDataManager.connectionState().isConnected()

                val isIotDisconnected = dm.remoteDataManager.robotNetworkManager.isIotCommunication && !dm.remoteDataManager.robotNetworkManager.isIotConnected

                // The BLE branch is tested first, so when both conditions hold only
                // onBleConnectionFailed runs.
                if (isBleDisconnected) {
                    logMessageToSink("*** onBleDisconnected() block")
                    onBleConnectionFailed()

                } else if (isIotDisconnected) {
                    logMessageToSink("*** onIotDisconnected() block")
                    onIotConnectionFailed()
                }
            }
            disposables.add(disposable)
        }
    }


    /**
     * Has no power-user check; with Bluetooth off it only calls onBleModuleOff and changes no
     * state.
     */
    fun connectWhenBleAvailable(
        onBleModuleOn: () -> Unit,
        onBleModuleOff: () -> Unit,
        connectionBlock: () -> Unit,
        onIotUnsupported: () -> Unit,
        onCheckTimerDisabled: () -> Unit,
        onNoCertificate: () -> Unit,
        onIotException: (Throwable) -> Unit
    ) {
        if (dataManager.remoteDataManager.robotNetworkManager.isBluetoothEnabled) {
            onBleModuleOn()

            // Set before switchToBle so the flag is already in place while the two-second switch
            // is pending.
            bleSwitchPending = true

            switchToBle(
                showCloserPopup = true,
                connectionBlock = { connectionBlock() },
                onIotUnsupported = { onIotUnsupported() },
                onCheckTimerDisabled = { onCheckTimerDisabled() },
                onNoCertificate = { onNoCertificate() },
                onIotException = { onIotException(it) }
            )
        } else {
            onBleModuleOff()
        }
    }

    private fun log(message: String) {
        DebugLogger.log("ConnectionSwitchingHandler", message)
    }

    /**
     * Delays in seconds, all passed with TimeUnit.SECONDS; the fixed two-second switch delay is
     * written inline instead.
     */
    companion object {
         private const val BLE_SCAN_DELAY_SECONDS: Long = 25
         private const val IOT_DELAY_SECONDS: Long = 15
         private const val CONNECTION_DELAY_SECONDS: Long = 30
         private const val BLE_AFTER_DISCONNECTION_DELAY_SECONDS: Long = 10
    }

    private fun isBleMode(): Boolean = bleMode

}
