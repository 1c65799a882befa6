/*
 * Keeps an edited ("working") and a "saved" copy of the weekly schedule, the per-zone mowing
 * intensities, the schedule-enabled flag and the extra mowing time, so edits can be compared,
 * described or thrown away. `initialize2` must run first. It loads both sides from the data
 * manager's local mower data: the weekly program, then default intensities overwritten by lawn
 * slot values, then telemetry flags. Before that, the saved program is an empty `WeeklyProgram`
 * and the maps are empty. Setters mostly touch the working side. `hasChanges` and
 * `describeChanges` compare the two sides. `discardChanges` copies saved values back, and
 * `applyIncomingRobotDataHack` can promote working values to saved.
 */
package app.stats

import app.data.DataManager
import com.selrotro.selrotro.data.constant.RobotConstants.Intensity
import com.selrotro.selrotro.data.constant.RobotConstants.ZoneId
import com.selrotro.selrotro.data.model.robotmodel.WeeklyProgram
import com.selrotro.selrotro.extensions.logDebugFor
import com.selrotro.selrotro.extensions.logDebugTagged
import com.selrotro.selrotro.extensions.toBinaryPadded

/**
 * Holds working copies of schedule settings while editing, next to their saved versions,
 * so that changes can be described or discarded.
 */
class WeeklyProgramTempParams {
    /**
     * This stays null until telemetry is read. Comparisons treat null as its own value, so null
     * against false counts as a difference.
     */
    private var scheduleEnabled: Boolean? = null
    private var savedScheduleEnabled: Boolean? = null
    private var extraMowingTime: Int? = null
    private var savedExtraMowingTime: Int? = null
    private var savedProgram = WeeklyProgram()
    /**
     * This becomes true only at the end of `initialize2` and is never reset. It switches
     * `initialize2` to its short path.
     */
    private var initialized = false

    fun getScheduleEnabled(): Boolean? {
        return scheduleEnabled
    }

    fun setScheduleEnabled(workingScheduleEnabled: Boolean?) {
        this.scheduleEnabled = workingScheduleEnabled
    }

    fun getExtraMowingTime(): Int? {
        return extraMowingTime
    }

    fun setExtraMowingTime(workingExtraMowingTime: Int?) {
        this.extraMowingTime = workingExtraMowingTime
    }

    /**
     * This returns the live working instance, so callers' edits change it directly.
     * `weeklyProgram` returns the same object.
     */
    fun getWorkingProgram(): WeeklyProgram {
        return workingProgram
    }

    /**
     * Only `initialize2` sets this to true. It is never cleared here.
     */
    var needsSync: Boolean = true

    private val workingProgram = WeeklyProgram()
    val weeklyProgram get() = workingProgram

    /**
     * Map of zone ID -> Intensity for in progress changes.
     * Persisted changes are kept in [savedIntensiveMowing] until committed.
     */
    private val workingIntensiveMowing = mutableMapOf<ZoneId, Intensity>()
    private val savedIntensiveMowing = mutableMapOf<ZoneId, Intensity>()

    fun getWorkingIntensiveMowing(): Map<ZoneId, Intensity> {
        // This returns the mutable map itself, viewed as read-only. Later writes show through it.
        return workingIntensiveMowing
    }

    private fun fillDefaults(map: MutableMap<ZoneId, Intensity>) {
        // One intensity is used for all five zones. Both maps then hold the same keys before lawn
        // data arrives, which keeps map equality and `discardChanges` aligned.
        val defaultIntensity = Intensity.fromSavedValue(0)
        map[ZoneId.MAIN] = defaultIntensity
        map[ZoneId.SUB_1] = defaultIntensity
        map[ZoneId.SUB_2] = defaultIntensity
        map[ZoneId.SUB_3] = defaultIntensity
        map[ZoneId.SUB_4] = defaultIntensity
    }

