/*
 * Backs the weekly-schedule step of the one-time setup, with LiveData fields feeding the screen.
 * User edits are written straight into the robot's weekly program held in
 * dataManager.localDataManager.robotState and then sent with RobotCommands. The OtsStepView
 * overrides copy values from that program back into the LiveData or issue follow-up robot
 * commands. setProgressVisible is the load path: it fills the selected days, texts, totals and the
 * enabled and split flags, and takes a snapshot in lastWeeklyProgram. workingScheduleLabel
 * compares against that snapshot and restoreSchedule rolls back to it, so both rely on
 * setProgressVisible having run; before that the snapshot is a default WeeklyProgram.
 */
package com.selrotro.selrotro.features.main.ots.utils

import analytics.AnalyticsScopes
import androidx.lifecycle.MutableLiveData
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.data.model.robotmodel.WeeklyProgram
import com.selrotro.selrotro.extensions.logDebugTagged
import com.selrotro.selrotro.features.App
import com.selrotro.selrotro.features.main.ots.OtsStepView
import com.selrotro.selrotro.features.main.ots.OtsViewModel
import com.selrotro.selrotro.features.main.ots.model.WeekDay
import com.selrotro.selrotro.widgets.CustomTimeRangePicker
import app.common.SingleLiveEvent
import app.data.DataManager
import robot.commands2.RobotBleCommander
import app.fendenor.RobotCommands
import java.util.Calendar

