package com.selrotro.selrotro.features.main.ots

import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsTracker
import analytics.ScreenName
import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import bus.DisableBleScanEvent
import bus.EnableBleScanEvent
import app.events.EventBus
import bus.OtsProgressEvent
import bus.RobotRequestGroupEvent
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.constant.RobotConstants.ZoneId
import com.selrotro.selrotro.data.local.ResourceResolver
import com.selrotro.selrotro.data.model.robotmodel.OneTimeSetup
import com.selrotro.selrotro.data.model.robotmodel.OtsStatusData
import com.selrotro.selrotro.data.remote.robotnetwork.ble.WifiReport
import com.selrotro.selrotro.extensions.logDebugFor
import com.selrotro.selrotro.extensions.logDebugTagged
import com.selrotro.selrotro.features.main.ots.model.OtsDialogModel
import com.selrotro.selrotro.features.main.ots.model.OtsMessageModel
import com.selrotro.selrotro.features.main.ots.model.OtsStep
import com.selrotro.selrotro.features.main.ots.model.OtsZone
import com.selrotro.selrotro.features.main.ots.utils.DistanceMode
import com.selrotro.selrotro.features.main.ots.utils.OtsPreconditions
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
import message.UserMessage
import app.robot.operation.MainRobotOperation
import app.robot.ble.DeviceRepository
import robot.commands2.RobotBleCommander
import tracking.TrackedEvent
import wifi.AnalyticsScreen
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class OtsViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val otsRobotOperations: DeviceRepository,
    private val analyticsEventLogger: AnalyticsTracker
) : ViewModel(), OtsView {
    companion object

    val otsStatusController: OtsStatusHandler
    private val subscriptions = mutableListOf<Disposable>()
    private val wifiController: MainRobotOperation
    private var bleScanSubscription: Disposable? = null

    /**
     * robotStateTracker must be declared above zoneSetup and learnSetup. Kotlin runs property
     * initializers in declaration order, so moving it below them would hand both a null tracker.
     */
    private val robotStateTracker: RobotBleCommander = RobotBleCommander(dataManager)
    /**
     * `this` is passed while the ViewModel is still being built, so properties declared further
     * down are not yet initialized at this point.
     */
    val zoneSetup: ZoneSetup = ZoneSetup(dataManager, robotStateTracker, this)
    val learnSetup: OtsZonesManager = OtsZonesManager(dataManager, robotStateTracker, this)

    val loading = MutableLiveData<Boolean>()

    val otsUiState = MutableLiveData(0)
    val otsModel = MutableLiveData<OtsDialogModel?>()
    val otsMessage = MutableLiveData<OtsMessageModel?>()

    private fun startStatusPolling() {
        logDebugTagged("OtsViewModel", "checkRepeatedlyOtsStatus() called")
        // Each emission requests the OTS status. An error is logged and ends the stream.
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
     * The stored index is matched against the enum ordinal. When no entry matches, lawnType starts
     * as null.
     */
    val lawnType = MutableLiveData<ZoneType?>(ZoneType.entries.find { it.ordinal == dataManager.local().preferences().lawnTypeIndex() })
    val zoneEvent = SingleLiveEvent()
    val learnEvent = SingleLiveEvent()
    /**
     * This is read once, when the ViewModel is built. It decides whether step 5 leads to the Wi-Fi
     * screen 600 or finishes setup.
     */
    private val featuresSupported = dataManager.local().robotProfile().getSupportedFeatures().wifiConfigVersion() > 0
    val wifiConfigShown = MutableLiveData<Boolean>()
    val ready = MutableLiveData<Boolean>()
    val inProgress = MutableLiveData(false)

    // Only the first six UI states map to a displayed step
    val displayState = MediatorLiveData<OtsStep>().apply {
        // States outside 0..5 leave the displayed step as it was. Entering a step also clears any
        // open dialog. OtsStep needs at least six entries.
        addSource(otsUiState) { s ->
            if (s >= 0 && s < 6) {
                o(OtsStep.entries[s])
                showSelectedItem(null)
            }
        }
    }
    /**
     * This is recomputed only when otsUiState changes. A later change to lawnType, learnSetup or
     * the wire-check preference leaves the value stale until the next state change.
     */
    val backEnabled = MediatorLiveData<Boolean>().apply {
        addSource(otsUiState) { s ->
            this.o(
                when (s) {
                    null -> false
                    2 -> !dataManager.local().preferences().isWireCheckFinished()
                    // `when` takes the first matching arm, so 310 and 301 are handled here even
                    // though 310 also falls inside 302..311 below. Keep these arms above the range
                    // arms.
                    310 -> {
                        val manual = learnSetup.distanceMode() == DistanceMode.Manually.getType()
                        val learned = learnSetup.hasLearnedDistance()
                        val running = learnSetup.isLearnRunning()
                        manual && learned && !running
                    }
                    301 -> {
                        val manual = learnSetup.distanceMode() == DistanceMode.Manually.getType()
                        val firstZone = learnSetup.currentZone().f() == OtsZone.One
                        manual && firstZone
                    }
                    // State 4 also falls inside 3..5, but this arm wins because it comes first.
                    // Back is allowed on 4 only for the Main lawn type.
                    4 -> lawnType.f() == ZoneType.Main
                    400 -> true
                    in 302..311 -> true
                    in 3..5 -> true
                    else -> false
                }
            )
            logDebugTagged("OtsViewModel", "backEnabled = ${this.f()}, state = $s")
        }
    }

    /**
     * otsStatusController is assigned before subscribeOtsEvents, which hands it to an event
     * subscription as the consumer.
     */
    init {
        otsStatusController = OtsStatusHandler(this, dataManager, zoneSetup, learnSetup)
        wifiController = MainRobotOperation(dataManager)
        logDebugTagged("OtsViewModel", "OtsViewModel: starting the One Time Setup flow")
        subscribeOtsEvents()
        startStatusPolling()
        robotStateTracker.reset()
    }

    private fun subscribeOtsEvents() {
        subscriptions.add(
            EventBus.listen(this, RobotRequestGroupEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                otsStatusController,
                { throwable: Throwable -> DebugLogger.logException("OtsViewModel", "listenToStatusMisc", throwable) })
        )
        subscribeEvent(EnableBleScanEvent::class.java) {
            wifiConfigShown.o(true)
            scheduleBleScan()
        }
        // When shouldStopScan is false the event is only logged.
        subscribeEvent(DisableBleScanEvent::class.java) { event ->
            if (event.shouldStopScan()) {
                wifiConfigShown.o(false)
                bleScanSubscription?.dispose()
                bleScanSubscription = null
            }
        }
        // OtsProgressEvent has no action and is only logged.
        subscribeEvent(OtsProgressEvent::class.java)
    }

    /**
     * With RxJava an error ends the stream, so after the warning no further events of that type
     * are delivered.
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
     * The list is not emptied after disposal. bleScanSubscription lives outside the list so it can
     * be replaced on its own, and so it needs its own dispose.
     */
    private fun disposeSubscriptions() {
        subscriptions.forEach {
            it.dispose()
        }
        bleScanSubscription?.dispose()
        bleScanSubscription = null
    }

    /**
     * This runs only in BLE mode. The previous timer is always disposed first, so the check below
     * passes and at most one timer runs. The first tick fires at once, then every 10 s.
     */
    private fun scheduleBleScan() {
        if (dataManager.remote().connectionManager().isBleMode()) {
            bleScanSubscription?.dispose()
            if (bleScanSubscription == null || bleScanSubscription?.isDisposed == true) {
                bleScanSubscription = Observable.interval(0, 10, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                    { timerCycle: Long? ->
                        logDebugFor(this, ": checkForBle():  checkLocationPermission() -> startBleScan")
                        // A tick does nothing while connected.
                        if (!dataManager.remote().connectionManager().isConnected()) {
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
     * The disconnect happens even without a session token, so a logged-out user ends up
     * disconnected.
     */
    private fun reconnectRobot() {
        dataManager.remote().connectionManager().connection()?.disconnect()
        // Connect again only when the user is logged in
        if (dataManager.local().session().token != null) {
            dataManager.remote().connectionManager().connection()
                ?.connect(dataManager.local().device().address()!!)
        }
    }

    fun setStatusMessage(value: String) {
        statusMessage.o(value)
    }

    /**
     * Codes other than 2, 3 and 4 leave the current message unchanged instead of clearing it.
     */
    fun setOtsMessageFromCode(code: Int) {
        val otsMessageModel = when (code) {
            2 -> OtsMessageModel.AdjustWire
            3 -> OtsMessageModel.DockingFailed
            4 -> OtsMessageModel.WireTestStopped
            else -> null
        }
        if (otsMessageModel != null) {
            setOtsMessage(otsMessageModel)
        }
    }
    fun setOtsMessage(value: OtsMessageModel?) {
        otsMessage.o(value)
    }
    fun updateUserMessage() {
        val newUserMsg = dataManager.local().robotProfile().userMessage.forRobotType(
            dataManager.local().robotProfile().robotConfig.getType())
        // A changed message is posted and logged once. A null message is posted and logged on
        // every call, with the code logged as the string "null".
        if (newUserMsg == null || newUserMsg != userMessage.f()) {
            userMessage.o(newUserMsg)
            analyticsEventLogger.log(AnalyticsEvents.UserMessageShown(newUserMsg?.code().toString()))
        }
    }

    fun checkWifi() {
        wifiController.checkWifi()
    }

    /**
     * Both callbacks run after the delay has elapsed, one just before navigateTo and one just
     * after it. The delay defaults to 1000 ms. The subscription is tracked, so clearing the
     * ViewModel cancels a pending navigation.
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
     * 999 is shown at once with no event (it is outside 0..5 and enableRemove is false). After
     * 2000 ms the state moves to -1, and zoneEvent fires because the delayed call keeps
     * enableRemove at true.
     */
    fun finishSetup() {
        navigateTo(999, false)
        navigateAfterDelay(-1, TimeUnit.SECONDS.toMillis(2))
    }

    /**
     * Issues are ordered by ascending priority and joined with ", ". No issues gives an empty
     * string.
     */
    fun getIssuesText(requireContext: Context): CharSequence {
        return zoneSetup.issues()
            .sortedBy { it.priority }
            .joinToString { ResourceResolver.getText(requireContext, it.tag) }
    }

    fun currentOtsStep(): OneTimeSetup.Step {
        return dataManager.local().robotProfile().oneTimeSetup.currentStep()
    }

    /**
     * This returns false when called with no states or when the state is null.
     */
    fun isUiState(vararg uiStates: Int): Boolean {
        for (state in uiStates) {
            if (otsUiState.f() == state) {
                return true
            }
        }
        return false
    }

    /**
     * This does nothing when the state is unchanged, so the events fire only on a real change.
     * States 0..5 fire learnEvent when showRemoveFragment is set, whatever enableRemoveFragment
     * says. Other states fire zoneEvent only when enableRemoveFragment is set. For example,
     * navigateTo(2, false) from 3 still fires learnEvent.
     */
    fun navigateTo(
        newStage: Int,
        enableRemoveFragment: Boolean = true,
        showRemoveFragment: Boolean = true
    ) {
        val currentStage = otsUiState.f()

        if (currentStage == null || currentStage != newStage) {
            logDebugTagged("OtsViewModel", "navigate() called. otsUiState: ${otsUiState.f()} -> $newStage, enableRemoveFragment = $enableRemoveFragment")
            if (showRemoveFragment && newStage >= 0 && newStage < 6) {
                learnEvent.call()
            } else if (enableRemoveFragment) {
                zoneEvent.call()
            }
            // The state is stored after the event calls, so anything reacting to those events
            // still reads the previous state.
            otsUiState.o(newStage)
        }
    }

    /**
     * Nothing happens unless backEnabled is currently true.
     */
    fun onBackClicked() {
        logDebugTagged("OtsViewModel", "onBackClicked() called")
        if (backEnabled.f() == true) {
            val currentState = otsUiState.f()
            currentState?.run {
                when (currentState) {
                    // State 2 is reachable here only before the wire check finishes (see
                    // backEnabled). The substate goes back to idle before returning to 1.
                    2 -> {
                        setOtsStatusData(
                            OtsStatusData.Stage.TestWirePosition,
                            OtsStatusData.SubState.CheckWireIdle
                        )
                        navigateTo(currentState - 1, false)
                    }
                     in 3..5 ->
                        navigateTo(currentState - 1, false)

                    else -> {
                        // zoneEvent is fired here by hand because the navigateTo call below passes
                        // false for both flags and so fires neither event.
                        zoneEvent.call()

                        // Back targets are 311→303, 310→3 when no zone is learned (else 301),
                        // 301→3, 302/303→301, and 400→4. Any other state maps to itself, so
                        // navigateTo does nothing, although zoneEvent above has already fired.
                        val nextStage = when (currentState) {
                            311 -> 303
                            310 -> {
                                if (learnSetup.learnedZoneCount() == 0) {
                                    3
                                } else {
                                    301
                                }
                            }
                            301 -> 3
                            302, 303 -> {
                                learnSetup.setLearnInProgress(false)
                                setOtsStatusData(
                                    subState = OtsStatusData.SubState.LearnDistanceCancel
                                )
                                // The distance mode is cleared only when no zone has been learned
                                // yet, so a partly learned lawn keeps its mode.
                                if (learnSetup.learnedZoneCount() == 0) {
                                    dataManager.local().preferences().setDistanceMode(
                                        DistanceMode.NotSelected.getType()
                                    )
                                }
                                301
                            }
                            400 -> {
                                // The scheduler is restored before logging so the summary sent
                                // with SchedulerChanged reflects the restored schedule.
                                zoneSetup.scheduler().restore()
                                logEvent(
                                    AnalyticsEvents.SchedulerChanged(
                                        zoneSetup.scheduleSummary())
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
     * The flag is stored before navigating so that backEnabled, which is evaluated on the change
     * to state 2, already sees the wire check as finished and returns false.
     */
    fun onWireCheckFinished() {
        dataManager.local().preferences().setWireCheckFinished(true)
        setOtsStatusData(
            stage = OtsStatusData.Stage.TestWirePosition,
            subState = OtsStatusData.SubState.CheckWireFinished
        )
        analyticsEventLogger.log(
            AnalyticsEvents.StepCompleted(
                ScreenName.CHECK_WIRE.getString()))
        navigateTo(2)
    }
    fun onLawnTypeSelected(otsLawnType: ZoneType) {
        logDebugTagged("OtsViewModel", "onLawnTypeCardClicked() called with: otsLawnType = $otsLawnType")
        lawnType.o(otsLawnType)
        analyticsEventLogger.log(
            AnalyticsEvents.LawnTypeSelected(
                if (otsLawnType == ZoneType.Main) AnalyticsEvents.LawnTypeName.MAIN
                else AnalyticsEvents.LawnTypeName.MAIN_PLUS,
                ScreenName.LAWN_SETTINGS.getString()
            )
        )
    }

    fun onNextClicked2() {
        logDebugTagged("OtsViewModel", "onNextClicked() called. current state: ${otsUiState.f()}")
        val currentState = otsUiState.f()
        currentState?.let {
            if (currentState >= 999) {
                finishSetup()
                return@let
            }
            when (currentState) {
                0 -> {
                    analyticsEventLogger.log(
                        AnalyticsEvents.NextClicked(
                            ScreenName.INITIAL.getString()))
                    dataManager.local().robotProfile().oneTimeSetup
                    // Here forceCheck is false. If blocked, the state stays on 0; otherwise it
                    // falls through to 1.
                    if (OtsPreconditions.isBlocked(dataManager, OneTimeSetup.Step.TestWire, this, forceCheck = false)) {
                        return@let
                    }
                }
                1 -> {
                    analyticsEventLogger.log(
                        AnalyticsEvents.NextClicked(
                            ScreenName.CHECK_WIRE.getString()))
                    // Do not proceed while a precondition dialog is shown
                    if (!OtsPreconditions.isBlocked(dataManager, OneTimeSetup.Step.TestWire, this)) {
                        // The reset flag set after a test-wire disconnection is consumed once
                        // here. It replaces the idle substate for this single start.
                        if (dataManager.local().preferences().isWireTestReset()) {
                            dataManager.local().preferences().setWireTestReset(
                                false
                            )
                        } else {
                            setOtsStatusData(
                                stage = OtsStatusData.Stage.TestWirePosition,
                                subState = OtsStatusData.SubState.CheckWireIdle
                            )
                        }
                        navigateTo(100, false)
                        setOtsStatusData(
                            stage = OtsStatusData.Stage.TestWirePosition,
                            subState = OtsStatusData.SubState.CheckWireReady
                        )
                    }
                    // State 1 never goes straight to 2. It moves to 100 when not blocked and
                    // otherwise stays on 1.
                    return@let
                }
                2 -> {
                    // When no lawn type is selected this falls back to 0. The same value is sent
                    // as zoneAreaId and stored as the lawn type index.
                    val wall = lawnType.f()?.index ?: 0
                    setOtsStatusData(
                        stage = OtsStatusData.Stage.ZoneTypes,
                        zoneAreaId = wall
                    )
                    dataManager.local().preferences().setLawnTypeIndex(
                        wall
                    )
                }
                // MainPlus continues to the learn screen 301; every other lawn type goes straight
                // to step 4.
                3 -> {
                    learnSetup.applyLawnSettings()
                    analyticsEventLogger.log(
                        AnalyticsEvents.LawnSettingsApplied(
                            learnSetup.zoneCount().toString(),
                            ScreenName.LAWN_SETTINGS.getString()))
                    if (lawnType.f() == ZoneType.MainPlus) {
                        navigateTo(301, false)
                        return@let
                    }
                    navigateTo(4, false)
                    return@let
                }
                4 -> {
                    // When the scheduler enabled value is null, nothing is saved, yet the state
                    // still advances to 5 below.
                    zoneSetup.schedulerEnabled().f()?.let {
                        val weekly = dataManager.local().robotProfile().weeklyProgram
                            weekly.setEnabled(it)
                        zoneSetup.scheduler().setEnabled(it)
                        setOtsStatusData(
                            stage = OtsStatusData.Stage.Scheduler
                        )
                        logEvent(
                            AnalyticsEvents.SchedulerSaved()
                        )
                    }
                }
                5 -> {
                    setOtsStatusData(
                        stage = OtsStatusData.Stage.MowingHeight,
                    )
                    if (featuresSupported) {
                        dataManager.remote().connectionManager().commands(dataManager).requestWifiConfiguration()
                        WifiReport.Status.UNKNOWN.getValue()
                        navigateTo(600, false)
                    } else {
                        logEvent(
                            AnalyticsEvents.StepCompleted(
                                ScreenName.MOWING_HEIGHT.getString()
                            )
                        )
                        finishSetup()
                        analyticsEventLogger.log(
                            AnalyticsEvents.SetupEnded(
                                ScreenName.MOWING_HEIGHT.getString()))
                    }
                    return@let
                }
                // State 600 only marks ready and stays put. Leaving it goes through onSkipClicked2
                // or the ready observer.
                600 -> {
                    analyticsEventLogger.log(
                        AnalyticsScreen.ConfigureClicked()
                    )
                    ready.o(true)
                    return@let
                }
                else -> {}
            }
            // Any state that did not return above moves up by one: 0→1, 2→3, 4→5, and also
            // sub-screen states such as 301→302.
            val nextState = currentState + 1
            logDebugTagged("OtsViewModel", "onNextClicked: new state: $nextState")
            navigateTo(nextState, false)
        }
    }

    /**
     * Action is taken only when the dialog matches the current setup step. Otherwise the dialog is
     * just cleared.
     */
    fun onDisconnectDialogConfirmed(otsDialogModel: OtsDialogModel) {
        showSelectedItem(null)
        when(currentOtsStep()) {
            OneTimeSetup.Step.Learn -> if (otsDialogModel == OtsDialogModel.DisconnectLearnDistance) {
                // Zone entries at indices 3 to 6 get their progress reset, so zones() must hold at
                // least seven entries or this throws.
                navigateTo(303)
                for (item in 3..6) dataManager.local().robotProfile().lawn.zones()[item].setProgress(0)
                setOtsStatusData(
                    stage = OtsStatusData.Stage.LawnAutomaticLearn,
                    afterDisconnection = OtsStatusData.AfterDisconnection.Reset
                )
                robotStateTracker.reset()
                robotStateTracker.refresh()
            }
            OneTimeSetup.Step.TestWire -> if (otsDialogModel == OtsDialogModel.DisconnectTestWire) {
                setOtsStatusData(
                    stage = OtsStatusData.Stage.TestWirePosition,
                    afterDisconnection = OtsStatusData.AfterDisconnection.Reset
                )
                // Setting the flag makes the next Next press on state 1 skip the idle substate
                // (see onNextClicked2).
                navigateTo(1)
                dataManager.local().preferences().setWireTestReset(true)
            }
            else -> {}
        }
    }

    fun onOtsDialogPositiveClick(otsDialogModel: OtsDialogModel) {
        showSelectedItem(null)
        when(currentOtsStep()) {
            OneTimeSetup.Step.Init, OneTimeSetup.Step.TestWire -> when (otsDialogModel) {
                OtsDialogModel.Station -> {
                    logDebugFor(this, "OTS: onOtsDialogPositiveBtnClick: Station")
                    // Station acts only on states 100 and 303; on any other state it just clears
                    // the dialog.
                    if (otsUiState.f() == 100)
                        setOtsStatusData(
                            stage = OtsStatusData.Stage.TestWirePosition,
                            subState = OtsStatusData.SubState.CheckWireDockingRetry
                        )
                    else if (otsUiState.f() == 303)
                        setOtsStatusData(OtsStatusData.Stage.LawnAutomaticLearn,
                            OtsStatusData.SubState.LearnDistanceReady
                        )
                }
                OtsDialogModel.QuitOts -> {
                    setOtsStatusData(OtsStatusData.Stage.AbortSetup)
                    navigateTo(300, false)
                    analyticsEventLogger.log(
                        AnalyticsEvents.SetupEnded(
                            ScreenName.INITIAL.getString()))
                }
                OtsDialogModel.QuitWireTest -> {
                    setOtsStatusData(
                        stage = OtsStatusData.Stage.TestWirePosition,
                        subState = OtsStatusData.SubState.CheckWireSkipTest
                    )
                    navigateTo(2)
                }
                OtsDialogModel.DisconnectTestWire -> {
                    setOtsStatusData(
                        stage = OtsStatusData.Stage.TestWirePosition,
                        afterDisconnection = OtsStatusData.AfterDisconnection.Continue
                    )
                    navigateTo(100, false)
                }
                else -> {}
            }
            OneTimeSetup.Step.Learn -> when (otsDialogModel) {
                OtsDialogModel.DisconnectLearnDistance -> setOtsStatusData(
                    stage = OtsStatusData.Stage.LawnAutomaticLearn,
                    afterDisconnection = OtsStatusData.AfterDisconnection.Continue
                )
                OtsDialogModel.EndSubZones -> learnSetup.endSubZones(false)
                else -> {}
            }
            OneTimeSetup.Step.ZoneTypes -> when (otsDialogModel) {
                OtsDialogModel.EndSubZones -> learnSetup.endSubZones(true)
                else -> {}
            }
            else -> when (otsDialogModel) {
                OtsDialogModel.EndSubZones -> learnSetup.endSubZones(false)
                else -> {}
            }
        }
    }

    /**
     * WireTestStopped opens the quit dialog and keeps the current message. Every other message
     * clears it.
     */
    fun onOtsMessageReceived(otsMessageModel: OtsMessageModel) {
        when (otsMessageModel) {
            OtsMessageModel.WireTestStopped -> {
                analyticsEventLogger.log(
                    AnalyticsEvents.WireTestStopped(
                        ScreenName.CHECK_WIRE.getString()))
                showSelectedItem(OtsDialogModel.QuitWireTest)
            }
            else -> setOtsMessage(null)
        }
    }

    /**
     * The message is cleared first. In TestWire, DockingFailed maps to docking retry, AdjustWire
     * to bumper confirm, and anything else to continue after stop.
     */
    fun onStatusPaused(otsMessageModel: OtsMessageModel) {
        setOtsMessage(null)
        when(currentOtsStep()) {
            OneTimeSetup.Step.TestWire -> {
                val subState = when (otsMessageModel) {
                    OtsMessageModel.DockingFailed -> {
                        analyticsEventLogger.log(
                            AnalyticsEvents.StepPaused(
                                "Docking_Failed",
                                ScreenName.CHECK_WIRE.getString()
                            )
                        )
                        OtsStatusData.SubState.CheckWireDockingRetry
                    }
                    OtsMessageModel.AdjustWire -> {
                        analyticsEventLogger.log(
                            AnalyticsEvents.StepPaused(
                                "Bumper",
                                ScreenName.CHECK_WIRE.getString()
                            )
                        )
                        OtsStatusData.SubState.CheckWireBumperConfirm
                    }
                    else -> {
                        analyticsEventLogger.log(
                            AnalyticsEvents.StepPaused(
                                "Pause",
                                ScreenName.CHECK_WIRE.getString()
                            )
                        )
                        OtsStatusData.SubState.CheckWireContinueAfterStop
                    }
                }
                setOtsStatusData(
                    stage = OtsStatusData.Stage.TestWirePosition,
                    subState = subState
                )
            }
            OneTimeSetup.Step.Learn -> {
                // The fallback zone matches the default used by setOtsStatusData.
                val zoneId = learnSetup.currentZone().f()?.zoneIdentifier ?: ZoneId.CURRENT_RC_RS_RK
                // Both arms send LearnDistanceContinue. TooClose additionally moves to 311 and
                // logs the pause.
                val subState = when (otsMessageModel) {
                    OtsMessageModel.TooClose -> {
                        navigateTo(311)
                        logEvent(
                            AnalyticsEvents.LearnPaused(
                                "Too_Close",
                                zoneId.getId().toInt(),
                                ScreenName.LAWN_SETTINGS.getString()
                            )
                        )
                        OtsStatusData.SubState.LearnDistanceContinue
                    }
                    else -> OtsStatusData.SubState.LearnDistanceContinue
                }
                setOtsStatusData(
                    stage = OtsStatusData.Stage.LawnAutomaticLearn,
                    subState = subState,
                    zoneId = zoneId,
                )
            }
            else -> {}
        }
    }

    /**
     * States not listed here ignore Skip. On state 3 no navigation happens in this method.
     */
    fun onSkipClicked2() {
        logDebugTagged("OtsViewModel", "onSkipClicked() called")
        when(otsUiState.f()){
            0 -> {
                analyticsEventLogger.log(
                    AnalyticsEvents.SkipClicked(
                        ScreenName.INITIAL.getString()))
                showSelectedItem(OtsDialogModel.QuitOts)
            }
            1 -> {
                analyticsEventLogger.log(
                    AnalyticsEvents.SkipClicked(
                        ScreenName.CHECK_WIRE.getString()))
                setOtsStatusData(
                    stage = OtsStatusData.Stage.TestWirePosition,
                    subState = OtsStatusData.SubState.CheckWireSkipTest
                )
                navigateTo(2, false)
            }
            3 -> {
                analyticsEventLogger.log(
                    AnalyticsEvents.SkipClicked(
                        ScreenName.LAWN_SETTINGS.getString()))
                learnSetup.endSubZones(true)
            }
            600 -> {
                logDebugFor(this, "OTS: onSkipClicked: WIFI_CONFIGURATION")
                analyticsEventLogger.log(
                    AnalyticsScreen.SkipClicked()
                )
                // The skip is stored before finishing so it is recorded even though the state then
                // moves to 999.
                dataManager.local().robotProfile().wifiState.setSkipped(true)
                finishSetup()
            }
        }
    }

    fun onStopPressed() {
        setOtsStatusData(
            stage = OtsStatusData.Stage.TestWirePosition,
            subState = OtsStatusData.SubState.CheckWireStopPressed
        )
        analyticsEventLogger.log(
            AnalyticsEvents.StopPressed(
                ScreenName.CHECK_WIRE.getString()))
    }

    fun isSetupDisabled(): Boolean {
        return dataManager.local().preferences().otsMessageRes() == R.string.ots_disabled_robot_turn_off
    }
    private fun logOtsModelEvent(otsDialogModel: OtsDialogModel?) {
        when (otsDialogModel) {
            OtsDialogModel.QuitOts -> analyticsEventLogger.log(
                AnalyticsEvents.DialogShown(
                    AnalyticsEvents.DialogReason.SKIP_OTS, ScreenName.INITIAL.getString()))
            OtsDialogModel.QuitWireTest -> analyticsEventLogger.log(
                AnalyticsEvents.DialogShown(
                    AnalyticsEvents.DialogReason.SKIP_CHECK_WIRE, ScreenName.CHECK_WIRE.getString()))
            OtsDialogModel.DisconnectTestWire -> analyticsEventLogger.log(
                AnalyticsEvents.DialogShown(
                    AnalyticsEvents.DialogReason.ROBOT_DISCONNECTED, ScreenName.CHECK_WIRE.getString()))
            OtsDialogModel.EndSubZones -> analyticsEventLogger.log(
                AnalyticsEvents.DialogShown(
                    AnalyticsEvents.DialogReason.SKIP_LEARN_DISTANCE, ScreenName.LAWN_SETTINGS.getString()))
            OtsDialogModel.DisconnectLearnDistance -> analyticsEventLogger.log(
                AnalyticsEvents.DialogShown(
                    AnalyticsEvents.DialogReason.ROBOT_DISCONNECTED, ScreenName.LAWN_SETTINGS.getString()))
            OtsDialogModel.Battery -> analyticsEventLogger.log(
                AnalyticsEvents.DialogShown(
                    AnalyticsEvents.DialogReason.LOW_BATTERY, ScreenName.CHECK_WIRE.getString()))
            OtsDialogModel.PlaceInBase -> analyticsEventLogger.log(
                AnalyticsEvents.DialogShown(
                    AnalyticsEvents.DialogReason.PLACE_MOWER_IN_BASE, ScreenName.CHECK_WIRE.getString()))
            else -> {}
        }
    }

    fun logAnalyticsEvent(event: AnalyticsEvent) {
        analyticsEventLogger.log(event)
    }

    fun logEvent(event: TrackedEvent) {
        analyticsEventLogger.log(event)
    }

    fun setWifiEnabled(enabled: Boolean) {
        dataManager.local().preferences().setWifiEnabled(enabled)
    }

    var started3 = false
        private set
    fun setAutoEnabled(value: Boolean) {
        started3 = value
    }

    /**
     * Every argument left out is sent as its default: NONE values, zone CURRENT_RC_RS_RK and area
     * 255.
     */
    fun setOtsStatusData(
        stage: OtsStatusData.Stage = OtsStatusData.Stage.NONE,
        subState: OtsStatusData.SubState = OtsStatusData.SubState.NONE,
        zoneId: ZoneId = ZoneId.CURRENT_RC_RS_RK,
        zoneAreaId: Int = 255,
        afterDisconnection: OtsStatusData.AfterDisconnection = OtsStatusData.AfterDisconnection.NONE
    ) {
        setStatusMessage(
            "=== SET OtsStatusData === stage = ${stage}(${stage.stageIndex}), subState" +
                    " = ${subState}" +
                    "(${subState.stage}), zoneId = ${zoneId}" +
                    "(${zoneId.getId()}), zoneAreaId = ${zoneAreaId.toByte()}, afterDisconnection = ${afterDisconnection}(${
                        afterDisconnection.action})")
        // Status events are switched off before the command is sent. This method never switches
        // them back on.
        otsStatusController.setEventsEnabled(false)
        logDebugTagged("OtsViewModel", "setOtsStatusData: enableEvents = false")

        otsRobotOperations.setOtsStatus(stage, subState, zoneId, zoneAreaId,
            afterDisconnection)
        showLoadingDialog()
    }

    /**
     * All subscriptions, including the BLE timer, are disposed before Wi-Fi is marked disabled in
     * preferences.
     */
    override fun onCleared() {
        super.onCleared()
        disposeSubscriptions()
        setWifiEnabled(false)
    }

    override fun showLoadingDialog(loadingFlag: Boolean) {
        loading.o(loadingFlag)
    }
    /**
     * Passing null clears the dialog. Every non-null show is logged, repeats included.
     */
    override fun showSelectedItem(item: OtsDialogModel?) {
        otsModel.o(item)
        logOtsModelEvent(item)
    }
}