    /**
     * Load the intensity of each lawn zone into the working and saved maps.
     */
    private fun loadLawnZones(dataManager: DataManager) {
        val zones = dataManager.localDataManager.mowerData.lawn.slots
        for (zone in zones) {
            // A slot without a mode is skipped, so that zone keeps its default.
            val id = zone.mode ?: continue
            // The working side converts `duration` with `fromValue` and the saved side with
            // `fromSavedValue`.
            workingIntensiveMowing[id] = Intensity.fromValue(zone.duration)
            savedIntensiveMowing[id] = Intensity.fromSavedValue(zone.duration)
        }
    }

    /**
     * Restore values from saved data, discarding in-progress changes.
     */
    fun discardChanges() {
        workingProgram.copyFrom(savedProgram)
        // Only keys present in the saved map are copied back. After `initialize2` both maps hold
        // the same keys.
        savedIntensiveMowing.forEach { (id, value) -> workingIntensiveMowing[id] = value }
        scheduleEnabled = savedScheduleEnabled
        extraMowingTime = savedExtraMowingTime
    }

    fun applyIncomingRobotDataHack(
        weeklyProgram: WeeklyProgram,
        updateSaved: Boolean
    ) {
        workingProgram.copyFrom(weeklyProgram)
        // With `updateSaved` false only the working program changes. The other working fields keep
        // their edits.
        if (updateSaved) {
            savedProgram.copyFrom(weeklyProgram)
            // The working values become the saved ones as well
            for (entry in workingIntensiveMowing) {
                // The saved intensities take the current working values, not values from
                // `weeklyProgram`.
                savedIntensiveMowing[entry.key] = entry.value
            }
            savedScheduleEnabled = scheduleEnabled
            savedExtraMowingTime = extraMowingTime
        }
    }

    fun setExtraTempParamsFromPolling(dataManager: DataManager) {
        // Working and saved are set from the same telemetry, so these two fields show no pending
        // change right after this call.
        scheduleEnabled = dataManager.localDataManager.mowerData.telemetry.scheduleEnabled
        savedScheduleEnabled = dataManager.localDataManager.mowerData.telemetry.scheduleEnabled
        extraMowingTime = dataManager.localDataManager.mowerData.telemetry.extraMowingTime
        savedExtraMowingTime = dataManager.localDataManager.mowerData.telemetry.extraMowingTime
    }

    /**
     * Describes which kinds of unsaved changes exist between the working and saved state.
     */
    fun describeChanges(): String {
        // An empty string means no changes. Otherwise the names are joined with " + ". For
        // example, if the enabled flag and the intensity map differ, the result is
        // "Scheduler_Toggle + Intensive_Mowing_Toggle".
        var hasChanges = ""

        if (hasChanges() == true) {
            // The three finer program checks run only when the programs differ as a whole.
            if (workingProgram != savedProgram) {
                if (workingProgram.isEnabled != savedProgram.isEnabled) {
                    hasChanges += "Scheduler_Toggle + "
                }
                if (workingProgram.isActivityMapChanged(savedProgram)) {
                    hasChanges += "Working_Days + "
                }
                if (workingProgram.isActiveTimeChanged(savedProgram)) {
                    hasChanges += "Working_Hours + "
                }
            }

            if (workingIntensiveMowing != savedIntensiveMowing) {
                hasChanges += "Intensive_Mowing_Toggle + "
            }

            if (extraMowingTime != savedExtraMowingTime) {
                hasChanges += "Extra_Mowing_Time + "
            }

            // Remove the last " + "
            hasChanges = hasChanges.removeSuffix(" + ")
        }

        return hasChanges
    }

    fun hasChanges(): Boolean {
        // Maps compare entry by entry through `Map` equality. Extra mowing time is not part of
        // this test.
        return workingProgram != savedProgram
                || workingIntensiveMowing != savedIntensiveMowing
                || scheduleEnabled != savedScheduleEnabled
    }

