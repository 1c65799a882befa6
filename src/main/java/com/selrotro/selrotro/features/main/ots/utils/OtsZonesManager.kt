/*
 * Runs the sub-zone and main-zone sizing step of a one-time lawn setup. It reads zone slots and
 * starting points from the local data manager, sends zone sizes and distances to the robot through
 * the BLE commander, and drives the view model's navigation, status data and analytics. Robot
 * progress comes in through the OtsDataView overrides, which choose the next UI state. State
 * shared between calls: area indexes set by onZoneAreaChanged and sent as index plus one, a save
 * flag that showRobot consumes, the observing gate, and currentZone, which only resolveSubZone
 * fills and most methods read with a fallback.
 */
package com.selrotro.selrotro.features.main.ots.utils

import analytics.AnalyticsScopes
import app.analytics4.SetupStep
import app.analytics4.CreationMethod
import androidx.lifecycle.MutableLiveData
import com.selrotro.selrotro.data.constant.RobotConstants.ZoneId
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.data.model.robotmodel.ScheduleSlot as LawnZone
import com.selrotro.selrotro.data.model.robotmodel.OneTimeSetup
import com.selrotro.selrotro.data.model.robotmodel.OneTimeSetup.OneTimeSetupState
import com.selrotro.selrotro.data.model.robotmodel.SetupProgress.SetupStage as Stage
import com.selrotro.selrotro.data.model.robotmodel.SetupProgress.SetupStep as Step
import com.selrotro.selrotro.extensions.feetToMeters
import com.selrotro.selrotro.extensions.logDebugTagged
import com.selrotro.selrotro.features.App
import com.selrotro.selrotro.features.main.ots.OtsDataView
import com.selrotro.selrotro.features.main.ots.OtsViewModel
import com.selrotro.selrotro.features.main.ots.model.OtsDialogModel
import com.selrotro.selrotro.features.main.ots.model.OtsDialogType
import com.selrotro.selrotro.features.main.ots.model.OtsSubZone
import app.data.DataManager
import analytics.AnalyticsScopes.AddAnotherZoneEvent
import analytics.AnalyticsScopes.AddSubzoneEvent
import analytics.AnalyticsScopes.ContinueLearnDistanceEvent
import analytics.AnalyticsScopes.FinishLearnDistanceEvent
import analytics.AnalyticsScopes.LaunchLearnDistanceEvent
import analytics.AnalyticsScopes.LearnDistanceMethod
import analytics.AnalyticsScopes.PauseLearnDistanceEvent
import analytics.AnalyticsScopes.SaveSubzoneEvent
import analytics.AnalyticsScopes.SelectLearnDistanceMethodEvent
import analytics.AnalyticsScopes.SeparatedZoneEvent
import app.model.AreaParams
import app.zone.ZoneActions.ZoneTypeRequest
import robot.commands2.RobotBleCommander
import app.geofence.ui.ZoneConfig

