/*
 * Runs the mower's Wifi setup flow as a small state machine: the Int in wifiUiState picks what the
 * UI shows, and user actions, delayed checks and robot replies move it between values such as 0,
 * 2, 3, 4, 5, 6, 7 and -1. Requests go to the robot through wifiRobotOperations, and results are
 * read back from the robot state kept by dataManager.localDataManager. Construction starts the
 * event listeners and a status poll every 3 seconds. Every subscription and timer goes into one
 * list, which onCleared or disposeTimers disposes. Credentials are stored, sent, and then checked
 * by timers that lead to a success or a failure state.
 */
package com.selrotro.selrotro.features.main.wifi

import analytics.AnalyticsScopes
import app.analytics4.AnalyticsTracker
import app.analytics4.ScreenName as SetupFlow
import app.analytics4.SetupStep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selrotro.selrotro.data.model.robotmodel.GetWifiState.WifiConnectionState
import com.selrotro.selrotro.extensions.logDebugFor
import com.selrotro.selrotro.extensions.logDebugTagged
import app.common.DebugLogger
import app.common.SingleLiveEvent
import app.data.DataManager
import app.events.ConfigEvent
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import app.analytics.events.AnalyticsEvents
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import wifi.WifiNetwork
import wifi.MainActivityNavigator
import wifi2.WifiEncryptor

/**
 * This class contains all functions related to the Wifi Configuration flow, as well as all associated subscriptions
 */