    /**
     * Turns off the second working period and collapses the first one.
     */
    fun disableScheduling() {
        val program = workingProgram
        // The activity map and enabled flag are left unchanged.
        program.isActive2 = false

        // The first period ends where it starts
        program.active1To = program.active1From
    }


    fun setWorkingHours(
        active1From: Int,
        active1To: Int,
        active2From: Int,
        active2To: Int
    ) {
        // The four values are written as given, with no range or order checks.
        val program = workingProgram
        program.active1From = active1From
        program.active1To = active1To
        program.active2From = active2From
        program.active2To = active2To
    }


    /**
     * Flips the bit of the given day in the working program's activity map.
     */
    fun toggleDayOfWeek(dayOfWeek: Int) { // selrotro dayOfWeek = 1 - 7
        val programActivityMap = workingProgram.programActivityMap
        // Kotlin's infix `shl` binds more loosely than minus, so this shifts by `dayOfWeek - 1`.
        // For example, day 3 gives `1 shl 2 = 4` (binary 100).
        val day = 0x01 shl dayOfWeek - 1 // 00000001 // offset
        // XOR flips just that bit, so toggling the same day twice restores the map. For example, 5
        // (101) xor 4 gives 1 (001).
        workingProgram.programActivityMap = programActivityMap xor day

        // This logs the map as it was before the flip, padded to 7 binary digits.
        logDebugTagged(
            "WeeklyProgramParams",
            "setDayOfWeek() called with: dayOfWeek = " + dayOfWeek + ", programInactivityMap = " + programActivityMap + ", bin = " + programActivityMap.toBinaryPadded(
                7
            ) + ", offset = " + day
        )
    }

    fun setIntensiveMowing(zoneId: ZoneId?, value: Intensity) {
        // we set both the working and the saved value
        zoneId?.let {
            // Writing both sides means this change never counts as unsaved. A null zone id changes
            // nothing.
            workingIntensiveMowing[zoneId] = value
            savedIntensiveMowing[zoneId] = value
        }
    }

    /**
     * Unlike the one-argument setter, this writes `workingProgram.enabled`, not the
     * `scheduleEnabled` field.
     */
    fun setScheduleEnabled(
        enabled: Boolean,
        dataManager: DataManager
    ) {
        if (!initialized) {
            logDebugFor(
                this,
                "initialize() called from setScheduleEnabled()"
            )
            // Loading first keeps the copy from local data from overwriting the value set on the
            // next line.
            initialize2(dataManager)
        }
        workingProgram.enabled = enabled
    }

    fun setProgramMode(programModeValue: Int) {
        // Working and saved get the same value.
        workingProgram.scheduleValidationCode = programModeValue
        savedProgram.scheduleValidationCode = programModeValue
    }


    fun initialize2(dataManager: DataManager) {

        if (initialized) {
            logDebugFor(
                this,
                "WeeklyProgramTempParams initialize() called, but was previously initialized. \nwe still want to copy the data from the local weekly program so there are no changes when we enter the schedule screen."
            )
            // On repeat calls only the saved program is reset to the working one. The maps and
            // flags keep their state.
            savedProgram.copyFrom(workingProgram)
            return
        }

        logDebugFor(this, "WeeklyProgramTempParams initialize() called")

        //----------------------------------------------
        // Copy fields from the local weekly program
        //----------------------------------------------

        workingProgram.copyFrom(dataManager.localDataManager.mowerData.weeklyProgram)
        savedProgram.copyFrom(workingProgram)
        // Both programs are equal at this point.
        needsSync = true

        //----------------------------------------------
        // Temp variables required
        //----------------------------------------------
        fillDefaults(workingIntensiveMowing)
        fillDefaults(savedIntensiveMowing)

        // Lawn slot values overwrite the defaults just filled.
        loadLawnZones(dataManager)
        setExtraTempParamsFromPolling(dataManager)

        // This is set last, so a failure partway through leaves the object uninitialized and a
        // later call starts over.
        initialized = true
    }

    companion object
}