class OtsZonesManager(
    private val dataManager: DataManager,
    private val zonesRobotOperation: RobotBleCommander,
    private val otsViewModel: OtsViewModel
) : OtsDataView {

    /**
     * Main zone area index chosen in the UI; updateMainZoneAreaSize sends it as sizeId plus one,
     * so index 0 goes out as 1.
     */
    private var mainZoneAreaSize = 0
    /**
     * Sub-zone area index chosen in the UI; onSaveSubZone treats 0 as unset and falls back to the
     * stored preference, and setSubZoneDistance sends it plus one.
     */
    private var subZoneAreaSize = 0
    /**
     * Raised by onSaveSubZone and cleared the first time showRobot sees sub-state 7, which then
     * shows state 313 before moving on to 314 after a delay.
     */
    private var saveRequested = false
    /**
     * While false, showRobot ignores every robot update; switchToAutoMode turns it on.
     */
    private var observing = false
    /**
     * getRobotAreaList returns this list when it is non-null and otherwise asks the robot config
     * each time.
     */
    private var cachedAreaList: List<AreaParams>? = null

    /**
     * Sub-zone being defined. Only resolveSubZone sets it, so readers fall back to
     * CURRENT_RC_RS_RK or id 0 until a resolve has run.
     */
    val currentZone = MutableLiveData<OtsSubZone>()

    /**
     * True only when the lawn type is MainPlus and the chosen main index equals mainZoneAreaLimit
     * minus one.
     */
    val mainZoneAllowed = MutableLiveData<Boolean>()

    /**
     * Label text: the odometry value in centimetres, integer-divided by 100 and put into the
     * chosen format resource.
     */
    val areaText = MutableLiveData<String>()

    /**
     * True once the reported odometry reaches 500 or more.
     */
    val largeAreaFlag = MutableLiveData<Boolean>()

    /**
     * zoneId of the lawn slot that sits two places after the first undefined sub-zone, published
     * by resolveSubZone.
     */
    val maxAreaIndex = MutableLiveData<Int>()

    /**
     * Used in isMaxAreaSizeReached as a one-based index into the robot area list to find the total
     * area allowed.
     */
    private val maxMainZoneAreaId = dataManager.localDataManager.robot.robotConfig.getRksMainZoneMaxAreaId()
    val mainZoneAreaLimit = maxMainZoneAreaId

    /**
     * Loaded from preferences and updated by the switch methods. resolveSubZone and
     * setSubZoneDistance read learnSetup.zoneMode instead of this field.
     */
    private var zoneMode = dataManager.localDataManager.preferencesStore.getOtsSubZoneDistanceMethodSelected()

    // Area unit string resource and the matching label format resource
    private var areaRes = 2131953521
    private var areaTitleResId = 2131951824

    /**
     * The measuring system preference replaces the default unit. Only the default unit id maps to
     * its paired format; any other value selects the alternative format. The label then starts at
     * zero.
     */
    init {
        areaRes = dataManager.localDataManager.preferencesStore.getMeasuringSystem()
        areaTitleResId = when (areaRes) {
            2131953521 -> 2131951824
            else -> 2131951823
        }
        areaText.setValue(formatAreaLabel(0))
    }

    /**
     * Scans starting-point zones 1 to 4 for the first one with sizeId 0. Zone index i maps to
     * OtsSubZone entry i minus 1 and to lawn slot i plus 2; for example, an empty zones[2] selects
     * entry 1 and reads slots[4].
     */
    private fun resolveSubZone(): OtsSubZone? {
        val zones = dataManager.localDataManager.robot.rsRcStartingPoints.zones
        val manual = otsViewModel.learnSetup.zoneMode == DistanceMode.Manually.type

        for (i in 1 until 5) {
            if (zones[i].sizeId == 0) {
                val zoneMaximalAreaIndex = dataManager.localDataManager.robot.lawn.slots[i + 2].zoneId
                logDebugTagged(TAG, "getCurrentSubZoneModel: zoneMaximalAreaIndex = $zoneMaximalAreaIndex")
                // In manual mode, a lawn slot with zoneId 0 means no area is left for this
                // sub-zone. The method then returns null instead of selecting a zone.
                if (!manual || zoneMaximalAreaIndex != 0) {
                    maxAreaIndex.setValue(zoneMaximalAreaIndex)
                    currentZone.setValue(OtsSubZone.values()[i - 1])
                } else {
                    val range = 301..314
                    val res = otsViewModel.otsUiState.value
                    // Navigates to 310 only when the UI is already in the 301 to 314 range; a null
                    // or out-of-range state just yields null.
                    if (res != null && range.contains(res)) {
                        logDebugTagged(TAG, "getCurrentSubZoneModel: navigate to SEPARATE_ZONE")
                        otsViewModel.navigateTo(310)
                    }
                    return null
                }
                return currentZone.value!!
            }
        }
        // When all four sub-zones already have a size, the last entry is chosen so callers still
        // get a zone.
        currentZone.setValue(OtsSubZone.Four)
        return currentZone.value!!
    }

    private fun formatAreaLabel(odometryCm: Int): String {
        // Negative odometry is shown as zero; otherwise the integer division truncates, so 1234
        // displays as 12.
        val safeValue = if (odometryCm < 0) 0 else odometryCm
        return ResourceStrings.getFormattedString(App.instance, areaTitleResId, safeValue / 100)
    }

    fun startAutomaticLearn() {
        // For the first sub-zone, auto mode is turned on. If SubZonePicker reports that it showed
        // a requirements screen, the learn is not launched.
        if(currentZone.value == OtsSubZone.One) {
            otsViewModel.setAutoEnabled(true)
            if(SubZonePicker.showOtsRequirements(dataManager, OneTimeSetupState.Learn, otsViewModel))
                return
        }
        val zoneIdentifier: ZoneId = currentZone.value?.zoneIdentifier ?: ZoneId.CURRENT_RC_RS_RK
        otsViewModel.logAnalyticsEvent(
            LaunchLearnDistanceEvent(
                zoneIdentifier.id,
                SetupStep.LAWN_SETTINGS.string
            )
        )
        // Status is set only after the launch analytics event; the zone identifier falls back to
        // CURRENT_RC_RS_RK when no zone is resolved.
        otsViewModel.setOtsStatusData(Stage.LawnAutomaticLearn, Step.LearnDistanceReady, zoneIdentifier)
    }

    fun getMainZoneAreaSize() = mainZoneAreaSize

    fun getCurrentZoneMode() = zoneMode

    fun isObserving() = observing

    fun setObserving(observing: Boolean) {
        this.observing = observing
    }

    /**
     * areaInMeters is only logged. The size actually sent comes from mainZoneAreaSize as last set
     * by onZoneAreaChanged.
     */
    fun onMainZoneGetStarted(areaInMeters: Int) {
        logDebugTagged(TAG, "onMainZoneAreaGetStartedClicked() called with: areaInMeters = $areaInMeters")
        updateMainZoneAreaSize()
        otsViewModel.navigateTo(-1)
    }

    fun onLearnPaused() {
        val zoneIdentifier: ZoneId = currentZone.value?.zoneIdentifier ?: ZoneId.CURRENT_RC_RS_RK
        // Logs a continue event tagged "Paused", then moves the learn status to the continue step
        // for the same zone.
        otsViewModel.logAnalyticsEvent(ContinueLearnDistanceEvent("Paused", zoneIdentifier.id, SetupStep.LAWN_SETTINGS.string))
        otsViewModel.setOtsStatusData(Stage.LawnAutomaticLearn, Step.LearnDistanceContinue, zoneIdentifier)
    }

    /**
     * Flags the save so the next sub-state 7 from the robot shows the intermediate screen first.
     */
    fun onSaveSubZone() {
        saveRequested = true
        val zoneIdentifier: ZoneId = currentZone.value?.zoneIdentifier ?: ZoneId.CURRENT_RC_RS_RK
        var saveValue = subZoneAreaSize
        // With no index chosen in this session, the area id stored by switchToAutoMode is used
        // instead.
        if (saveValue == 0) {
            saveValue = dataManager.localDataManager.preferencesStore.getOtsSubZoneAreaId()
        }
        val analyticsMethod = if (zoneMode == DistanceMode.Manually.type) LearnDistanceMethod.MANUALLY else LearnDistanceMethod.AUTOMATICALLY
        otsViewModel.logAnalyticsEvent(
            SaveSubzoneEvent(
                zoneIdentifier.id,
                analyticsMethod,
                SetupStep.LAWN_SETTINGS.string
            )
        )
        // The size is passed as index plus one, the same offset used for zone commands; for
        // example, stored index 2 is sent as 3.
        otsViewModel.setOtsStatusData(Stage.LawnAutomaticLearn, Step.LearnDistanceSaveSubZone, zoneIdentifier, saveValue + 1)
        otsViewModel.logEvent(ZoneTypeRequest(CreationMethod.AUTOMATICALLY, zoneIdentifier.id))
    }

    fun onSeparatedZoneChanged(enabled: Boolean) {
        logDebugTagged(TAG, "onSeparatedZoneClick() called with: haveSeparatedZone = $enabled")
        val zoneId = ZoneId.SEPARATE_A
        // Sends SEPARATE_A with value 1 to enable or 0 to disable and a zero third argument. A
        // loading dialog is then shown while inProgress is cleared.
        zonesRobotOperation.handleCommand(zoneId.toInt(), if (enabled) 1 else 0, 0)
        otsViewModel.showLoadingDialog(true)
        otsViewModel.inProgress.value = false
        otsViewModel.logAnalyticsEvent(
            SeparatedZoneEvent(
                if (enabled) "On" else "Off",
                SetupStep.LAWN_SETTINGS.string
            )
        )
    }

    /**
     * Returns without doing anything when no sub-zone is resolved. zoneId minus 2 picks the
     * starting-point slot, so zone id 3 updates zones[1].
     */
    fun setSubZoneDistance(distanceCm: Int) {
        val zoneIdentifier = currentZone.value?.zoneIdentifier ?: return
        val isManualMode = otsViewModel.learnSetup.zoneMode == DistanceMode.Manually.type
        val subzones = dataManager.localDataManager.robot.rsRcStartingPoints.zones
        val zoneId = zoneIdentifier.toInt()
        val newSizeId = subZoneAreaSize + 1
        val zoneIndex = zoneId - 2
        // Feet input is converted to meters before scaling to centimeters
        val safeCutHeightCm = if (areaRes == 2131953513) {
            1 + (feetToMeters(distanceCm.toDouble()) * 100).toInt()
        } else {
            (distanceCm.toDouble() * 100).toInt()
        }
        // The local model is updated before the command, so the counts checked below already
        // include this zone.
        subzones[zoneIndex].apply {
            sizeId = newSizeId
            cuttingHeight = safeCutHeightCm
        }

        zonesRobotOperation.handleCommand(zoneId, newSizeId, safeCutHeightCm)
        otsViewModel.logAnalyticsEvent(
            SaveSubzoneEvent(
                zoneIdentifier.id,
                LearnDistanceMethod.MANUALLY,
                SetupStep.LAWN_SETTINGS.string
            )
        )
        otsViewModel.logEvent(ZoneTypeRequest(CreationMethod.MANUALLY, zoneIdentifier.id))
        // The app navigates to 313 in every case; the checks below may then override this with
        // 310.
        otsViewModel.navigateTo(313)

        logDebugTagged(
            TAG,
            "onSetSubzoneDistanceManually: distanceCm = $safeCutHeightCm, zoneId = $zoneId, zoneIdentifier = $zoneIdentifier"
        )

        // Both checks read shared robot data: canAddSubZones looks at the starting points, and
        // isMaxAreaSizeReached looks at the lawn slots.
        val canAddResult = canAddSubZones()
        val reachedLimitResult = isMaxAreaSizeReached()
        logDebugTagged(TAG, "onSetSubzoneDistanceManually: canAddSubZones = $canAddResult, reachedLimit = $reachedLimitResult")

        // Only in manual mode does the app stop observing and go to 310, either when four
        // sub-zones are defined or when the area budget is used up.
        if (isManualMode && (!canAddResult || reachedLimitResult)) {
            otsViewModel.learnSetup.setObserving(false)
            otsViewModel.navigateTo(310)
        }
    }

    fun switchToAutoMode() {
        zoneMode = DistanceMode.Auto.type
        dataManager.localDataManager.preferencesStore.setOtsSubZoneDistanceMethodSelected(DistanceMode.Auto.type)
        // Saves the current sub-area index so that a later onSaveSubZone with no fresh selection
        // can fall back to it.
        dataManager.localDataManager.preferencesStore.setOtsSubZoneAreaId(subZoneAreaSize)
        var mode = currentZone.value?.zoneIdentifier
        if(mode == null)
            mode = ZoneId.CURRENT_RC_RS_RK
        // The first sub-zone counts as choosing a method; later zones are logged as adding a
        // sub-zone.
        if(currentZone.value == OtsSubZone.One) {
            otsViewModel.setAutoEnabled(true)
            otsViewModel.logAnalyticsEvent(
                SelectLearnDistanceMethodEvent(
                    LearnDistanceMethod.AUTOMATICALLY,
                    SetupStep.LAWN_SETTINGS.string
                )
            )
        }
        else
            otsViewModel.logAnalyticsEvent(
                AddSubzoneEvent(
                    LearnDistanceMethod.AUTOMATICALLY,
                    SetupStep.LAWN_SETTINGS.string
                )
            )
        otsViewModel.setOtsStatusData(Stage.LawnAutomaticLearn, Step.LearnDistanceSelect, mode)
        otsViewModel.navigateTo(303)
        // Observing is turned on last, so showRobot starts acting on robot updates only after the
        // new status and screen are set.
        setObserving(true)
    }

    /**
     * Unlike switchToAutoMode, this leaves the observing flag and the stored area id untouched.
     */
    fun switchToManualMode() {
        zoneMode = DistanceMode.Manually.type
        dataManager.localDataManager.preferencesStore.setOtsSubZoneDistanceMethodSelected(DistanceMode.Manually.type)
        if(currentZone.value == OtsSubZone.One)
        otsViewModel.logAnalyticsEvent(
            SelectLearnDistanceMethodEvent(
                LearnDistanceMethod.MANUALLY,
                SetupStep.LAWN_SETTINGS.string
            )
        )
        else
            otsViewModel.logAnalyticsEvent(
                AddSubzoneEvent(
                    LearnDistanceMethod.MANUALLY,
                    SetupStep.LAWN_SETTINGS.string
                )
            )
        otsViewModel.setOtsStatusData(Stage.LawnManualDefines)
        otsViewModel.navigateTo(302)
    }

    fun onZoneAreaChanged(zoneType: ZoneKind, newValue: Int){
        logDebugTagged(
            TAG,
            "onZoneAreaChanged() called with: zoneType = $zoneType, newVal = $newValue"
        )
        when (zoneType) {
            ZoneKind.Main -> {
                // Reacts only when the value changes, so sending the same index again does not
                // recompute mainZoneAllowed. For example, with a limit of 5, only index 4 on a
                // MainPlus lawn sets it to true.
                if (mainZoneAreaSize != newValue) {
                    val isMainPlus = otsViewModel.lawnType.value == ZoneType.MainPlus
                    val reachedLimit = newValue == mainZoneAreaLimit - 1
                    mainZoneAllowed.setValue(isMainPlus && reachedLimit)
                    mainZoneAreaSize = newValue
                }
            }
            ZoneKind.Sub -> {
                if (subZoneAreaSize != newValue) {
                    subZoneAreaSize = newValue
                }
            }
            else -> { /* no-op */ }
        }
    }

    /**
     * Builds a boundary-using MAIN ZoneConfig with sizeId set to the main index plus one and sends
     * it to the robot.
     */
    fun updateMainZoneAreaSize() {
        val zoneId = ZoneId.MAIN
        val zoneIdInt = zoneId.toInt()
        val zone = ZoneConfig().apply {
            this.zoneId = zoneId
            zoneType = ZoneConfig.ZoneKind.MAIN
            sizeId = mainZoneAreaSize + 1
            useBoundary = true
        }
        zonesRobotOperation.sendZoneCommand(zoneIdInt, zone, true)
        logDebugTagged(TAG, "updateMainZoneAreaSize: zone = $zone")
    }

    /**
     * Ignores the flag and restarts the robot process by stopping and then starting it.
     */
    override fun setWifiEnabled(enabled: Boolean) {
        logDebugTagged(TAG, "onSetZonePropertiesResult() called")
        zonesRobotOperation.requestStop()
        zonesRobotOperation.requestStart()
    }

    /**
     * Maps the robot's sub-state to a screen and also updates the area label and large-area flag.
     * Sub-states not listed here leave navigation unchanged.
     */
    override fun showRobot(lawnConfig: OneTimeSetup) {
        if (!observing)
            return

        areaText.setValue(formatAreaLabel(lawnConfig.odometryInCm))
        largeAreaFlag.setValue(lawnConfig.odometryInCm >= 500)

        when (lawnConfig.subState) {
            0 -> otsViewModel.navigateTo(301)
            11, 6 -> otsViewModel.navigateTo(312)
            2 -> {
                // For the first sub-zone, and only after started3 is set, auto mode is turned off
                // and the Station dialog is shown.
                if (currentZone.value == OtsSubZone.One && otsViewModel.started3) {
                    otsViewModel.setAutoEnabled(false)
                    otsViewModel.showSelectedItem(OtsDialogModel.Station)
                }
            }

            5 -> otsViewModel.navigateTo(311)

            3 -> otsViewModel.navigateTo(303)

            7 -> {
                // The robot is stopped unless the UI is already at 314.
                if (otsViewModel.otsUiState.value != 314) zonesRobotOperation.requestStop()

                if (saveRequested) {
                    saveRequested = false
                    otsViewModel.navigateTo(313)
                    otsViewModel.navigateAfterDelay(314)
                } else {
                    otsViewModel.navigateTo(314)
                }
            }

            8 -> {
                if (otsViewModel.otsUiState.value != 314) zonesRobotOperation.requestStop()
                // Stays on 303 if already there; any other state returns to 301.
                if(otsViewModel.otsUiState.value != 303)
                    otsViewModel.navigateTo(301)
            }

            9 -> otsViewModel.setOtsMessage(OtsDialogType.TooClose)
        }
    }

    override fun setZoneEnabled(enabled: Boolean) {
        logDebugTagged(TAG, "onGetZonesPropertiesResult() called")

        // The robot's zone properties have arrived, so the current sub-zone and its area index are
        // recomputed.
        resolveSubZone()
    }


    override fun setScheduleEnabled(enabled: Boolean) {
        logDebugTagged(TAG, "onDefineZoneResult() called")
        // Does nothing when no zone is resolved. Otherwise it resends the locally stored config
        // for that zone, using the same zone id minus 2 index.
        val zoneIdentifier = currentZone.value?.zoneIdentifier ?: return
        val zoneIdInt = zoneIdentifier.toInt()
        val subzones = dataManager.localDataManager.robot.rsRcStartingPoints.zones
        val zoneConfig = subzones[zoneIdInt - 2]

        zonesRobotOperation.sendZoneCommand(zoneIdInt, zoneConfig, true)
    }

    override fun setMowingEnabled(enabled: Boolean) {
        logDebugTagged(TAG, "onGetMaxAllowedSubZoneAreaResult() called")

        // Continues only during the Learn or Manual setup steps on a MainPlus lawn.
        val isInstallerMode =
            otsViewModel.currentOtsStep() == OneTimeSetupState.Learn || otsViewModel.currentOtsStep() == OneTimeSetupState.Manual

        val isPlusArea = (otsViewModel.lawnType.value == ZoneType.MainPlus)

        if (!(isInstallerMode && isPlusArea))
            return

        val canAddResult = canAddSubZones()
        val maxAreaSizeReached = isMaxAreaSizeReached()
        logDebugTagged(
            TAG,
            "onGetMaxAllowedSubZoneAreaResult: canAddSubZones = $canAddResult, maxAreaSizeReached = $maxAreaSizeReached"
        )

        // Continues only while fewer than four sub-zones are defined and the area budget still has
        // room.
        if (!(canAddResult && !maxAreaSizeReached)) {
            return
        }

        // A null result means manual mode found no area left; resolveSubZone has already handled
        // navigation in that case.
        resolveSubZone() ?: return

        if (otsViewModel.currentOtsStep() == OneTimeSetupState.Manual) {
            logDebugTagged(
                TAG,
                "onGetMaxAllowedSubZoneAreaResult: maxAreaSizeReached = $maxAreaSizeReached, uiState = ${otsViewModel.otsUiState.value}"
            )
            if (maxAreaSizeReached) {
                logDebugTagged(TAG, "onGetMaxAllowedSubZoneAreaResult: navigate to SEPARATE_ZONE")
                setObserving(false)
                otsViewModel.navigateTo(310)
            } else if (otsViewModel.isUiState(313)) {
                logDebugTagged(TAG, "onGetMaxAllowedSubZoneAreaResult: navigate to SUB_ZONE_ADD_ANOTHER")
                otsViewModel.navigateTo(314)
            }
        }
    }

    /**
     * Collects the ids of zones with a positive sizeId, skipping id 2 and entries whose size or id
     * is null. Only those zones are sent.
     */
    override fun setSaveEnabled(enabled: Boolean) {
        val definedZoneIdList = mutableListOf<Int>()
        val zones = dataManager.localDataManager.robot.rsRcStartingPoints.zones
        zones.forEach{
            it.sizeId?.let { sizeId ->
                if(sizeId > 0) {
                    it.zoneId?.let { id ->
                        if (id.toInt() != 2)
                            definedZoneIdList.add(id.toInt())
                    }
                }
            }
         }
        zonesRobotOperation.sendZones(zones.filter { it.zoneId?.toInt() in definedZoneIdList }.toMutableList())
    }

    override fun onSaveClicked() {
        if(otsViewModel.otsUiState.value != 312) {
            // For any state other than 312, navigates to 310 without removing the fragment, and
            // only when SubZonePicker.firstDigit of the state is below 4. A null state is treated
            // as 3.
            if (SubZonePicker.firstDigit(otsViewModel.otsUiState.value ?: 3) < 4)
                otsViewModel.navigateTo(
                    310,
                    enableRemoveFragment = false
                )
        }
        else {
            // From 312 the app shows 313 and stops the robot, then moves to 310 after a delay.
            otsViewModel.navigateTo(313)
            zonesRobotOperation.requestStop()
            otsViewModel.navigateAfterDelay(310)
        }
    }

    override fun showRobotModel(lawnConfig: OneTimeSetup) { }

    fun canAddSubZones(): Boolean {
        val definedSubZones = countDefinedSubZones()
        // Allows a new sub-zone while fewer than four of starting-point zones 1 to 4 have a
        // non-zero sizeId.
        return definedSubZones < 4
    }

    fun onEndSubZonesConfirmed(updateMainArea: Boolean) {
        logDebugTagged(
            TAG,
            "onEndSubZonesDialogPositiveClick() called with: updateMainArea = $updateMainArea"
        )
        // Manual mode goes to 310 and removes the fragment only when the main area is not being
        // updated. Auto mode finishes the learn status instead.
        if (zoneMode == DistanceMode.Manually.type)
            otsViewModel.navigateTo(310, enableRemoveFragment = !updateMainArea)
        else
            otsViewModel.setOtsStatusData(Stage.LawnAutomaticLearn, Step.LearnDistanceFinish)
        if (updateMainArea)
            // Resends the main zone size, as index plus one, after the user confirms.
            updateMainZoneAreaSize()
        val zoneIdentifier: Byte = currentZone.value?.zoneIdentifier?.id ?: 0
        val analyticsMethod = if (zoneMode == DistanceMode.Manually.type) LearnDistanceMethod.MANUALLY else LearnDistanceMethod.AUTOMATICALLY
        otsViewModel.logAnalyticsEvent(
            FinishLearnDistanceEvent(
                zoneIdentifier,
                analyticsMethod,
                SetupStep.LAWN_SETTINGS.string
            )
        )
        // Always ends by moving the status to the separated-zone stage, after the finish analytics
        // event.
        otsViewModel.setOtsStatusData(Stage.SeparatedZone)
    }

    fun countDefinedSubZones(): Int {
        var definedZoneCounter = 0
        val zones = dataManager.localDataManager.robot.rsRcStartingPoints.zones
        // Index 0 is not a sub-zone and is skipped; only indexes 1 to 4 are counted.
        for (i in  1 until 5) {
            // A zone without a size counts as defined
            if (zones[i].sizeId != 0) definedZoneCounter++
        }
        return definedZoneCounter
    }

    /**
     * Area entries come in the unit currently selected in areaRes.
     */
    fun getRobotAreaList(): List<AreaParams>? {
        return cachedAreaList
            ?: dataManager.localDataManager.robot.robotConfig.getRobotAreaList(areaRes)
    }

    fun isMaxAreaSizeReached(): Boolean {
        // Any lawn slot with zoneId 0 counts as the limit being reached, before any area is
        // summed.
        for (item in  dataManager.localDataManager.robot.lawn.slots ) {
            if(item.zoneId == 0) {
                logDebugTagged(TAG, "isMaxAreaSizeReached: item.zoneId == 0")
                return true
            }
        }


        // The allowed total is the entry at maxMainZoneAreaId minus one. When no area list exists,
        // the allowed total is Int.MAX_VALUE, so only the slot check above can return true.
        val maxRobotArea = getRobotAreaList()?.get(maxMainZoneAreaId - 1)?.area ?: Int.MAX_VALUE
        var sumSubZonesArea = 0

        for (zone:LawnZone in dataManager.localDataManager.robot.lawn.slots) {
            logDebugTagged(TAG, "isMaxAreaSizeReached: LawnZone: " + zone.getDayOfWeek())

            // getDayOfWeek is used as a one-based area index. Zero, or an index past the list end,
            // adds nothing; for example, indexes 2 and 3 with areas 400 and 700 add up to 1100.
            var areaInCm = if(zone.getDayOfWeek() > 0)
                getRobotAreaList()?.getOrNull(zone.getDayOfWeek() - 1)?.area ?: 0
            else 0
            sumSubZonesArea += areaInCm
        }
        // Reaching the limit exactly counts as full: an allowed total of 1000 against a sum of
        // 1000 returns true.
        if (maxRobotArea <= sumSubZonesArea) {
            logDebugTagged(TAG, "isMaxAreaSizeReached: " + maxRobotArea + " <= " + sumSubZonesArea)
            return true
        } else {
            logDebugTagged(TAG, "isMaxAreaSizeReached: maxRobotArea = ${maxRobotArea}, sumSubZonesArea = $sumSubZonesArea")
            return false
        }
    }

    /**
     * Adding another zone goes back to 301 in manual mode. In auto mode it restarts observing,
     * sets the "another" step and starts the robot.
     */
    fun onAddAnotherSubZone(addAnotherClicked: Boolean) {
        if (addAnotherClicked) {
            val analyticsMethod = if (zoneMode == DistanceMode.Manually.type) LearnDistanceMethod.MANUALLY else LearnDistanceMethod.AUTOMATICALLY
            otsViewModel.logAnalyticsEvent(AddAnotherZoneEvent(analyticsMethod, SetupStep.LAWN_SETTINGS.string))
            if (zoneMode == DistanceMode.Manually.type) {
                otsViewModel.navigateTo(301)
            } else {
                otsViewModel.learnSetup.setObserving(true)
                otsViewModel.setOtsStatusData(Stage.LawnAutomaticLearn, Step.LearnDistanceAnother)
                zonesRobotOperation.requestStart()
            }
        } else {
            // Declining stops observing, opens the end-of-sub-zones dialog and logs the finish
            // event with zone id 0 when no zone is resolved.
            otsViewModel.learnSetup.setObserving(false)
            otsViewModel.showSelectedItem(OtsDialogModel.EndSubZones)
            val zoneIdentifier: Byte = currentZone.value?.zoneIdentifier?.id ?: 0
            val analyticsMethod = if (zoneMode == DistanceMode.Manually.type) LearnDistanceMethod.MANUALLY else LearnDistanceMethod.AUTOMATICALLY
            otsViewModel.logAnalyticsEvent(
                FinishLearnDistanceEvent(
                    zoneIdentifier,
                    analyticsMethod,
                    SetupStep.LAWN_SETTINGS.string
                )
            )
        }
    }

    fun onStopFromApp(){
        val zoneIdentifier: Byte = currentZone.value?.zoneIdentifier?.id ?: 0
        // Logs a pause with zone id 0 when no zone is resolved, then sets the stop-from-app learn
        // step.
        otsViewModel.logAnalyticsEvent(PauseLearnDistanceEvent(zoneIdentifier, SetupStep.LAWN_SETTINGS.string))
        otsViewModel.setOtsStatusData(Stage.LawnAutomaticLearn, Step.LearnDistanceStopFromApp)
    }

    fun onTooClose() {
        otsViewModel.setOtsMessage(OtsDialogType.TooClose)
    }

    companion object {
        private const val TAG = "OTSZonesManager"
    }
}