class WifiViewModel @Inject constructor(
    val dataManager: DataManager,
    private val wifiRobotOperations: MainActivityNavigator,
    private val analyticsEventLogger: AnalyticsTracker
) : ViewModel() {

    companion object {
        private const val TAG = "WifiViewModel"
    }

    /**
     * Starts at 0, the state in which scan results are accepted and a scan can time out; every
     * later change goes through navigateTo, except the entryPoint setter, which writes it
     * directly.
     */
    val wifiUiState = MutableLiveData(0)
    val wifiNetworks = MutableLiveData<List<WifiNetwork>>()
    val progressState = MutableLiveData<Boolean>()
    val scanInProgress = MutableLiveData<Boolean>()
    val scanTimedOut = MutableLiveData<Boolean>()
    val reconnectSignal = MutableLiveData<Boolean>()

    private val messageEvent = SingleLiveEvent()

    //true for lawn and mower main menu. False for ots wifi
    var lawnAndMowerSettingsFlow = true

    /**
     * This class used to know which screen to go back to when going back from either the
     * Scanning/Retry or Params screen. It identifies this entry point from which the Wifi
     * configuration flow originated.
     */
    var entryPoint: WifiActivity.DeparturePoint? = null
        set(value) {
            field = value
            // Only the LawnAndMowerSettings entry jumps straight to state 7; any other entry point
            // leaves the current state as it is.
            if (value == WifiActivity.DeparturePoint.LawnAndMowerSettings) {
                wifiUiState.value = 7
            }
        }

    /**
     * Guards onConnectPressed so that only the first press after credentials are sent starts the
     * 15-second failure timer; sendCredentialsAndReconnect resets it to false.
     */
    private var connectionRequested = false

    /* SSID and password of the network the mower should join */
    var credentials: Pair<String, String> = Pair("", "")
        /**
         * Set only by onCredentialsEntered, onPasswordEntered, onNetworkSelected and
         * onJoinOtherNetwork; an open network keeps an empty password.
         */
        private set

    /*
     * Use a collection to hold disposables references and remove all at onCleared().
     */
    private val subscriptions: MutableList<Disposable> = mutableListOf()

    /**
     * Set to true each time a ConfigEvent arrives; it is never reset to false here.
     */
    val connectedEvent = MutableLiveData<Boolean>()

    /**
     * Gets a reference to this view model and is used in listenToStatusMisc as the consumer of
     * RobotRequestGroupCompletedEvent.
     */
    private val eventHandler = WifiEventHandler(this, dataManager)

    /**
     * On initialisation, initial states needed for the wifi configuration flow are initialized
     */
    init {
        // Reads the cached robot state, so a module already reported as off is switched on before
        // the listeners and the status poll start.
        if(!dataManager.localDataManager.getRobotState().wifiState.wifiOn){
            checkWifiSwitchedOff()
        }
        logDebugTagged(TAG, "WifiViewModel: starting the Wifi flow")

        listenToStatusMisc()
        checkRepeatedlyWifiStatus()
    }

    /**
     * Disposes every entry but leaves them in the list, so a later call runs over the same
     * disposables again.
     */
    private fun disposeSubscriptions() {
        subscriptions.forEach { it.dispose() }
    }

    /**
     * We modify the process of navigating back based on what screen we first came from when entering
     * the wifi flow
     */
    private fun navigateBackFromEntry() {
        // Back from state 7 leaves the flow (-1) for the LawnAndMowerSettings entry; otherwise it
        // returns to the network list (0), keeping the networks found because the move counts as a
        // back click.
        val editionScreen = if (entryPoint == WifiActivity.DeparturePoint.LawnAndMowerSettings) {
            -1
        } else {
            0
        }
        navigateTo(editionScreen, true)
    }

    private fun isWifiConnected() =
        dataManager.localDataManager.getRobotState().wifiState.state == WifiConnectionState.Connected

    /**
     * True while the list state is showing and no networks have arrived; a null list counts as
     * empty.
     */
    private fun isStillNotFoundAnyNetworks(): Boolean {
        return wifiUiState.value == 0
                && wifiNetworks.value.isNullOrEmpty()
    }

    /**
     * True only while the UI still waits in state 4 and the cached robot state is not Connected;
     * if the user has left state 4, the failure timer does nothing.
     */
    private fun isStillTryingToConnect(): Boolean =
        dataManager.localDataManager.getRobotState().wifiState.state != WifiConnectionState.Connected
                && wifiUiState.value == 4



    /**
     * This contains all miscellaneous receivers related to the wifi configuration flow
     */
    private fun listenToStatusMisc() {
        // Results are delivered on the main thread, so the handler can write LiveData with
        // setValue.
        EventBus.listen(this, RobotRequestGroupCompletedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                eventHandler
            ) { t -> DebugLogger.logError(TAG, "listenToStatusMisc", t) }
            .let(subscriptions::add)

        subscribeTo(ConfigEvent::class.java){
            connectedEvent.setValue(true)
        }
    }

    /**
     * The timeout flag is set only if, 10 seconds later, the UI is still in state 0 with an empty
     * list; once a response fills the list, the check does nothing.
     */
    private fun startScan() {
        scanInProgress.value = true
        wifiRobotOperations.scanWifiNetworks()
        scheduleCheck(10L,
            { isStillNotFoundAnyNetworks() }, { scanTimedOut.value = true }
        )
    }

    private fun sendCredentialsAndReconnect() {
        // Sends the pair after it passes through WifiEncryptor.encrypt; the plain pair stays in
        // credentials for a later retry.
        wifiRobotOperations.connectWifi(WifiEncryptor.encrypt(credentials))
        connectionRequested = false
        // Marks the cached state Disconnected so that a Connected value left over from before
        // cannot pass isWifiConnected or end isStillTryingToConnect before the robot reports
        // again.
        dataManager.localDataManager.getRobotState().wifiState.state =
            WifiConnectionState.Disconnected
        navigateTo(4)
    }

    private fun signalReconnect() {
        // Notify the UI to reconnect
        reconnectSignal.value = true
    }

    /**
     * Each event is logged, then passed to the optional callback; errors are only logged, and the
     * disposable joins the shared list.
     */
    private fun <T : Any> subscribeTo(eventClass: Class<T>, function: ((T) -> Unit)?) {
        EventBus.listen(this, eventClass)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    logDebugTagged(TAG, "event: $it")
                    function?.invoke(it)
                }, { e ->
                    DebugLogger.log("onError", e.toString())
                }
            )
            .let(subscriptions::add)
    }

    private fun checkRepeatedlyWifiStatus() {
        // Asks once at once, because Observable.interval emits its first tick only after 3
        // seconds; after that it asks every 3 seconds until the subscriptions are disposed.
        wifiRobotOperations.requestWifiStatus()
        logDebugTagged(TAG, "Wifi Flow: checkRepeatedlyWifiStatus() called")
        // Polls the wifi status every 3 seconds until the subscriptions are disposed
        Observable.interval(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    wifiRobotOperations
                        .requestWifiStatus()
                },
                {
                    DebugLogger.logError(TAG, "Wifi Flow: checkRepeatedlyWifiStatus", it)
                }
            )
            .let(subscriptions::add)
    }

    /**
     * Clears both the LiveData and the cached robot list, so the next response to a scan cannot
     * show the old networks again.
     */
    private fun clearWifiNetworks() {
        wifiNetworks.value = mutableListOf()
        dataManager.localDataManager.getRobotState().wifiNetworksFound.networks = mutableListOf()
    }


    /************
     * REACTS TO USER INTERACTIONS
     ***********/



    fun onPasswordEntered(password: String) {
        // Keeps the SSID chosen in onNetworkSelected and adds only the password.
        credentials = Pair(credentials.first, password)
        sendCredentialsAndReconnect()
        // The analytics flow name follows lawnAndMowerSettingsFlow, as in every other tracked
        // action here.
        analyticsEventLogger.trackEvent(AnalyticsEvents.ConnectAction(
            if(lawnAndMowerSettingsFlow) SetupFlow.LAWN_AND_MOWER_SETTINGS else SetupFlow.ONE_TIME_SETUP
        ))
    }

    fun onCredentialsEntered(name: String, password: String) {
        credentials = Pair(name, password)
        sendCredentialsAndReconnect()
    }





    /**
     * The first press starts a 15-second check that moves to state 6 if the robot is still not
     * connected in state 4. A later press, once connected in state 4, shows state 5 and leaves the
     * flow 3 seconds after that.
     */
    fun onConnectPressed() {
        if (!connectionRequested) {
            connectionRequested = true
            scheduleCheck(15L,
                { isStillTryingToConnect() },
                { navigateTo(6) }
            )
        } else if (isWifiConnected() && wifiUiState.value == 4) {
            navigateTo(5)
            scheduleCheck(3L,
                { true },
                { navigateTo(-1) }
            )

        }
    }


    /***********
     * LIFECYCLE
     ************/

    override fun onCleared() {
        // Disposing here cancels the poll and any pending scheduleCheck, so none of them can write
        // LiveData after the view model is cleared.
        logDebugFor(this, "Wifi Flow: OnCleared called")
        super.onCleared()
        // Unsubscribe events
        disposeSubscriptions()
    }

    /** RECEIVES EVENTS FROM ...ACTIVITY AND IT'S HANDLER **/

    /**
     * Receive the SSIDs found by the mower
     */
    fun onWifiScanResponse() {
        logDebugFor(this, "Wifi Flow: on wifi scan response received")

        // Reads the networks that were already stored in the robot state; this method takes no
        // arguments.
        val ssids: List<WifiNetwork> = dataManager.localDataManager.getRobotState().wifiNetworksFound.networks

        // Responses are ignored outside state 0, so a late scan result cannot change the list
        // while another state is shown.
        if (wifiUiState.value == 0) {
            logDebugFor(this, "Wifi Flow: wifi ui state is in 0 - 2");
            // An empty response leaves both the shown list and the timeout flag as they are.
            if (ssids.isNotEmpty()) {
                logDebugFor(this, "Wifi Flow: wifi scan response list is not empty");
                // normal response
                wifiNetworks.value = ssids
                scanTimedOut.value = false
            }
            // check if we need to refresh wifi networks
            if (dataManager.localDataManager.getRobotState().wifiNetworksFound.refreshRequested) {
                logDebugFor(this, "Wifi Flow: sending refreshing Scan request");
                scanInProgress.value = false;
                // The flag is cleared before the new scan starts, so each refresh request triggers
                // only one new scan.
                dataManager.localDataManager.getRobotState().wifiNetworksFound.refreshRequested = false
                startScan();
            }
        }

    }

    /**
     * request for the list of available networks around the mower as soon as the activity is initialized
     */
    fun startScanMode() {
        logDebugFor(this, "Wifi Flow: starting scan mode.")
        startScan()
    }

    fun checkWifiSwitchedOff() {
        // The argument 1 is passed as given; 5 seconds later the UI is told to reconnect, but only
        // if the cached state still reads SwitchedOff.
        wifiRobotOperations.switchWifiModule(1)
        scheduleCheck(5L, {
                dataManager.localDataManager.getRobotState().wifiState.state == WifiConnectionState.SwitchedOff
        }, { signalReconnect() })
    }

    /**
     * After [delaySeconds] seconds, runs [thenInvoke] if [firstCheck] still holds
     */
    fun scheduleCheck(delaySeconds: Long, firstCheck: () -> Boolean, thenInvoke: () -> Unit) {
        // The timer waits on an io thread, but the condition and the action both run on the main
        // thread, so they can read and set LiveData. Each timer is added to subscriptions, so
        // disposing the list cancels any check still waiting. Example: scheduleCheck(3L, { true },
        // { navigateTo(-1) }) always leaves the flow 3 seconds later unless it is disposed first.
        Single.timer(delaySeconds, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                if (firstCheck()) {
                    thenInvoke()
                }
            }, {
                DebugLogger.logErrorMessage(TAG, it.toString())
            }).let(subscriptions::add)
    }

    fun disposeTimers() {
        logDebugFor(
            this,
            "Wifi Flow: disposing the timers as the onCleared is not being called"
        )
        // The result event is tracked only for the one-time setup flow, where
        // lawnAndMowerSettingsFlow is false.
        if(!lawnAndMowerSettingsFlow){
            analyticsEventLogger.trackEvent(AnalyticsScopes.GenericResultEvent(SetupStep.WIFI_CONFIGURATION.getString()))
        }

        disposeSubscriptions()
    }

    fun closeOnBleDisconnect() {
        logDebugFor(
            this,
            "closing the Wifi Flow due to ble disconnection"
        )

        // Only sets the flag on the BLE manager; tracking the close is done on its own by
        // closeFlowOnBleDisconnect.
        dataManager.localDataManager.bleManager.flowClosedOnBleDisconnect = true
    }

    fun closeFlowOnBleDisconnect() {
        analyticsEventLogger.trackEvent(AnalyticsEvents.FlowClosedAction())
    }

     fun navigateTo(state: Int, enteredFromBackClick: Boolean = false) {
         // Moving to the current state does nothing, so nothing is logged and the network list is
         // not cleared.
         if (wifiUiState.value != state) {
             logDebugTagged(
                 TAG,
                 "navigate() called. wifiUiState: " + wifiUiState.value + " -> " + state + ", enteredFromBackClick = " + enteredFromBackClick
             )
             // A forward move to 0 clears the networks found; a move back to 0
             // (enteredFromBackClick true) keeps them, so returning from the password screen still
             // shows the list.
             if (state == 0 && !enteredFromBackClick) {
                 clearWifiNetworks()
             }
             wifiUiState.setValue(state)
         }
     }


    fun onNetworkSelected(wifiNetwork: WifiNetwork){
        credentials = Pair(wifiNetwork.ssid, "");
        // A secured network needs a password first (state 3); an open one is sent at once with an
        // empty password.
        if(wifiNetwork.isSecured){
            navigateTo(3)

        }else{
            sendCredentialsAndReconnect()
        }
    }

    fun onJoinOtherNetwork() {
        // Clears any earlier choice, so the name and password typed in state 2 replace it through
        // onCredentialsEntered.
        credentials = Pair("", "")
        navigateTo(2)
        analyticsEventLogger.trackEvent(AnalyticsEvents.OtherNetworkAction(
            if(lawnAndMowerSettingsFlow) SetupFlow.LAWN_AND_MOWER_SETTINGS else SetupFlow.ONE_TIME_SETUP
        ))
    }

    //negative button of the dialog being clicked
    fun onNegativeButtonClicked() {
        logDebugTagged(
            TAG,
            "Wifi Flow: onNegativeButtonClicked() called. current state: " + wifiUiState.value
        )
    }

    fun onTryAgainClicked() {
        logDebugTagged(
            TAG,
            "Wifi Flow: onTryAgainClicked() called. current state: " + wifiUiState.value
        )
        analyticsEventLogger.trackEvent(AnalyticsEvents.TryAgainAction(
            if(lawnAndMowerSettingsFlow) SetupFlow.LAWN_AND_MOWER_SETTINGS else SetupFlow.ONE_TIME_SETUP
        ))
        // Only state 6 reacts: if the robot has connected in the meantime, it shows success and
        // leaves the flow after 3 seconds; otherwise it resends the stored credentials and goes
        // back to state 4.
        when (wifiUiState.value) {
            6 -> {
                if (dataManager.localDataManager.getRobotState().wifiState.state == WifiConnectionState.Connected) {
                    navigateTo(5)
                    scheduleCheck(3L,
                        { true },
                        { navigateTo(-1) }
                    )

                } else {
                    sendCredentialsAndReconnect()
                }
            }
        }

    }

    fun onManualEntryClicked() {
        // Moving to state 7 goes through navigateTo, so it does nothing if state 7 is already
        // shown.
        navigateTo(7)
        analyticsEventLogger.trackEvent(AnalyticsEvents.DiagnoseAction(
            if(lawnAndMowerSettingsFlow) SetupFlow.LAWN_AND_MOWER_SETTINGS else SetupFlow.ONE_TIME_SETUP
        ))
    }

    fun onBackClicked() {
        logDebugTagged(TAG, "Wifi Flow: onBackClicked() called")
        analyticsEventLogger.trackEvent(AnalyticsEvents.BackAction(
            if(lawnAndMowerSettingsFlow) SetupFlow.LAWN_AND_MOWER_SETTINGS else SetupFlow.ONE_TIME_SETUP
        ))

        // States 4 and 5, and any other value, only track the back action and do not navigate.
        when (wifiUiState.value) {
            0 -> navigateTo(-1)
            // Going back from states 2, 3 or 6 returns to the list without clearing it.
            2, 3, 6 -> {
                navigateTo(0, true)
                analyticsEventLogger.trackEvent(AnalyticsEvents.BackToNetworksAction(
                    if(lawnAndMowerSettingsFlow) SetupFlow.LAWN_AND_MOWER_SETTINGS else SetupFlow.ONE_TIME_SETUP
                ))
            }
            7 ->
                navigateBackFromEntry()
        }

    }


}
