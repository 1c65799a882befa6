/*
 * Runs a screen that teaches the robot a distance for one sub-zone, either by letting the robot
 * learn it or by taking a value the user types in. Each user action sends a LearnDistance action
 * byte, the zone id and subZoneAreaId through the RobotBleCommander, marks the flow busy and moves
 * uiStateLiveData between its numbered states. Robot request events go to a
 * LearnDistanceEventHandler that calls back into this view model, and config and BLE connection
 * events drive a periodic reconnect check. resetSubscriptions builds the subscriptions, and onStop
 * or onCleared tear them down and clear the preference flags that init set.
 */
package com.selrotro.selrotro.features.main.learnDistance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.analytics4.AnalyticsTracker
import app.analytics4.CreationMethod
import app.data.DataManager
import app.errors.ErrorTypes
import app.events.BleConnectionResponseEvent
import app.events.ConfigEvent
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import app.ble.injection.FirmwareManager
import app.common.DebugLogger
import app.model.MutableKeyedValue
import app.mode.MowingMode
import robot.commands2.RobotBleCommander
import app.robot.operation.MainRobotOperation
import app.zone.ZoneActions as ZoneEvents

import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.data.model.robotmodel.LearnDistance
import com.selrotro.selrotro.data.model.robotmodel.ScheduleSlot
import com.selrotro.selrotro.data.model.robotmodel.UserMessage
import com.selrotro.selrotro.extensions.feetToMeters
import com.selrotro.selrotro.extensions.logDebugFor
import com.selrotro.selrotro.extensions.logDebugTagged
import com.selrotro.selrotro.features.App
import com.selrotro.selrotro.features.main.learnDistance.model.LearnDistanceDialogModel
import com.selrotro.selrotro.features.main.ots.model.OtsSubZone as SubZone

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import java.util.concurrent.TimeUnit

import io.reactivex.Observable
import io.reactivex.Single

import io.reactivex.disposables.Disposable

/**
 * Exposes the learn-distance state as LiveData and also serves as the LearnDistanceCallback that
 * the event handler reports to.
 */
class LearnDistanceViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val learnDistanceRobotOperations: FirmwareManager,
    private val zonesRobotOperations: RobotBleCommander,
    private val analyticsEventLogger: AnalyticsTracker
) : ViewModel(), LearnDistanceCallback {

    /**
     * Holds only the 10-second BLE reconnect interval from checkForBle, kept apart from
     * disposables so that a successful BleConnectionResponseEvent can stop this timer alone.
     */
    private var timerDisposable: Disposable? = null

    /**
     * Set by onRightPositionSaveClick or setSubZoneSaved and read back through getSaved.
     */
    private var saved: Boolean = false
    /**
     * Only read in this class; while it is null, getRobotAreaList asks the robot config for a
     * fresh list on every call.
     */
    private var robotAreaList: List<*>? = null
    /**
     * Records whether the user chose MowingMode.Auto or MowingMode.Manually; onNextClick branches
     * on it.
     */
    private var operationType: Int = 0
    private var readyPressed = false
    private var startedFromDashboard: Boolean = false
    /**
     * Sent as the third argument of every sendSettings call; onZoneAreaChanged stores the picker
     * index plus one, so it starts at 1, not 0.
     */
    private var subZoneAreaId = 1
    /**
     * Zone id that updateLearnDistanceSettings falls back to, and the sub-zone id that
     * onDoItForMeClick and onManualClick store in preferences.
     */
    private val defaultSubZoneNumber = 1

    private var firstFlow: Boolean = true
    /**
     * Replaced in init from robotType, then used as the format string for every distance text.
     */
    private var titleResId: Int = R.string.remote_learn_distance_title_single_garden
    /**
     * Holds the value of getMeasuringSystem and is compared against the add_robot_single_one
     * resource id to choose the title, the divisor in getDistanceText and the unit branch of
     * manual entry.
     */
    private var robotType: Int = R.string.add_robot_single_one

    private val unusedLiveData = MutableLiveData<Unit>()
    val distanceLiveData = MutableLiveData<String>()
    val statusLiveData = MutableLiveData<Boolean>()
    /**
     * Receives the zoneId of the lawn schedule slot chosen in getCurrentSubZoneModel;
     * updateLearnDistanceSettings sends it as the available size left, or 0 while unset.
     */
    val maxSubZoneAreaIdLiveData = MutableLiveData<Int>()
    val zoneModelLiveData = MutableLiveData<SubZone>()
    /**
     * True after each action that sends a command, written only through onLearnStateChanged.
     */
    val busyLiveData = MutableLiveData<Boolean>()

    // UI states: -1 closed, 0 start, 1 manual entry, 2 automatic learning, 3 learning running, 6 finished
    val uiStateLiveData = MutableLiveData(0)
    /**
     * A null value means no dialog is shown; written only through setDialogModel.
     */
    val dialogLiveData = MutableLiveData<LearnDistanceDialogModel?>()
    val progressLiveData = MutableLiveData<Boolean>()
    /**
     * Latest user message text key; onUserMessageChanged replaces it only when the position or the
     * text differs.
     */
    val miscStatusLiveData = MutableLiveData<MutableKeyedValue?>()
    val toggleLiveData: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Every event bus and timer subscription collects here so that resetSubscriptions and
     * disposeTimers can cancel them together.
     */
    private val disposables = mutableListOf<Disposable>()
    /**
     * Receives this object twice, once as the view model and once as the callback it reports
     * learning state to.
     */
    private val robotEventHandler = LearnDistanceEventHandler(this, dataManager, this)

    private val remoteRobotController = MainRobotOperation(dataManager)

    /**
     * Marks the learn-distance flow as active for the current robot serial in preferences, so
     * disposeTimers must run later to clear both values.
     */
    init {
        logDebugFor(this, "LearnDistanceViewModel: starting the LearnDistance flow")
        robotType = dataManager.localDataManager.preferences().getMeasuringSystem()
        titleResId = if (robotType != R.string.add_robot_single_one) {
            R.string.remote_learn_distance_title
        } else {
            R.string.remote_learn_distance_title_single_garden
        }
        // Shows the text for a distance of 0 until real values arrive.
        distanceLiveData.setValue(getDistanceText(0))
        // Fills zoneModelLiveData and maxSubZoneAreaIdLiveData before any action reads them; the
        // returned model is not needed here.
        getCurrentSubZoneModel()
        dataManager.localDataManager.preferences().setLearnDistanceCurrentlyActive(true)
        dataManager.localDataManager.preferences().setLearnDistanceCurrentlyActiveSerial(
            dataManager.localDataManager.robotInfo().serialNumber)
    }

    fun getSaved(): Boolean {
        return saved
    }

    fun getStartedFromDashboard(): Boolean {
        return startedFromDashboard
    }

    fun getReadyPressed(): Boolean {
        return readyPressed
    }

    /**
     * True when robotType equals the single-one resource id, which makes getDistanceText divide by
     * 100 instead of 30.
     */
    fun getRobotType(): Boolean {
        return robotType == R.string.add_robot_single_one
    }

    fun getFirstFlow(): Boolean {
        return firstFlow
    }

    /**
     * Acts only while learning is running (state 3): it sends CancelLearnDistance for the current
     * sub-zone and returns to the start state. In any other state, including null, it does
     * nothing.
     */
    private fun cancelOnStopReached() {
        val lastState = uiStateLiveData.value
        if (lastState == null || lastState != 3) return

        val subZoneModel: SubZone? = zoneModelLiveData.value
        // With no sub-zone model or no identifier, CURRENT_RC_RS_RK is used; every command method
        // below repeats this fallback.
        val zoneIdentifier = subZoneModel?.zoneIdentifier ?: RobotConstants.ZoneId.CURRENT_RC_RS_RK

        zonesRobotOperations.sendSettings(
            LearnDistance.LearnDistanceAction.CancelLearnDistance.byteValue,
            zoneIdentifier.id,
            subZoneAreaId
        )
        navigate(0)
    }

    /**
     * Sends stopRobot now and once more after 2 seconds on the main thread. The timer sits in
     * disposables, so resetSubscriptions or disposeTimers cancel the second call if they run
     * first.
     */
    private fun checkRepeatedlyLearnDistanceStatus() {
        zonesRobotOperations.stopRobot()
        logDebugFor(this, "LearnDistance Flow: checkRepeatedlyLearnDistanceStatus() called")
        disposables += Single.timer(2L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { zonesRobotOperations.stopRobot() },
                { DebugLogger.debug("LearnDistance Flow: checkRepeatedlyLearnDistanceStatus: $it") })
    }

    /**
     * Cancels every subscription, then clears the active flag and the serial that init wrote. Both
     * onStop and onCleared call it, and a second run only disposes an empty list and writes the
     * same preference values again.
     */
    private fun disposeTimers() {
        disposables.forEach {
            it.dispose()
        }
        disposables.clear()
        timerDisposable?.dispose()
        timerDisposable = null
        logDebugFor(this, "LearnDistance Flow: disposing the timers as the onCleared is not being called")
        dataManager.localDataManager.preferences().setLearnDistanceCurrentlyActive(false)
        dataManager.localDataManager.preferences().setLearnDistanceCurrentlyActiveSerial("")
    }

    /**
     * Scans zones 1 to 4 and stops at the first whose sizeId is 0. For example, if zones[2]
     * matches, it stores sub-zone id 2, reads lawn.slots[4] as a ScheduleSlot for the maximum area
     * and picks SubZone.values()[1]. If none matches, it picks SubZone.Four and leaves the maximum
     * unchanged. It needs at least five zones and, on a match, a slot at i + 2.
     */
    private fun getCurrentSubZoneModel(): SubZone? {
        val subZoneList = dataManager.localDataManager.robotModel().rsRcStartingPoints.zones
        for (i in 1..4) {
            val cuttingHeight = subZoneList[i].sizeId
            // Null sizeId entries are skipped, just like non-zero ones.
            if (cuttingHeight != null && cuttingHeight == 0) {
                val zoneMaximalAreaIndex =
                    (dataManager.localDataManager.robotModel().lawn.slots[i + 2] as ScheduleSlot).zoneId
                logDebugFor(
                    this,
                    "LearnDistance: getCurrentSubZoneModel: zoneMaximalAreaIndex = $zoneMaximalAreaIndex and the subZoneId = $i"
                )
                dataManager.localDataManager.preferences().setLearnDistanceSubZoneId(i)
                maxSubZoneAreaIdLiveData.setValue(zoneMaximalAreaIndex)
                zoneModelLiveData.setValue(SubZone.values()[i - 1])
                return zoneModelLiveData.value
            }
        }
        zoneModelLiveData.setValue(SubZone.Four)
        return zoneModelLiveData.value
    }

    /**
     * Returns true only for itemIdRt 15 with itemIdRk 32, or itemIdRt 47 with itemIdRk 25; every
     * other pair returns false.
     */
    private fun isBlockingMessage(userMessage: UserMessage): Boolean {
        val itemIdRt = userMessage.itemIdRt
        return if (itemIdRt != 15) {
            itemIdRt == 47 && userMessage.itemIdRk == 25
        } else {
            userMessage.itemIdRk == 32
        }
    }

    /**
     * Adds three subscriptions to disposables without clearing old ones, so a caller must dispose
     * first to avoid duplicate handlers, as resetSubscriptions does.
     */
    private fun listenToRobotEvents() {
        disposables += EventBus.listen(this, RobotRequestGroupCompletedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(robotEventHandler, {
                DebugLogger.debug("listenToStatusMisc: $it")
            })

        // A config event shows the progress indicator and starts the BLE reconnect check.
        subscribeToEvent(ConfigEvent::class.java) {
            progressLiveData.setValue(true)
            checkForBle()
        }

        // Only a successful connection hides progress and stops the reconnect interval; a failed
        // response leaves the timer ticking.
        subscribeToEvent(BleConnectionResponseEvent::class.java) { event ->
            if (event.isSuccess) {
                progressLiveData.setValue(false)
                timerDisposable?.dispose()
                timerDisposable = null
            }
        }
    }

    /**
     * Sets startedFromDashboard to true unless the robot's learnDistance stage is 5. In both cases
     * it then switches to automatic mode, restores the area id saved in preferences, picks the
     * sub-zone again, rebuilds the subscriptions and pushes the values into the robot model. The
     * sub-zone pick must come before updateLearnDistanceSettings, which reads its results.
     */
    fun startedFromDashboard() {
        logDebugFor(this, "LearnDistanceViewModel: startedFromDashboard() called")
        if (dataManager.localDataManager.robotModel().learnDistance.stage != 5) {
            logDebugFor(
                this,
                "LearnDistanceViewModel: startedFromDashboard() called with stage = ${dataManager.localDataManager.robotModel().learnDistance.stage}"
            )
            startedFromDashboard = true
        } else {
            logDebugFor(
                this,
                "LearnDistanceViewModel: startedFromDashboard() called with stage = ${dataManager.localDataManager.robotModel().learnDistance.stage}"
            )
            startedFromDashboard = false
        }
        operationType = MowingMode.Auto.type
        subZoneAreaId = dataManager.localDataManager.preferences().getLearnDistanceSubZoneAreaId()
        getCurrentSubZoneModel()
        resetSubscriptions()
        updateLearnDistanceSettings()
    }

    /**
     * After the delay, on the main thread, runs thenInvoke only if firstCheck still returns true.
     * The timer lives in disposables, so disposing them drops a pending action. Errors are only
     * logged.
     */
    internal fun waitAndInvoke(delaySeconds: Long, firstCheck: () -> Boolean, thenInvoke: () -> Unit) {
        disposables += Single.timer(delaySeconds, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (firstCheck()) {
                        thenInvoke()
                    }
                },
                { logDebugFor(this, it.toString()) }
            )
    }

    /**
     * Only clears the user messages through MainRobotOperation; it sends no stop command through
     * zonesRobotOperations.
     */
    fun stopRobot() {
        remoteRobotController.clearUserMessages()
    }

    /**
     * Negative input is clamped to 0, then integer-divided by 100 for the single-one type or by 30
     * otherwise. For example, 250 gives 2 in the first case and 8 in the second, formatted into
     * titleResId.
     */
    fun getDistanceText(value: Int): String {
        val distanceVal = if (value < 0) 0 else value
        return if (getRobotType()) ResourceStrings.getFormattedString(
            App.instance,
            titleResId,
            distanceVal / 100
        ) else ResourceStrings.getFormattedString(
            App.instance,
            titleResId,
            distanceVal / 30
        )
    }

    /**
     * Without a cached list, this reads robotConfig again on each call, using robotType as the
     * key.
     */
    fun getRobotAreaList(): List<*> {
        return robotAreaList ?: dataManager.localDataManager.robotModel().robotConfig.getRobotAreaList(robotType)
    }

    override fun onLearnStateChanged(busy: Boolean) {
        busyLiveData.setValue(busy)
    }

    /**
     * Delivers each event on the main thread, logs it and passes it to the callback; a null
     * callback means the event is only logged. After an error the subscription ends, as RxJava
     * stops emitting after onError, and the error is only logged as a warning.
     */
    private fun <T : Any> subscribeToEvent(clazz: Class<T>, onSubscribe: ((T) -> Unit)?) {
        disposables += EventBus.listen(this, clazz)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { event ->
                    logDebugTagged(
                        "LearnDistanceViewModel",
                        "event: $event"
                    )
                    onSubscribe?.invoke(event)
                },
                { throwable -> DebugLogger.warn("onError", throwable.toString()) }
            )
    }

    /**
     * Writes the state only when it differs, so observers are not sent the same state twice. State
     * 6 still schedules, on every call, a requestStop and a close to -1 after 3 seconds.
     */
    fun navigate(state: Int, enteredFromBackClick: Boolean = false) {
        val lastState = uiStateLiveData.value
        if (lastState == null || lastState != state) {
            logDebugFor(
                this,
                "navigate() called. learnDistanceUiState: ${uiStateLiveData.value} -> $state, enteredFromBackClick = $enteredFromBackClick"
            )
            uiStateLiveData.setValue(state)
        }
        if (state == 6) {
            waitAndInvoke(3, { true }) {
                zonesRobotOperations.requestStop()
                navigate(-1)
            }
        }
    }

    /**
     * State 0 sends CancelLearnDistance and closes the flow (-1). States 1 and 2 send the same
     * cancel and go back to 0. Every other state, including null, 3 and 6, ignores the back press.
     */
    fun onBackClicked() {
        logDebugFor(this, "onBackClicked(): called")
        val state = uiStateLiveData.value
        if (state == null || state != 0) {
            if (state == null || state != 2) {
                if (state != null && state == 1) {
                    zonesRobotOperations.sendSettings(
                        LearnDistance.LearnDistanceAction.CancelLearnDistance.byteValue,
                        (zoneModelLiveData.value?.zoneIdentifier ?: RobotConstants.ZoneId.CURRENT_RC_RS_RK).id,
                        subZoneAreaId
                    )
                    navigate(0)
                }
            } else {
                zonesRobotOperations.sendSettings(
                    LearnDistance.LearnDistanceAction.CancelLearnDistance.byteValue,
                    (zoneModelLiveData.value?.zoneIdentifier ?: RobotConstants.ZoneId.CURRENT_RC_RS_RK).id,
                    subZoneAreaId
                )
                navigate(0)
            }
        } else {
            zonesRobotOperations.sendSettings(
                LearnDistance.LearnDistanceAction.CancelLearnDistance.byteValue,
                (zoneModelLiveData.value?.zoneIdentifier ?: RobotConstants.ZoneId.CURRENT_RC_RS_RK).id,
                subZoneAreaId
            )
            navigate(-1)
        }
    }

    /**
     * Calls the parent first, then cancels all subscriptions and clears the active flags.
     */
    override fun onCleared() {
        logDebugFor(this, "LearnDistance Flow: OnCleared called")
        super.onCleared()
        disposeTimers()
    }

    /**
     * Busy stays true until onLearnStateChanged is called again with false.
     */
    fun onStopLearnDistanceClick() {
        val subZoneModel: SubZone? = zoneModelLiveData.value
        val zoneIdentifier = subZoneModel?.zoneIdentifier ?: RobotConstants.ZoneId.CURRENT_RC_RS_RK

        zonesRobotOperations.sendSettings(
            LearnDistance.LearnDistanceAction.StopLearnDistance.byteValue,
            zoneIdentifier.id,
            subZoneAreaId
        )
        onLearnStateChanged(true)
    }

    /**
     * Records that ready was pressed before sending the ready action.
     */
    fun onReadyClick() {
        readyPressed = true
        val subZoneModel: SubZone? = zoneModelLiveData.value
        val zoneIdentifier = subZoneModel?.zoneIdentifier ?: RobotConstants.ZoneId.CURRENT_RC_RS_RK

        zonesRobotOperations.sendSettings(
            LearnDistance.LearnDistanceAction.LearnDistanceReadyButton.byteValue,
            zoneIdentifier.id,
            subZoneAreaId
        )
        onLearnStateChanged(true)
    }

    /**
     * Handles only DisconnectLearnDistance: it clears the dashboard flag, hides the dialog,
     * returns to state 0 and then sends the cancel. The logged zoneId may be null, while the
     * command uses the fallback zone. Every other dialog model is ignored.
     */
    fun onLearnDistanceDialogNegativeBtnClick(learnDistanceDialogModel: LearnDistanceDialogModel) {
        when (learnDistanceDialogModel) {
            LearnDistanceDialogModel.DisconnectLearnDistance -> {
                val zoneId = zoneModelLiveData.value?.zoneIdentifier?.id
                val area = subZoneAreaId
                logDebugFor(
                    this,
                    "LearnDistance: onLearnDistanceDialogNegativeBtnClick: called with zoneId = $zoneId, area = $area"
                )
                startedFromDashboard = false
                setDialogModel(null)
                navigate(0)
                zonesRobotOperations.sendSettings(
                    LearnDistance.LearnDistanceAction.CancelLearnDistance.byteValue,
                    (zoneModelLiveData.value?.zoneIdentifier ?: RobotConstants.ZoneId.CURRENT_RC_RS_RK).id,
                    subZoneAreaId
                )
            }
            else -> {}
        }
    }

    /**
     * Station only hides the dialog; DisconnectLearnDistance also clears the dashboard flag; other
     * models are ignored.
     */
    fun onDialogDismissed(learnDistanceDialogModel: LearnDistanceDialogModel) {
        when (learnDistanceDialogModel) {
            LearnDistanceDialogModel.Station -> setDialogModel(null)
            LearnDistanceDialogModel.DisconnectLearnDistance -> {
                startedFromDashboard = false
                setDialogModel(null)
            }
            else -> {}
        }
    }

    /**
     * Sends ContinueLearnDistance for the current sub-zone and marks the flow busy.
     */
    fun onContinueClick() {
        val subZoneModel: SubZone? = zoneModelLiveData.value
        val zoneIdentifier = subZoneModel?.zoneIdentifier ?: RobotConstants.ZoneId.CURRENT_RC_RS_RK

        zonesRobotOperations.sendSettings(
            LearnDistance.LearnDistanceAction.ContinueLearnDistance.byteValue,
            zoneIdentifier.id,
            subZoneAreaId
        )
        onLearnStateChanged(true)
    }

    /**
     * Marks the sub-zone as saved, sends the confirm action and tracks the zone as created
     * automatically.
     */
    fun onRightPositionSaveClick() {
        saved = true
        val subZoneModel: SubZone? = zoneModelLiveData.value
        val zoneIdentifier = subZoneModel?.zoneIdentifier ?: RobotConstants.ZoneId.CURRENT_RC_RS_RK
        zonesRobotOperations.sendSettings(LearnDistance.LearnDistanceAction.ConfirmSaveSubZone.byteValue, zoneIdentifier.id, subZoneAreaId)
        onLearnStateChanged(true)
        analyticsEventLogger.trackEvent(ZoneEvents.ZoneTypeRequest(CreationMethod.AUTOMATICALLY, zoneIdentifier.id))
        logDebugFor(
            this,
            "LearnDistance: onRightPositionSaveClick: distance = ${distanceLiveData.value}, zoneId = ${zoneIdentifier.id.toInt()}, area = $subZoneAreaId"
        )
    }

    /**
     * Returns without effect when there is no sub-zone model or identifier. It converts the entry
     * to centimetres: the metric branch turns 3 into 300, and the feet branch adds 1 after
     * truncation. It writes sizeId and cuttingHeight into zones[id - 2], so the identifier must
     * map to 2 or more within the list. It then sends handleCommand and enters state 6, which
     * closes after 3 seconds.
     */
    fun onSetSubzoneDistanceManually(distance: Int) {
        val subZoneModel: SubZone = zoneModelLiveData.value ?: return
        val zoneIdentifier = subZoneModel.zoneIdentifier ?: return
        val subZoneList = dataManager.localDataManager.robotModel().rsRcStartingPoints.zones
        val id = zoneIdentifier.toInt()
        // Despite its name, this holds subZoneAreaId; it becomes the zone's sizeId and the second
        // handleCommand argument.
        val cuttingHeight = subZoneAreaId
        // distances for this robot type are entered in feet
        val distanceCm = ((if (robotType == 2131953513) {
            (feetToMeters(distance.toDouble()) * 100).toInt() + 1
        } else {
            (distance.toDouble() * 100).toInt()
        })).toInt()

        val zone = subZoneList[id - 2]
        zone.sizeId = cuttingHeight
        zone.cuttingHeight = distanceCm
        zonesRobotOperations.handleCommand(id, cuttingHeight, distanceCm)
        analyticsEventLogger.trackEvent(ZoneEvents.ZoneTypeRequest(CreationMethod.MANUALLY, zoneIdentifier.id))
        navigate(6)
        logDebugFor(
            this,
            "LearnDistance: onSetSubzoneDistanceManually: distanceCm = $distanceCm, zoneId = $id, zoneIdentifier = $zoneIdentifier and sizeId = $cuttingHeight"
        )
    }

    /**
     * Saves the area id and the default sub-zone id, switches to automatic mode and sends
     * DoItForMe. It then updates the model and rebuilds the subscriptions, which also stops the
     * robot now and again after 2 seconds, before entering state 2.
     */
    fun onDoItForMeClick() {
        dataManager.localDataManager.preferences().setLearnDistanceSubZoneAreaId(subZoneAreaId)
        dataManager.localDataManager.preferences().setLearnDistanceSubZoneId(defaultSubZoneNumber)
        val subZoneModel: SubZone? = zoneModelLiveData.value
        val zoneIdentifier = subZoneModel?.zoneIdentifier ?: RobotConstants.ZoneId.CURRENT_RC_RS_RK

        operationType = MowingMode.Auto.type
        zonesRobotOperations.sendSettings(
            LearnDistance.LearnDistanceAction.DoItForMeButton.byteValue,
            zoneIdentifier.id,
            subZoneAreaId
        )
        updateLearnDistanceSettings()
        resetSubscriptions()
        navigate(2)
    }

    /**
     * Saves the same preferences as onDoItForMeClick, but sends no robot command before entering
     * manual entry (state 1).
     */
    fun onManualClick() {
        dataManager.localDataManager.preferences().setLearnDistanceSubZoneAreaId(subZoneAreaId)
        dataManager.localDataManager.preferences().setLearnDistanceSubZoneId(defaultSubZoneNumber)
        val subZoneModel: SubZone? = zoneModelLiveData.value
        val zoneByte: RobotConstants.ZoneId = subZoneModel?.zoneIdentifier ?: RobotConstants.ZoneId.CURRENT_RC_RS_RK
        operationType = MowingMode.Manually.type
        updateLearnDistanceSettings()
        navigate(1)
    }

    /**
     * Sends the cancel, then closes the flow directly from any state.
     */
    fun onCancelClick() {
        val subZoneModel: SubZone? = zoneModelLiveData.value
        val zoneByte = subZoneModel?.zoneIdentifier ?: RobotConstants.ZoneId.CURRENT_RC_RS_RK

        zonesRobotOperations.sendSettings(LearnDistance.LearnDistanceAction.CancelLearnDistance.byteValue, zoneByte.id, subZoneAreaId)
        navigate(-1)
    }

    /**
     * In automatic mode, sends Continue without changing the state or the busy flag; otherwise it
     * opens manual entry.
     */
    fun onNextClick() {
        if (operationType == MowingMode.Auto.type) {
            val subZoneModel: SubZone? = zoneModelLiveData.value
            val zoneIdentifier = subZoneModel?.zoneIdentifier ?: RobotConstants.ZoneId.CURRENT_RC_RS_RK
            zonesRobotOperations.sendSettings(
                LearnDistance.LearnDistanceAction.ContinueLearnDistance.byteValue,
                zoneIdentifier.id,
                subZoneAreaId
            )
        } else navigate(1)
    }

    /**
     * Turns the 0-based picker index into a 1-based area id, so 2 becomes 3. It is saved so that
     * startedFromDashboard can restore it.
     */
    fun onZoneAreaChanged(newVal: Int) {
        val showValue = newVal + 1
        logDebugFor(
            this,
            "LearnDistance: onZoneAreaChanged() called with: newVal = $newVal but putting in the subZoneAreaId = $showValue"
        )
        subZoneAreaId = showValue
        dataManager.localDataManager.preferences().setLearnDistanceSubZoneAreaId(subZoneAreaId)
    }

    fun setLearnDistanceActive(active: Boolean) {
        dataManager.localDataManager.preferences().setLearnDistanceCurrentlyActive(active)
    }

    fun setSubZoneSaved(saved: Boolean) {
        this.saved = saved
    }

    fun setFirstFlow(firstFlow: Boolean) {
        this.firstFlow = firstFlow
    }

    /**
     * Clears the active flag here, and disposeTimers clears it again along with the serial.
     */
    fun onStop() {
        logDebugFor(this, "LearnDistance Flow: disposing the timers as the onCleared is not being called")
        setLearnDistanceActive(false)
        disposeTimers()
    }

    /**
     * Overwrites the same readyPressed flag that onReadyClick sets.
     */
    fun setWaitingForRobot(waiting: Boolean) {
        readyPressed = waiting
    }

    fun setDialogModel(learnDistanceDialogModel: LearnDistanceDialogModel?) {
        dialogLiveData.setValue(learnDistanceDialogModel)
    }

    /**
     * Reads the robot's current user message; a blocking pair cancels learning if it is running.
     * The text key is compared by position and text, so a repeat, including null against null,
     * neither updates the LiveData nor tracks analytics again.
     */
    fun onUserMessageChanged() {
        val userMessage = dataManager.localDataManager.robotModel().userMessage
        val textKey = userMessage.getTextKey(dataManager.localDataManager.robotModel().robotConfig.type)
        if (isBlockingMessage(userMessage)) {
            cancelOnStopReached()
        }

        if (textKey?.position != miscStatusLiveData.value?.position || textKey?.keys?.text != miscStatusLiveData.value?.keys?.text) {
            miscStatusLiveData.setValue(textKey)
            analyticsEventLogger.trackEvent(ErrorTypes.UserMessageError(textKey?.position.toString()))
        }
    }

    /**
     * Writes the sub-zone number (or 1), subZoneAreaId as the zone size, and the maximum area (or
     * 0 if none was found) into the robot model's learnDistance.
     */
    private fun updateLearnDistanceSettings() {
        val learnDistance = dataManager.localDataManager.robotModel().learnDistance
        val subZoneModel: SubZone? = zoneModelLiveData.value

        learnDistance.setZoneId(subZoneModel?.subZoneNumber ?: defaultSubZoneNumber)
        learnDistance.setZoneSize(subZoneAreaId)
        val availableSizeLeft = maxSubZoneAreaIdLiveData.value ?: 0
        learnDistance.setAvailableSizeLeft(availableSizeLeft)
    }

    /**
     * Disposes before listening again, so each event is handled once, then starts the stop check.
     */
    private fun resetSubscriptions() {
        disposables.forEach {
            it.dispose()
        }
        disposables.clear()
        timerDisposable?.dispose()
        timerDisposable = null
        listenToRobotEvents()
        checkRepeatedlyLearnDistanceStatus()
    }

    /**
     * Always calls unlisten, but starts the initial connection flow for the robot serial only when
     * an auth token is present.
     */
    fun startBleScan() {
        dataManager.remoteDataManager.quameVia().quameVia?.unlisten()
        if (dataManager.localDataManager.auth().token != null) {
            dataManager.remoteDataManager.quameVia().quameVia?.startInitialConnectionFlow(
                dataManager.localDataManager.robotInfo().serialNumber!!
            )
        }
    }

    /**
     * Acts only while quameVia reports a connection. It replaces any running timer with an
     * interval that fires at once and then every 10 seconds. Each tick calls startBleScan once the
     * connection is gone, and the interval runs until a successful connection event or disposal
     * stops it.
     */
    private fun checkForBle() {
        if (dataManager.remoteDataManager.quameVia().isConnected) {
            timerDisposable?.dispose()
            if (timerDisposable == null || timerDisposable!!.isDisposed) {
                timerDisposable = Observable.interval(0L, 10L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            logDebugFor(
                                this,
                                ": checkForBle():  checkLocationPermission() -> startBleScan"
                            )
                            if (!dataManager.remoteDataManager.quameVia()
                                    .isConnected
                            ) {
                                startBleScan()
                            }
                        },
                        { error ->
                            logDebugFor(
                                this,
                                ": checkForBle():  error -> ${error.message}"
                            )
                            DebugLogger.error("onError", error.toString())
                        }
                    )
            }
        }
    }

    companion object
}
