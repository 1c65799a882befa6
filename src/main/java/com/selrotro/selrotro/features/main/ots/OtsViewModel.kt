/*
 * Runs the robot's one-time setup wizard as a state machine keyed by the integer in otsUiState:
 * 0–5 are the main steps, 100 is the running wire test, 300–311 are abort and sub-zone learning
 * screens, 400 is a schedule screen, 600 is Wi-Fi configuration, 999 is the finish screen and -1
 * follows it. Next, back, skip and dialog handlers read that state and the robot's stored setup
 * state. They then send a stage command through setOtsStatusData, log analytics and move to a new
 * code with navigateTo. OtsStatusHandler receives request-group completions from the EventBus, and
 * a one-second timer keeps requesting status. ZoneSetup and OtsZonesManager get this object as
 * their view and share one RobotBleCommander. Every Rx subscription is disposed in onCleared.
 */
package com.selrotro.selrotro.features.main.ots

import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsTracker
import app.analytics4.SetupStep
import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import bus.DisableBleScanEvent
import bus.EnableBleScanEvent
import app.events.EventBus
import bus.OtsProgressEvent
import app.events.RobotRequestGroupCompletedEvent
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.constant.RobotConstants.ZoneId
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.data.model.robotmodel.OneTimeSetup
import com.selrotro.selrotro.data.model.robotmodel.SetupProgress
import com.selrotro.selrotro.extensions.logDebugFor
import com.selrotro.selrotro.extensions.logDebugTagged
import com.selrotro.selrotro.features.main.ots.model.OtsDialogModel
import com.selrotro.selrotro.features.main.ots.model.OtsDialogType
import com.selrotro.selrotro.features.main.ots.model.OtsStep
import com.selrotro.selrotro.features.main.ots.model.OtsSubZone
import com.selrotro.selrotro.features.main.ots.utils.DistanceMode
import com.selrotro.selrotro.features.main.ots.utils.SubZonePicker
import com.selrotro.selrotro.features.main.ots.utils.OtsZonesManager
import com.selrotro.selrotro.features.main.ots.utils.ZoneSetup
import com.selrotro.selrotro.features.main.ots.utils.ZoneType
import app.common.DebugLogger
import app.common.SingleLiveEvent
import app.analytics.events.AnalyticsEvents
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.data.DataManager
import com.selrotro.selrotro.data.model.robotmodel.UserMessage
import app.robot.operation.MainRobotOperation
import app.robot.ble.DeviceRepository
import robot.commands2.RobotBleCommander
import analytics.AnalyticsScopes
import app.analytics4.ScreenName
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotNetworkManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Kotlin runs the property initializers and the init block in the order they appear in the text.
 * So zoneSetup and learnSetup are built before init creates OtsStatusHandler from them.
 */
class OtsViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val otsRobotOperations: DeviceRepository,
    private val analyticsEventLogger: AnalyticsTracker
) : ViewModel(), OtsView {
    companion object

    /**
     * Assigned in init rather than at its declaration, so that zoneSetup and learnSetup already
     * exist. It is passed straight to subscribe, so it handles each
     * RobotRequestGroupCompletedEvent. setOtsStatusData switches its events off before each
     * command.
     */
    val otsStatusController: OtsStatusHandler
    /**
     * Holds the status poller, the event-bus listeners and every navigateAfterDelay timer.
     * Completed timers are not removed. All entries are disposed together in disposeSubscriptions.
     */
    private val subscriptions = mutableListOf<Disposable>()
    private val wifiController: MainRobotOperation
    /**
     * Kept apart from subscriptions so the BLE reconnect timer can be cancelled and restarted on
     * its own when BLE scan events arrive. It is null while no timer runs.
     */
    private var bleScanSubscription: Disposable? = null

    /**
     * A single commander shared by zoneSetup, learnSetup and this class. It is reset in init and
     * reset and restarted when a learn-distance disconnection is confirmed.
     */
    private val robotStateTracker: RobotBleCommander = RobotBleCommander(dataManager)
    /**
     * Both helpers are created during this object's construction and receive it as their view. Any
     * call back into it from their constructors would find the properties declared below them
     * still uninitialized.
     */
    val zoneSetup: ZoneSetup = ZoneSetup(dataManager, robotStateTracker, this)
    val learnSetup: OtsZonesManager = OtsZonesManager(dataManager, robotStateTracker, this)

    val loading = MutableLiveData<Boolean>()

    /**
     * Starts at 0. Every change goes through navigateTo, which skips writes that equal the current
     * value.
     */
    val otsUiState = MutableLiveData(0)
    val otsModel = MutableLiveData<OtsDialogModel?>()
    val otsMessage = MutableLiveData<OtsDialogType?>()

    /**
     * Observable.interval first fires after one second and then once per second, on the main
     * thread, until it is disposed. An error ends the stream after it is logged, so polling stops
     * from then on.
     */
    private fun startStatusPolling() {
        logDebugTagged("OtsViewModel", "checkRepeatedlyOtsStatus() called")
        subscriptions.add(Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _: Long ->
                    otsRobotOperations.requestOtsStatus()
                }, { throwable: Throwable -> DebugLogger.logException("OtsViewModel", "checkRepeatedlyOtsStatus", throwable) })
        )
    }
    val statusMessage = MutableLiveData<String>()
    val dialogVisible = MutableLiveData<Boolean>()
    val userMessage = MutableLiveData<UserMessage?>()
    /**
     * Restored from preferences by matching the stored integer against each ZoneType ordinal. It
     * stays null when no entry matches.
     */
    val lawnType = MutableLiveData<ZoneType?>(ZoneType.entries.find { it.ordinal == dataManager.localDataManager.preferences().getLawnTypeSelected() })
    val zoneEvent = SingleLiveEvent()
    val learnEvent = SingleLiveEvent()
    /**
     * Read once at construction. In step 5 it decides between Wi-Fi configuration (600) and
     * finishing directly.
     */
    private val featuresSupported = dataManager.localDataManager.robotModel().supportedFeatures.getWifiFeatureCount() > 0
    val wifiConfigShown = MutableLiveData<Boolean>()
    val ready = MutableLiveData<Boolean>()
    val inProgress = MutableLiveData(false)
    /** The step's Save: on while the robot is in its base and nothing is asked (OtsStatusHandler). */
    val saveEnabled = MutableLiveData(false)

    // Only the first six UI states map to a displayed step
    val displayState = MediatorLiveData<OtsStep>().apply {
        // Any code outside 0..5 (for example 100, 301 or 999) leaves the last step shown. Each
        // mapped change also hides the current dialog through showSelectedItem(null).
        addSource(otsUiState) { s ->
            if (s >= 0 && s < 6) {
                setValue(OtsStep.entries[s])
                showSelectedItem(null)
            }
        }
    }
    /**
     * Recomputed only when otsUiState changes. Later changes to learnSetup, lawnType or the
     * wire-test preference have no effect until the next state change. Branch order matters: 310
     * and 301 are matched before the 302..311 range, and 4 before 3..5. For example, state 4 with
     * lawn type MainPlus gives false, while state 5 gives true.
     */
    val backEnabled = MediatorLiveData<Boolean>().apply {
        addSource(otsUiState) { s ->
            this.setValue(
                when (s) {
                    null -> false
                    // Back from the lawn-type step stays possible only until onWireCheckFinished
                    // stores the finished flag.
                    2 -> !dataManager.localDataManager.preferences().getOtsTestWireFinished()
                    // Needs manual distance mode, at least one defined sub-zone, and no learning
                    // observation running at that moment.
                    310 -> {
                        val manual = learnSetup.getCurrentZoneMode() == DistanceMode.Manually.getType()
                        val learned = (learnSetup.countDefinedSubZones() > 0)
                        val running = learnSetup.isObserving()
                        manual && learned && !running
                    }
                    // On the first sub-zone screen, back is offered only in manual mode and only
                    // while sub-zone One is current.
                    301 -> {
                        val manual = learnSetup.getCurrentZoneMode() == DistanceMode.Manually.getType()
                        val firstZone = learnSetup.currentZone.value == OtsSubZone.One
                        manual && firstZone
                    }
                    4 -> lawnType.value == ZoneType.Main
                    400 -> true
                    in 302..311 -> true
                    in 3..5 -> true
                    else -> false
                }
            )
            logDebugTagged("OtsViewModel", "backEnabled = ${this.value}, state = $s")
        }
    }

    /**
     * The controller must exist before subscribeOtsEvents hands it to the EventBus as a
     * subscriber. Polling and the robot reset then start from a fresh commander state.
     */
    init {
        otsStatusController = OtsStatusHandler(this, dataManager, zoneSetup, learnSetup)
        wifiController = MainRobotOperation(dataManager)
        logDebugTagged("OtsViewModel", "OtsViewModel: starting the One Time Setup flow")
        subscribeOtsEvents()
        startStatusPolling()
        robotStateTracker.resetRobot()
    }

    /**
     * Request-group completions go to otsStatusController. The enable/disable BLE scan events
     * toggle wifiConfigShown and the reconnect timer. OtsProgressEvent is subscribed without an
     * action, so it is only logged.
     */
    private fun subscribeOtsEvents() {
        subscriptions.add(
            EventBus.listen(this, RobotRequestGroupCompletedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                otsStatusController,
                { throwable: Throwable -> DebugLogger.logException("OtsViewModel", "listenToStatusMisc", throwable) })
        )
        subscribeEvent(EnableBleScanEvent::class.java) {
            wifiConfigShown.setValue(true)
            scheduleBleScan()
        }
        subscribeEvent(DisableBleScanEvent::class.java) { event ->
            if (event.shouldStopScan()) {
                wifiConfigShown.setValue(false)
                bleScanSubscription?.dispose()
                bleScanSubscription = null
            }
        }
        subscribeEvent(OtsProgressEvent::class.java)
    }

    /**
     * Events are observed on the main thread so that actions can call LiveData.setValue, which
     * must run there. An error is logged as a warning and ends that listener, because an Rx stream
     * terminates after onError.
     */
    private fun <T : Any> subscribeEvent(clazz: Class<T>, action: ((T) -> Unit)? = null) {
        subscriptions.add(
            EventBus.listen(this, clazz)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    logDebugTagged("OtsViewModel", "event: $it")
                    action?.invoke(it)
                },
                { throwable: Throwable ->
                    DebugLogger.logWarning("onError", throwable.toString())
                })
        )
    }

    /**
     * Disposes everything but leaves the list filled. Because it runs only from onCleared, no
     * subscription is added afterwards.
     */
    private fun disposeSubscriptions() {
        subscriptions.forEach {
            it.dispose()
        }
        bleScanSubscription?.dispose()
        bleScanSubscription = null
    }

    /**
     * Does nothing unless the current connection is BLE. Disposing first means the following check
     * passes whenever a timer existed. Each EnableBleScanEvent therefore restarts the cycle: one
     * tick immediately, then one every 10 seconds, each reconnecting only while not connected.
     */
    private fun scheduleBleScan() {
        if (dataManager.remoteDataManager.connectionManager.currentCommunication is BleRobotNetworkManager) {
            bleScanSubscription?.dispose()
            if (bleScanSubscription == null || bleScanSubscription?.isDisposed == true) {
                bleScanSubscription = Observable.interval(0, 10, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { timerCycle: Long? ->
                        logDebugFor(this, ": checkForBle():  checkLocationPermission() -> startBleScan")
                        if (!dataManager.remoteDataManager.connectionManager.isConnected) {
                            reconnectRobot()
                        }
                    }, { throwable: Throwable ->
                        logDebugFor(this, ": checkForBle():  error -> "+ throwable.message)
                        DebugLogger.logError("onError", throwable.toString())
                    })
            }
        }
    }

    /**
     * The MAC address comes from the stored map keyed by the robot name. The `!!` throws when the
     * map is null or has no entry. Inside the timer callback, that exception reaches the error
     * handler and ends the timer. Kotlin's safe call skips the argument entirely when bleService
     * is null.
     */
    private fun reconnectRobot() {
        val bleService = (dataManager.remoteDataManager.connectionManager.currentCommunication as? BleRobotNetworkManager)?.bleService
        // Connect again only when the user is logged in
        if (dataManager.localDataManager.session().token != null) {
            bleService
                ?.connect(dataManager.localDataManager.getMacAddressMap()?.get(dataManager.localDataManager.robotModel().robotName())!!)
        }
    }

    fun setStatusMessage(value: String) {
        statusMessage.setValue(value)
    }

    /**
     * Only codes 2, 3 and 4 map to a dialog type, so code 3 shows DockingFailed. Any other code
     * leaves the current otsMessage unchanged rather than clearing it.
     */
    fun setOtsMessageFromCode(code: Int) {
        val otsMessageModel = when (code) {
            2 -> OtsDialogType.AdjustWire
            3 -> OtsDialogType.DockingFailed
            4 -> OtsDialogType.WireTestStopped
            else -> null
        }
        if (otsMessageModel != null) {
            setOtsMessage(otsMessageModel)
        }
    }
    fun setOtsMessage(value: OtsDialogType?) {
        otsMessage.setValue(value)
    }
    fun updateUserMessage() {
        // An id of -1 means no message and yields null. Otherwise a fresh UserMessage copy is
        // made, so the LiveData value is a snapshot separate from the robot model.
        val newUserMsg = dataManager.localDataManager.robotModel().userMessage.takeIf { it.id != -1 }
            ?.let { UserMessage().apply { copyFrom(it) } }
        // A null result is always re-posted and tracked, and its analytics id becomes the string
        // "null". A non-null one is posted only when it differs from the current value by
        // UserMessage equality.
        if (newUserMsg == null || newUserMsg != userMessage.value) {
            userMessage.setValue(newUserMsg)
            analyticsEventLogger.trackEvent(AnalyticsScopes.UserMessageEvent(newUserMsg?.id.toString()))
        }
    }

    fun checkWifi() {
        dataManager.remoteDataManager.connectionManager.currentCommunication?.onReady()
    }

    /**
     * Fires once after the delay (default 1000 ms) on the main thread. Both callbacks run only
     * after the wait: beforeDelay just before navigateTo, afterDelay just after. The disposable
     * joins subscriptions, so clearing the view model cancels a pending navigation.
     */
    fun navigateAfterDelay(
        toStep: Int,
        delay: Long = 1000,
        enableRemove: Boolean = true,
        beforeDelay: (() -> Unit)? = null,
        afterDelay: (() -> Unit)? = null
    ) {
        val singleDelay = Single.timer(delay, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io()) // Background thread
            .observeOn(AndroidSchedulers.mainThread()) // UI thread
        subscriptions.add(singleDelay.subscribe(
            { _: Long ->
                beforeDelay?.invoke()
                navigateTo(toStep, enableRemove)
                afterDelay?.invoke()
            },
            { e: Throwable -> DebugLogger.logError("OtsViewModel", e.toString()) }
        ))
    }

    /**
     * navigateTo(999, false) emits no event because 999 is outside 0..5 and fragment removal is
     * off. Two seconds later, navigateTo(-1) with default flags emits zoneEvent, since -1 is also
     * outside 0..5.
     */
    fun finishSetup() {
        navigateTo(999, false)
        navigateAfterDelay(-1, TimeUnit.SECONDS.toMillis(2))
    }

    /**
     * Sorts the selected days by ascending priority, looks up each tag's string, and joins them
     * with the joinToString default separator ", ".
     */
    fun getIssuesText(requireContext: Context): CharSequence {
        return zoneSetup.selectedDays
            .sortedBy { it.priority }
            .joinToString { ResourceStrings.getStringOrEmpty(requireContext, it.tag) }
    }

    fun currentOtsStep(): OneTimeSetup.OneTimeSetupState {
        return dataManager.localDataManager.robotModel().oneTimeSetup.state
    }

    /**
     * Returns false when called with no arguments or when otsUiState holds null.
     */
    fun isUiState(vararg uiStates: Int): Boolean {
        for (state in uiStates) {
            if (otsUiState.value == state) {
                return true
            }
        }
        return false
    }

    /**
     * A target equal to the current state does nothing, with no event and no write. The event
     * fires before the state is set, so its observers still see the old state. For example,
     * navigateTo(3, false) emits learnEvent because showRemoveFragment defaults to true, while
     * navigateTo(301, false) emits nothing.
     */
    fun navigateTo(
        newStage: Int,
        enableRemoveFragment: Boolean = true,
        showRemoveFragment: Boolean = true
    ) {
        val currentStage = otsUiState.value

        if (currentStage == null || currentStage != newStage) {
            logDebugTagged("OtsViewModel", "navigate() called. otsUiState: ${otsUiState.value} -> $newStage, enableRemoveFragment = $enableRemoveFragment")
            if (showRemoveFragment && newStage >= 0 && newStage < 6) {
                learnEvent.emitEvent()
            } else if (enableRemoveFragment) {
                zoneEvent.emitEvent()
            }
            otsUiState.setValue(newStage)
        }
    }

    fun onBackClicked() {
        logDebugTagged("OtsViewModel", "onBackClicked() called")
        // Ignored unless the last backEnabled computation allowed back for the current state.
        if (backEnabled.value == true) {
            val currentState = otsUiState.value
            currentState?.run {
                when (currentState) {
                    // Resends the wire check's idle sub-step before returning to the wire-check
                    // step 1.
                    2 -> {
                        setOtsStatusData(
                            SetupProgress.SetupStage.TestWirePosition,
                            SetupProgress.SetupStep.CheckWireIdle
                        )
                        navigateTo(currentState - 1, false)
                    }
                     in 3..5 ->
                        navigateTo(currentState - 1, false)

                    else -> {
                        // Every state handled in this branch emits zoneEvent here. The later
                        // navigateTo call turns off both event flags so that no second event
                        // fires. A state mapped to itself (for example 304) therefore only emits
                        // this event.
                        zoneEvent.emitEvent()

                        val nextStage = when (currentState) {
                            311 -> 303
                            // Example: leaving 310 with no defined sub-zones returns to the size
                            // step 3. With one or more sub-zones it returns to 301.
                            310 -> {
                                if (learnSetup.countDefinedSubZones() == 0) {
                                    3
                                } else {
                                    301
                                }
                            }
                            301 -> 3
                            // Cancels learning on the robot and stops observing. When no sub-zone
                            // was defined, it also resets the stored distance method to
                            // NotSelected so the choice is offered again.
                            302, 303 -> {
                                learnSetup.setObserving(false)
                                setOtsStatusData(
                                    subState = SetupProgress.SetupStep.LearnDistanceCancel
                                )
                                if (learnSetup.countDefinedSubZones() == 0) {
                                    dataManager.localDataManager.preferences().setOtsSubZoneDistanceMethodSelected(
                                        DistanceMode.NotSelected.getType()
                                    )
                                }
                                301
                            }
                            // Restores the saved schedule and logs its label before returning to
                            // schedule step 4.
                            400 -> {
                                zoneSetup.restoreSchedule()
                                logEvent(
                                    AnalyticsScopes.SchedulerSaveEvent(
                                        zoneSetup.workingScheduleLabel())
                                )
                                4
                            }
                            else -> currentState
                        }
                        navigateTo(nextStage, false, false)
                    }
                }
            }
        }
    }

    /**
     * The stored flag also disables back on step 2 from now on. Calling navigateTo(2) with default
     * flags emits learnEvent.
     */
    fun onWireCheckFinished() {
        dataManager.localDataManager.preferences().setOtsTestWireFinished(true)
        setOtsStatusData(
            stage = SetupProgress.SetupStage.TestWirePosition,
            subState = SetupProgress.SetupStep.CheckWireFinished
        )
        analyticsEventLogger.trackEvent(
            AnalyticsScopes.GenericResultEvent(
                SetupStep.CHECK_WIRE.getString()))
        navigateTo(2)
    }
    /**
     * Only updates the LiveData and analytics. The choice is persisted and sent to the robot when
     * Next is pressed on step 2.
     */
    fun onLawnTypeSelected(otsLawnType: ZoneType) {
        logDebugTagged("OtsViewModel", "onLawnTypeCardClicked() called with: otsLawnType = $otsLawnType")
        lawnType.setValue(otsLawnType)
        analyticsEventLogger.trackEvent(
            AnalyticsScopes.ChooseLawnTypeEvent(
                if (otsLawnType == ZoneType.Main) AnalyticsScopes.LawnType.MAIN
                else AnalyticsScopes.LawnType.MAIN_PLUS,
                SetupStep.LAWN_SETTINGS.getString()
            )
        )
    }

    /**
     * States 999 and above finish the setup. States 1, 3, 5 and 600 navigate themselves and
     * return. Step 0 stays when the requirements check returns true. Every other state, including
     * 100 or 301, falls through to the current value plus one.
     */
    fun onNextClicked2() {
        logDebugTagged("OtsViewModel", "onNextClicked() called. current state: ${otsUiState.value}")
        val currentState = otsUiState.value
        currentState?.let {
            if (currentState >= 999) {
                finishSetup()
                return@let
            }
            when (currentState) {
                0 -> {
                    analyticsEventLogger.trackEvent(
                        AnalyticsScopes.LaunchEvent(
                            SetupStep.INITIAL.getString()))
                    dataManager.localDataManager.robotModel().oneTimeSetup
                    // On step 0 the check skips the station test (checkStation = false). A true
                    // result keeps the wizard on step 0 instead of advancing to 1.
                    if (SubZonePicker.showOtsRequirements(dataManager, OneTimeSetup.OneTimeSetupState.TestWire, this, checkStation = false)) {
                        return@let
                    }
                }
                1 -> {
                    analyticsEventLogger.trackEvent(
                        AnalyticsScopes.LaunchEvent(
                            SetupStep.CHECK_WIRE.getString()))
                    // Do not proceed while a precondition dialog is shown
                    if (!SubZonePicker.showOtsRequirements(dataManager, OneTimeSetup.OneTimeSetupState.TestWire, this)) {
                        // The flag is set by onDisconnectDialogConfirmed after a wire-test
                        // disconnection. In that case it is cleared, and the idle command is not
                        // sent again before Ready.
                        if (dataManager.localDataManager.preferences().getOtsTestWireRestarted()) {
                            dataManager.localDataManager.preferences().setOtsTestWireRestarted(
                                false
                            )
                        } else {
                            setOtsStatusData(
                                stage = SetupProgress.SetupStage.TestWirePosition,
                                subState = SetupProgress.SetupStep.CheckWireIdle
                            )
                        }
                        navigateTo(100, false)
                        setOtsStatusData(
                            stage = SetupProgress.SetupStage.TestWirePosition,
                            subState = SetupProgress.SetupStep.CheckWireReady
                        )
                    }
                    return@let
                }
                2 -> {
                    // Sends and stores the lawn type's index, using 0 when nothing is selected.
                    // For example, Main's index goes out as zoneAreaId, and the state then
                    // advances from 2 to 3.
                    val wall = lawnType.value?.index ?: 0
                    setOtsStatusData(
                        stage = SetupProgress.SetupStage.ZoneTypes,
                        zoneAreaId = wall
                    )
                    dataManager.localDataManager.preferences().setLawnTypeSelected(
                        wall
                    )
                }
                3 -> {
                    learnSetup.updateMainZoneAreaSize()
                    analyticsEventLogger.trackEvent(
                        AnalyticsScopes.MainZoneSizeEvent(
                            learnSetup.getMainZoneAreaSize().toString(),
                            SetupStep.LAWN_SETTINGS.getString()))
                    // A MainPlus lawn goes on to sub-zone learning at 301. A Main lawn skips
                    // straight to the schedule step 4.
                    if (lawnType.value == ZoneType.MainPlus) {
                        navigateTo(301, false)
                        return@let
                    }
                    navigateTo(4, false)
                    return@let
                }
                4 -> {
                    // When scheduleEnabled has no value, nothing is sent or logged, but the state
                    // still advances from 4 to 5.
                    zoneSetup.scheduleEnabled.value?.let {
                        val weekly = dataManager.localDataManager.robotModel().weeklyProgram
                            weekly.isEnabled = it
                        zoneSetup.setSchedulerEnabled(it)
                        setOtsStatusData(
                            stage = SetupProgress.SetupStage.Scheduler
                        )
                        logEvent(
                            AnalyticsScopes.SchedulerNextEvent()
                        )
                    }
                }
                5 -> {
                    setOtsStatusData(
                        stage = SetupProgress.SetupStage.MowingHeight,
                    )
                    // With at least one Wi-Fi feature, the connection is told it is ready and the
                    // wizard moves to 600. Otherwise setup finishes right after the mowing-height
                    // stage.
                    if (featuresSupported) {
                        dataManager.remoteDataManager.connectionManager.currentCommunication?.onReady()
                        navigateTo(600, false)
                    } else {
                        logEvent(
                            AnalyticsScopes.GenericResultEvent(
                                SetupStep.MOWING_HEIGHT.getString()
                            )
                        )
                        finishSetup()
                        analyticsEventLogger.trackEvent(
                            AnalyticsScopes.FinishEvent(
                                SetupStep.MOWING_HEIGHT.getString()))
                    }
                    return@let
                }
                600 -> {
                    analyticsEventLogger.trackEvent(
                        AnalyticsEvents.ConnectAction(ScreenName.ONE_TIME_SETUP)
                    )
                    // Step 600 does not navigate. Observers of ready take over from here.
                    ready.setValue(true)
                    return@let
                }
                else -> {}
            }
            val nextState = currentState + 1
            logDebugTagged("OtsViewModel", "onNextClicked: new state: $nextState")
            navigateTo(nextState, false)
        }
    }

    /**
     * Acts only when the dialog matches the robot's stored setup state. Any other combination only
     * hides the dialog.
     */
    fun onDisconnectDialogConfirmed(otsDialogModel: OtsDialogModel) {
        showSelectedItem(null)
        when(currentOtsStep()) {
            OneTimeSetup.OneTimeSetupState.Learn -> if (otsDialogModel == OtsDialogModel.DisconnectLearnDistance) {
                navigateTo(303)
                // Clears priorities of zones 3 through 6, so the zone list must hold at least
                // seven entries. The robot is then told to reset after the disconnection, and the
                // commander is reset and started again.
                for (item in 3..6) dataManager.localDataManager.robotModel().lawn.zones()[item].setPriority(0)
                setOtsStatusData(
                    stage = SetupProgress.SetupStage.LawnAutomaticLearn,
                    afterDisconnection = SetupProgress.SetupAction.Reset
                )
                robotStateTracker.resetRobot()
                robotStateTracker.requestStart()
            }
            OneTimeSetup.OneTimeSetupState.TestWire -> if (otsDialogModel == OtsDialogModel.DisconnectTestWire) {
                setOtsStatusData(
                    stage = SetupProgress.SetupStage.TestWirePosition,
                    afterDisconnection = SetupProgress.SetupAction.Reset
                )
                navigateTo(1)
                // Marks the restart so the next Next on step 1 skips re-sending the idle sub-step.
                dataManager.localDataManager.preferences().setOtsTestWireRestarted(true)
            }
            else -> {}
        }
    }

    /**
     * Branches first on the robot's stored setup state and then on the dialog. The same
     * EndSubZones dialog passes true only in the ZoneTypes state.
     */
    fun onOtsDialogPositiveClick(otsDialogModel: OtsDialogModel) {
        showSelectedItem(null)
        when(currentOtsStep()) {
            OneTimeSetup.OneTimeSetupState.Init, OneTimeSetup.OneTimeSetupState.TestWire -> when (otsDialogModel) {
                OtsDialogModel.Station -> {
                    logDebugFor(this, "OTS: onOtsDialogPositiveBtnClick: Station")
                    // The docking retry depends on the screen: 100 retries the wire-test docking
                    // and 303 re-arms distance learning. On any other screen, the Station dialog
                    // just closes.
                    if (otsUiState.value == 100)
                        setOtsStatusData(
                            stage = SetupProgress.SetupStage.TestWirePosition,
                            subState = SetupProgress.SetupStep.CheckWireDockingRetry
                        )
                    else if (otsUiState.value == 303)
                        setOtsStatusData(SetupProgress.SetupStage.LawnAutomaticLearn,
                            SetupProgress.SetupStep.LearnDistanceReady
                        )
                }
                OtsDialogModel.QuitOts -> {
                    setOtsStatusData(SetupProgress.SetupStage.AbortSetup)
                    navigateTo(300, false)
                    analyticsEventLogger.trackEvent(
                        AnalyticsScopes.FinishEvent(
                            SetupStep.INITIAL.getString()))
                }
                OtsDialogModel.QuitWireTest -> {
                    setOtsStatusData(
                        stage = SetupProgress.SetupStage.TestWirePosition,
                        subState = SetupProgress.SetupStep.CheckWireSkipTest
                    )
                    navigateTo(2)
                }
                OtsDialogModel.DisconnectTestWire -> {
                    setOtsStatusData(
                        stage = SetupProgress.SetupStage.TestWirePosition,
                        afterDisconnection = SetupProgress.SetupAction.Continue
                    )
                    navigateTo(100, false)
                }
                else -> {}
            }
            OneTimeSetup.OneTimeSetupState.Learn -> when (otsDialogModel) {
                OtsDialogModel.DisconnectLearnDistance -> setOtsStatusData(
                    stage = SetupProgress.SetupStage.LawnAutomaticLearn,
                    afterDisconnection = SetupProgress.SetupAction.Continue
                )
                OtsDialogModel.EndSubZones -> learnSetup.onEndSubZonesConfirmed(false)
                else -> {}
            }
            OneTimeSetup.OneTimeSetupState.ZoneTypes -> when (otsDialogModel) {
                OtsDialogModel.EndSubZones -> learnSetup.onEndSubZonesConfirmed(true)
                else -> {}
            }
            else -> when (otsDialogModel) {
                OtsDialogModel.EndSubZones -> learnSetup.onEndSubZonesConfirmed(false)
                else -> {}
            }
        }
    }

    /**
     * WireTestStopped leaves otsMessage set and opens the quit-wire-test dialog. Every other type
     * clears the message.
     */
    fun onOtsMessageReceived(otsMessageModel: OtsDialogType) {
        when (otsMessageModel) {
            OtsDialogType.WireTestStopped -> {
                analyticsEventLogger.trackEvent(
                    AnalyticsScopes.QuitEvent(
                        SetupStep.CHECK_WIRE.getString()))
                showSelectedItem(OtsDialogModel.QuitWireTest)
            }
            else -> setOtsMessage(null)
        }
    }

    /**
     * The message is cleared before the robot is told to continue. In the wire test, each pause
     * reason picks its own continue sub-step, and anything unlisted maps to
     * CheckWireContinueAfterStop.
     */
    fun onStatusPaused(otsMessageModel: OtsDialogType) {
        setOtsMessage(null)
        when(currentOtsStep()) {
            OneTimeSetup.OneTimeSetupState.TestWire -> {
                val subState = when (otsMessageModel) {
                    OtsDialogType.DockingFailed -> {
                        analyticsEventLogger.trackEvent(
                            AnalyticsScopes.ContinueFromEvent(
                                "Docking_Failed",
                                SetupStep.CHECK_WIRE.getString()
                            )
                        )
                        SetupProgress.SetupStep.CheckWireDockingRetry
                    }
                    OtsDialogType.AdjustWire -> {
                        analyticsEventLogger.trackEvent(
                            AnalyticsScopes.ContinueFromEvent(
                                "Bumper",
                                SetupStep.CHECK_WIRE.getString()
                            )
                        )
                        SetupProgress.SetupStep.CheckWireBumperConfirm
                    }
                    else -> {
                        analyticsEventLogger.trackEvent(
                            AnalyticsScopes.ContinueFromEvent(
                                "Pause",
                                SetupStep.CHECK_WIRE.getString()
                            )
                        )
                        SetupProgress.SetupStep.CheckWireContinueAfterStop
                    }
                }
                setOtsStatusData(
                    stage = SetupProgress.SetupStage.TestWirePosition,
                    subState = subState
                )
            }
            OneTimeSetup.OneTimeSetupState.Learn -> {
                // Falls back to ZoneId.CURRENT_RC_RS_RK when no sub-zone is current, which is also
                // setOtsStatusData's default.
                val zoneId = learnSetup.currentZone.value?.zoneIdentifier ?: ZoneId.CURRENT_RC_RS_RK
                val subState = when (otsMessageModel) {
                    // Both branches send LearnDistanceContinue. TooClose additionally moves to
                    // screen 311 and logs the reason with the zone id.
                    OtsDialogType.TooClose -> {
                        navigateTo(311)
                        logEvent(
                            AnalyticsScopes.ContinueLearnDistanceEvent(
                                "Too_Close",
                                zoneId.id,
                                SetupStep.LAWN_SETTINGS.getString()
                            )
                        )
                        SetupProgress.SetupStep.LearnDistanceContinue
                    }
                    else -> SetupProgress.SetupStep.LearnDistanceContinue
                }
                setOtsStatusData(
                    stage = SetupProgress.SetupStage.LawnAutomaticLearn,
                    subState = subState,
                    zoneId = zoneId,
                )
            }
            else -> {}
        }
    }

    /**
     * Only states 0, 1, 3 and 600 react. Skip on any other state does nothing.
     */
    fun onSkipClicked2() {
        logDebugTagged("OtsViewModel", "onSkipClicked() called")
        when(otsUiState.value){
            0 -> {
                analyticsEventLogger.trackEvent(
                    AnalyticsScopes.SkipEvent(
                        SetupStep.INITIAL.getString()))
                showSelectedItem(OtsDialogModel.QuitOts)
            }
            1 -> {
                analyticsEventLogger.trackEvent(
                    AnalyticsScopes.SkipEvent(
                        SetupStep.CHECK_WIRE.getString()))
                setOtsStatusData(
                    stage = SetupProgress.SetupStage.TestWirePosition,
                    subState = SetupProgress.SetupStep.CheckWireSkipTest
                )
                navigateTo(2, false)
            }
            3 -> {
                analyticsEventLogger.trackEvent(
                    AnalyticsScopes.SkipEvent(
                        SetupStep.LAWN_SETTINGS.getString()))
                learnSetup.onEndSubZonesConfirmed(true)
            }
            600 -> {
                logDebugFor(this, "OTS: onSkipClicked: WIFI_CONFIGURATION")
                analyticsEventLogger.trackEvent(
                    AnalyticsScopes.SkipEvent(SetupStep.WIFI_CONFIGURATION.string)
                )
                // The skip is recorded on the robot model's Wi-Fi state before finishing.
                dataManager.localDataManager.robotModel().wifiState.skipped = true
                finishSetup()
            }
        }
    }

    fun onStopPressed() {
        setOtsStatusData(
            stage = SetupProgress.SetupStage.TestWirePosition,
            subState = SetupProgress.SetupStep.CheckWireStopPressed
        )
        analyticsEventLogger.trackEvent(
            AnalyticsScopes.PauseEvent(
                SetupStep.CHECK_WIRE.getString()))
    }

    /**
     * Compares the stored message resource id with the turned-off-robot string's id.
     */
    fun isSetupDisabled(): Boolean {
        return dataManager.localDataManager.preferences().otsMessageRes() == R.string.ots_disabled_robot_turn_off
    }
    /**
     * Called from showSelectedItem, so every dialog shown logs one alert event. Null and unlisted
     * dialogs log nothing.
     */
    private fun logOtsModelEvent(otsDialogModel: OtsDialogModel?) {
        when (otsDialogModel) {
            OtsDialogModel.QuitOts -> analyticsEventLogger.trackEvent(
                AnalyticsScopes.AlertDisplayEvent(
                    AnalyticsScopes.AlertType.SKIP_OTS, SetupStep.INITIAL.getString()))
            OtsDialogModel.QuitWireTest -> analyticsEventLogger.trackEvent(
                AnalyticsScopes.AlertDisplayEvent(
                    AnalyticsScopes.AlertType.SKIP_CHECK_WIRE, SetupStep.CHECK_WIRE.getString()))
            OtsDialogModel.DisconnectTestWire -> analyticsEventLogger.trackEvent(
                AnalyticsScopes.AlertDisplayEvent(
                    AnalyticsScopes.AlertType.ROBOT_DISCONNECTED, SetupStep.CHECK_WIRE.getString()))
            OtsDialogModel.EndSubZones -> analyticsEventLogger.trackEvent(
                AnalyticsScopes.AlertDisplayEvent(
                    AnalyticsScopes.AlertType.SKIP_LEARN_DISTANCE, SetupStep.LAWN_SETTINGS.getString()))
            OtsDialogModel.DisconnectLearnDistance -> analyticsEventLogger.trackEvent(
                AnalyticsScopes.AlertDisplayEvent(
                    AnalyticsScopes.AlertType.ROBOT_DISCONNECTED, SetupStep.LAWN_SETTINGS.getString()))
            OtsDialogModel.Battery -> analyticsEventLogger.trackEvent(
                AnalyticsScopes.AlertDisplayEvent(
                    AnalyticsScopes.AlertType.LOW_BATTERY, SetupStep.CHECK_WIRE.getString()))
            OtsDialogModel.PlaceInBase -> analyticsEventLogger.trackEvent(
                AnalyticsScopes.AlertDisplayEvent(
                    AnalyticsScopes.AlertType.PLACE_MOWER_IN_BASE, SetupStep.CHECK_WIRE.getString()))
            else -> {}
        }
    }

    fun logAnalyticsEvent(event: AnalyticsEvent) {
        analyticsEventLogger.trackEvent(event)
    }

    fun logEvent(event: AnalyticsEvent) {
        analyticsEventLogger.trackEvent(event)
    }

    fun setWifiEnabled(enabled: Boolean) {
        dataManager.localDataManager.preferences().setWifiEnabled(enabled)
    }

    /**
     * Readable from outside but written only through setAutoEnabled.
     */
    var started3 = false
        private set
    fun setAutoEnabled(value: Boolean) {
        started3 = value
    }

    /**
     * Each call first posts a readable dump to statusMessage, then switches off the handler's
     * events, sends the command and shows loading. Nothing here turns events back on or hides
     * loading. The default zoneAreaId 255 appears as -1 in the dump because toByte() wraps it.
     */
    fun setOtsStatusData(
        stage: SetupProgress.SetupStage = SetupProgress.SetupStage.NONE,
        subState: SetupProgress.SetupStep = SetupProgress.SetupStep.NONE,
        zoneId: ZoneId = ZoneId.CURRENT_RC_RS_RK,
        zoneAreaId: Int = 255,
        afterDisconnection: SetupProgress.SetupAction = SetupProgress.SetupAction.NONE
    ) {
        setStatusMessage(
            "=== SET OtsStatusData === stage = ${stage}(${stage.stageIndex}), subState" +
                    " = ${subState}" +
                    "(${subState.stage}), zoneId = ${zoneId}" +
                    "(${zoneId.id}), zoneAreaId = ${zoneAreaId.toByte()}, afterDisconnection = ${afterDisconnection}(${
                        afterDisconnection.action})")
        otsStatusController.setEventsEnabled(false)
        logDebugTagged("OtsViewModel", "setOtsStatusData: enableEvents = false")

        otsRobotOperations.sendCommand(stage, subState, zoneId, zoneAreaId,
            afterDisconnection)
        showLoadingDialog(true)
    }

    /**
     * Ends every timer and listener and stores Wi-Fi as disabled in preferences.
     */
    override fun onCleared() {
        super.onCleared()
        disposeSubscriptions()
        setWifiEnabled(false)
    }

    override fun showLoadingDialog(loadingFlag: Boolean) {
        loading.setValue(loadingFlag)
    }
    /**
     * Null hides the dialog. Because logOtsModelEvent runs on every call, clearing or re-showing
     * the same dialog logs again.
     */
    override fun showSelectedItem(item: OtsDialogModel?) {
        otsModel.setValue(item)
        logOtsModelEvent(item)
    }
}