class ZoneSetup(
    private val dataManager: DataManager,
    private val zonesRobotOperation: RobotBleCommander,
    private val otsViewModel: OtsViewModel
) : OtsStepView {

    /**
     * Fired after a successful reset in setRetryEnabled.
     */
    val event = SingleLiveEvent()

    /**
     * Starts from the saved preference and is overwritten by the program's isActive2 on load or by
     * setSplitState.
     */
    val splitMode = MutableLiveData(dataManager.localDataManager.preferencesStore.isOtsScheduleSplitMode)
    val scheduleEnabled = MutableLiveData<Boolean>(false)
    val daysLabel = MutableLiveData<String>("")

    val time1Text = MutableLiveData<String>("")
    val time2Text = MutableLiveData<String>("")
    val totalTime = MutableLiveData(TotalTimeWeeklySchedule(0, 0, 0, 0))
    val weeklyProgramData = MutableLiveData<WeeklyProgram>()

    /**
     * Holds 1 until setSkipEnabled copies in the program's validation code.
     */
    val scheduleValidationCode = MutableLiveData<Int>(1)
    /**
     * updateScheduleFromTimes and setProgressVisible read this first and fall back to the stored
     * preference only when it is null.
     */
    val timeFormat = MutableLiveData<Int>(dataManager.localDataManager.preferencesStore.timeZoneFormat)

    val robotCommands = RobotCommands(dataManager)

    /**
     * The days currently chosen; its size is the day count used for the weekly totals.
     */
    val selectedDays = mutableSetOf<WeekDay>()
    /**
     * Snapshot of the program taken on load; until then it is a default WeeklyProgram.
     */
    private var lastWeeklyProgram = WeeklyProgram()

    /**
     * Orders days by priority, so the label follows priority order whatever order the set holds.
     */
    private class PriorityComparator : Comparator<WeekDay> {
        override fun compare(a: WeekDay, b: WeekDay) = a.priority.compareTo(b.priority)
    }

    /**
     * Flips one bit of the activity map: priority 1 is bit 0, so priority 3 XORs 0b100. Calling it
     * twice for the same day restores the map.
     */
    private fun syncDayToProgram(tag: WeekDay) {
        val currentMap = dataManager.localDataManager.robotState.weeklyProgram.programActivityMap
        val bit = 1 shl (tag.priority - 1)

        dataManager.localDataManager.robotState.weeklyProgram.programActivityMap = currentMap xor bit
    }

    private fun updateDaysLabel() {
        // Days are joined with the default ", " separator, each shown as the string resource named
        // by its tag.
        daysLabel.value = selectedDays.sortedWith(PriorityComparator())
            .joinToString(transform = { "${ResourceStrings.getStringOrEmpty(App.instance, it.tag)}" })
    }


    /**
     * Updates the screen and also stores the choice in the preferences store.
     */
    fun setTimeFormat(format: Int) {
        timeFormat.value = format
        dataManager.localDataManager.preferencesStore.timeZoneFormat = format
    }

    /**
     * Stores each range as minutes since midnight, e.g. 13:05 is 785, then sends the program via
     * startRobot; texts and totals are not recalculated here.
     */
    fun applyTimeRanges(
        start1: Calendar,
        end1: Calendar,
        start2: Calendar,
        end2: Calendar,
        state: CustomTimeRangePicker.TimeRangeState
    ) {
        val robotState = dataManager.localDataManager.robotState
        robotState.weeklyProgram.apply {
            active1From = start1[Calendar.HOUR_OF_DAY] * 60 + start1[Calendar.MINUTE]
            active1To = end1[Calendar.HOUR_OF_DAY] * 60 + end1[Calendar.MINUTE]
            active2From = start2[Calendar.HOUR_OF_DAY] * 60 + start2[Calendar.MINUTE]
            active2To = end2[Calendar.HOUR_OF_DAY] * 60 + end2[Calendar.MINUTE]
        }
        robotCommands.startRobot()
    }

    /**
     * Uses the same minute conversion as applyTimeRanges but sends nothing; it only refreshes
     * texts and totals, with splitMode deciding whether the second range counts.
     */
    fun updateScheduleFromTimes(
        start1: Calendar,
        end1: Calendar,
        start2: Calendar,
        end2: Calendar,
        splitMode: Boolean
    ) {
        val format = timeFormat.value ?: dataManager.localDataManager.preferencesStore.timeZoneFormat
        val weeklyProgram = dataManager.localDataManager.robotState.weeklyProgram
        weeklyProgram.active1From = start1[Calendar.HOUR_OF_DAY] * 60 + start1[Calendar.MINUTE]
        weeklyProgram.active1To = end1[Calendar.HOUR_OF_DAY] * 60 + end1[Calendar.MINUTE]
        weeklyProgram.active2From = start2[Calendar.HOUR_OF_DAY] * 60 + start2[Calendar.MINUTE]
        weeklyProgram.active2To = end2[Calendar.HOUR_OF_DAY] * 60 + end2[Calendar.MINUTE]
        com.selrotro.selrotro.features.main.ots.utils.SubZonePicker.updateScheduleTexts(
            weeklyProgram,
            splitMode,
            format,
            selectedDays.size,
            time1Text,
            time2Text,
            totalTime
        )
    }

    /**
     * Ignores success and mirrors the program's isEnabled, which can overwrite the value set by
     * setSchedulerEnabled.
     */
    override fun setNextEnabled(success: Boolean) {
        scheduleEnabled.value = dataManager.localDataManager.robotState.weeklyProgram.isEnabled
        logDebugTagged("WeeklySchedule", "onSetWeeklyStateResult: scheduleEnabled = ${scheduleEnabled.value}")
    }

    /**
     * Logs, then stops the robot whatever success says.
     */
    override fun setBackEnabled(success: Boolean) {
        logDebugTagged("WeeklySchedule", "onSetWeeklyProgramResult() called with: success = $success")
        robotCommands.stopRobot()
    }

    override fun setSkipEnabled(enable: Boolean) {
        scheduleValidationCode.value = dataManager.localDataManager.robotState.weeklyProgram.scheduleValidationCode
        logDebugTagged("WeeklySchedule", "onGetWeeklyScheduleValidationResult: scheduleValidationCode = ${scheduleValidationCode.value}")
    }

    /**
     * Acts only on success: reset, then stop, then emit event; a failure does nothing.
     */
    override fun setRetryEnabled(success: Boolean) {
        if (success) {
            robotCommands.resetRobot()
            robotCommands.stopRobot()
            event.emitEvent()
        }
    }

    override fun setProgressVisible(success: Boolean) {
        logDebugTagged("WeeklySchedule", "onGetWeeklyProgramResult() called with: success = $success")
        val weeklyProgram = dataManager.localDataManager.robotState.weeklyProgram
        val format = timeFormat.value
            ?: dataManager.localDataManager.preferencesStore.timeZoneFormat
        // The mask is applied before the label is rebuilt and before the totals, which use
        // selectedDays.size as the day count.
        applyDayMask(weeklyProgram.programActivityMap)
        updateDaysLabel()

        com.selrotro.selrotro.features.main.ots.utils.SubZonePicker.updateScheduleTexts(
            weeklyProgram,
            weeklyProgram.isActive2,
            format,
            selectedDays.size,
            time1Text,
            time2Text,
            totalTime
        )
        scheduleEnabled.value = weeklyProgram.isEnabled
        splitMode.value = weeklyProgram.isActive2
        weeklyProgramData.value = weeklyProgram
        // Keeps the preference in step with the robot, so splitMode starts from it next time.
        dataManager.localDataManager.preferencesStore.isOtsScheduleSplitMode = splitMode.value ?: false
        // A fresh WeeklyProgram filled by copyFrom, read later by workingScheduleLabel and
        // restoreSchedule.
        lastWeeklyProgram = WeeklyProgram().apply { copyFrom(weeklyProgram) }
    }

    override fun finishSetup() {
        logDebugTagged("WeeklySchedule", "navigateToScheduleIfNeeded() called")
        // 310: separate zone step, 4: weekly schedule step
        if (otsViewModel.otsUiState.value == 310) {
            logDebugTagged("WeeklySchedule", "navigateToScheduleIfNeeded: navigate from SEPARATE_ZONE to WEEKLY_SCHEDULE")
            otsViewModel.navigateTo(4)
        }
    }

    /**
     * Names what changed since load: changed days and times give "Working_Days + Working_Hours",
     * changed times alone give "Working_Hours", and no change or no loaded data gives an empty
     * string.
     */
    fun workingScheduleLabel(): String {
        if (weeklyProgramData.value == null) return ""

        var schedulerData = ""

        if (weeklyProgramData.value?.isActivityMapChanged(lastWeeklyProgram) == true)
            schedulerData += "Working_Days + "

        if (weeklyProgramData.value?.isActiveTimeChanged(lastWeeklyProgram) == true)
            schedulerData += "Working_Hours + "

        return schedulerData.removeSuffix(" + ")
    }

    /** Back from the schedule's times: the robot's program as it was when the step opened. */
    fun restoreSchedule() {
        dataManager.localDataManager.robotState.weeklyProgram.copyFrom(lastWeeklyProgram)
        // Re-posting the value lets observers redraw from the restored program.
        weeklyProgramData.value = dataManager.localDataManager.robotState.weeklyProgram
    }

    /**
     * Runs the same reset-then-stop sequence as a successful setRetryEnabled, without emitting
     * event.
     */
    fun resetRobotAndStop() {
        robotCommands.resetRobot()
        robotCommands.stopRobot()
    }

    /**
     * Resets through the BLE commander rather than robotCommands, then logs the analytics event.
     */
    fun restoreDefaults() {
        zonesRobotOperation.resetRobot()
        otsViewModel.logAnalyticsEvent(AnalyticsScopes.RestoreDefaultEvent())
    }

    /**
     * A cleared bit selects the day at that ordinal and a set bit removes it, so mask 0b0000011
     * removes ordinals 0 and 1 and adds 2 to 6. Only bits 0 to 6 are read, so WeekDay needs at
     * least seven values.
     */
    private fun applyDayMask(mask: Int) {
        for (bit in 0 until 7) {
            when (mask.inv() shr bit and 1) {
                0 -> selectedDays.remove(com.selrotro.selrotro.features.main.ots.model.WeekDay.values()[bit])
                1 -> selectedDays.add(com.selrotro.selrotro.features.main.ots.model.WeekDay.values()[bit])
            }
        }
    }

    /**
     * Flips the set and the matching program bit together and rebuilds the label, then sends the
     * program.
     */
    fun toggleDay(tag: WeekDay) {
        if (selectedDays.contains(tag)) selectedDays.remove(tag) else selectedDays.add(tag)
        updateDaysLabel()
        syncDayToProgram(tag)
        robotCommands.startRobot()
    }

    fun setSplitState(currentState: CustomTimeRangePicker.TimeRangeState) {
        val weeklyProgram = dataManager.localDataManager.robotState.weeklyProgram
        // Only SPLIT turns on the second range. The same value is written to the program, the
        // preference and the LiveData.
        val isActive2 = currentState == CustomTimeRangePicker.TimeRangeState.SPLIT
        weeklyProgram.isActive2 = isActive2
        dataManager.localDataManager.preferencesStore.isOtsScheduleSplitMode = isActive2
        splitMode.value = isActive2
    }

    /**
     * Shows the new state at once and sends the flag; setNextEnabled later replaces it with the
     * robot's value.
     */
    fun setSchedulerEnabled(checked: Boolean) {
        scheduleEnabled.value = checked
        robotCommands.setFlag(checked)
        otsViewModel.logAnalyticsEvent(AnalyticsScopes.SchedulerToggleEvent(if (checked) "On" else "Off"))
    }

    fun openScheduleStep() {
        otsViewModel.navigateTo(400, false)
    }

    /**
     * Output of SubZonePicker.updateScheduleTexts. With stored minutes in 0..59, both minute
     * fields stay in 0..59 and whole hours are carried into the hour fields.
     */
    data class TotalTimeWeeklySchedule(
        val totalHoursInDay: Int,
        val totalMinInDay: Int,
        val totalHoursInWeek: Int,
        val totalMinWeek: Int
    )

    companion object
}
