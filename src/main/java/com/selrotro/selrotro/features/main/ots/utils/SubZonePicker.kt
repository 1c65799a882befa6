/*
 * Helpers for the one-time setup screens: they validate and parse area input, fill an area
 * NumberPicker, gate a setup stage on the robot's connection, station and battery flags, map a
 * setup state to a numeric step code, and turn a weekly program's minute ranges into display texts
 * and daily and weekly totals. The object holds no state of its own. Each function works on its
 * arguments and, for the requirement check, on the robot state held by the given DataManager.
 * updateScheduleTexts writes its results straight into the LiveData it receives, so ZoneSetup
 * passes in its own fields and observers see the new values as soon as the call returns.
 */
package com.selrotro.selrotro.features.main.ots.utils

import android.widget.NumberPicker
import androidx.lifecycle.MutableLiveData
import com.selrotro.selrotro.data.model.robotmodel.OneTimeSetup
import com.selrotro.selrotro.data.model.robotmodel.OneTimeSetup.OneTimeSetupState
import com.selrotro.selrotro.data.model.robotmodel.WeeklyProgram
import com.selrotro.selrotro.extensions.formatTimeAmPm
import com.selrotro.selrotro.features.App
import com.selrotro.selrotro.features.main.ots.OtsView
import com.selrotro.selrotro.features.main.ots.model.OtsDialogModel
import app.data.DataManager
import app.model.AreaParams
import java.util.Calendar

object SubZonePicker {

    /**
     * Both ranges are half-open: metric accepts 5 to 999 and the other unit 15 to 2999, so 1000
     * metric or 3000 imperial is rejected.
     */
    fun isValidArea(value: Int, isMetric: Boolean): Boolean {
        return if (isMetric) value in 5 until 1000 else value in 15 until 3000
    }

    fun parseAreaInput(input: String, isMetric: Boolean): Int {
        // Empty input reads as 0, and any other non-numeric text makes toInt throw
        // NumberFormatException.
        val parsed = if (input.isEmpty()) 0 else input.toInt()
        // Only non-metric values are capped, so "3500" gives 2999, while a metric 3500 passes
        // through unchanged for isValidArea to reject.
        return if (isMetric) parsed else if (parsed > 2999) 2999 else parsed
    }

    fun firstDigit(value: Int): Int {
        // -1 maps to 9; any other value gives its leading decimal digit, e.g. 427 gives 4. Other
        // negative values start with '-', and digitToInt then throws.
        return if (value == -1) 9 else value.toString().first().digitToInt()
    }

    fun setupAreaPicker(
        numberPicker: NumberPicker,
        areaParamsList: List<AreaParams>,
        size: Int,
        isMetric: Boolean
    ) {
        // Labels come only from the first size entries, so size must not exceed
        // areaParamsList.size or the indexing throws; each label is the area name plus the unit,
        // e.g. "Front m²".
        val areaList = mutableListOf<String>()
        val lenUnit = if (isMetric) "m\u00B2" else "f\u00B2"
        for (area in 0 until size) {
            areaList.add("${areaParamsList[area].areaName} $lenUnit")
        }

        // With no labels the picker is left exactly as it was.
        if (areaList.size != 0) {
            numberPicker.run {
                wrapSelectorWheel = false
                minValue = 0
                // Picker values are the label indices 0..n-1, so the selected value indexes
                // straight into areaParamsList.
                maxValue = areaList.size - 1
                displayedValues = areaList.toTypedArray()

                // Returning true marks every long click on the picker as handled.
                setOnLongClickListener { true }
            }
        }
    }

    fun showOtsRequirements(
        dataManager: DataManager,
        stage: OneTimeSetup.OneTimeSetupState,
        otsConsumerListener: OtsView,
        checkStation: Boolean = true,
        checkBattery: Boolean = true,
        checkConnection: Boolean = true
    ): Boolean {
        val oneTimeSetup = dataManager.localDataManager.robotState.oneTimeSetup

        // Checks run in a fixed order and stop at the first one that fails, so at most one dialog
        // is shown; true means the stage must not start yet, and false means every enabled check
        // passed.
        return when {
            // connectionState 1 blocks any stage, but only TestWire and Learn get a disconnect
            // dialog; other stages return true with nothing shown.
            checkConnection && oneTimeSetup.connectionState == 1 -> {
                when (stage) {
                    OneTimeSetupState.TestWire -> otsConsumerListener.showSelectedItem(OtsDialogModel.DisconnectTestWire)
                    OneTimeSetupState.Learn -> otsConsumerListener.showSelectedItem(OtsDialogModel.DisconnectLearnDistance)
                    else -> Unit
                }
                true
            }
            // The station check reads batteryState and the battery check reads batteryDepartState,
            // and each passes only when its flag equals 1.
            checkStation && oneTimeSetup.batteryState != 1 -> {
                otsConsumerListener.showSelectedItem(OtsDialogModel.Station)
                true
            }
            checkBattery && oneTimeSetup.batteryDepartState != 1 -> {
                otsConsumerListener.showSelectedItem(OtsDialogModel.Battery)
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Separated gives 310 and Scheduler gives 4, the same numbers ZoneSetup.finishSetup compares
     * and navigates to; Height and Done share 999.
     */
    fun toStepCode(getOtsConfig: OneTimeSetup): Int {
        return when (getOtsConfig.state) {
            OneTimeSetupState.Init, OneTimeSetupState.InProgress -> 0
            // Sub-states 1 to 5 map to 101..105, and anything else, including 0, falls back to 1.
            OneTimeSetupState.TestWire -> when (getOtsConfig.subState) {
                1 -> 101
                2 -> 102
                3 -> 103
                4 -> 104
                5 -> 105
                else -> 1
            }
            // Sub-states 6 and 11 share 312, and unlisted ones such as 1 fall back to 303, the
            // same result as sub-state 3.
            OneTimeSetupState.Learn -> when (getOtsConfig.subState) {
                0 -> 301
                2 -> 308
                3 -> 303
                5 -> 311
                6, 11 -> 312
                7 -> 314
                9 -> 306
                else -> 303
            }
            OneTimeSetupState.Manual -> 302
            OneTimeSetupState.ZoneTypes -> 2
            OneTimeSetupState.Scheduler -> 4
            OneTimeSetupState.Separated -> 310
            OneTimeSetupState.Height -> 999
            OneTimeSetupState.Done -> 999
        }
    }

    /**
     * Program times are minutes since midnight, e.g. 525 is 08:45. Only formats 12 and 24 are
     * handled; with any other value neither text changes and the totals come out as 0 h 0 min.
     * time2Text is written only when the second range is on, so otherwise it keeps its previous
     * value.
     */
    fun updateScheduleTexts(
        weeklyProgram: WeeklyProgram,
        scheduleMultiZoneEnabled: Boolean,
        timeZoneFormat: Int,
        numberOfDays: Int,
        schedulePickerTime1Text: MutableLiveData<String>,
        schedulePickerTime2Text: MutableLiveData<String>,
        scheduleTotalTimeObject: MutableLiveData<ZoneSetup.TotalTimeWeeklySchedule>
    ) {
        var from = 0
        var fromM = 0
        var to = 0
        var toM = 0
        var from2 = 0
        var fromM2 = 0
        var to2 = 0
        var toM2 = 0
        when (timeZoneFormat) {
            // 12-hour clock
            12 -> {
                from = weeklyProgram.active1From / 60
                fromM = weeklyProgram.active1From % 60
                // Only hour and minute are set on a calendar for the current date; the AM/PM text
                // itself comes from formatTimeAmPm.
                val fromCal = Calendar.getInstance()
                fromCal[Calendar.HOUR_OF_DAY] = from
                fromCal[Calendar.MINUTE] = fromM
                val fromString = fromCal.formatTimeAmPm(App.instance, "%02d:%02d")

                to = weeklyProgram.active1To / 60
                toM = weeklyProgram.active1To % 60
                val toCal = Calendar.getInstance()
                toCal[Calendar.HOUR_OF_DAY] = to
                toCal[Calendar.MINUTE] = toM
                val toString = toCal.formatTimeAmPm(App.instance, "%02d:%02d")
                schedulePickerTime1Text.value = "$fromString - $toString"

                if (scheduleMultiZoneEnabled) {
                    from2 = weeklyProgram.active2From / 60
                    fromM2 = weeklyProgram.active2From % 60
                    val fromCal2 = Calendar.getInstance()
                    fromCal2[Calendar.HOUR_OF_DAY] = from2
                    fromCal2[Calendar.MINUTE] = fromM2
                    val fromString2 = fromCal2.formatTimeAmPm(App.instance, "%02d:%02d")

                    to2 = weeklyProgram.active2To / 60
                    toM2 = weeklyProgram.active2To % 60
                    val toCal2 = Calendar.getInstance()
                    toCal2[Calendar.HOUR_OF_DAY] = to2
                    toCal2[Calendar.MINUTE] = toM2
                    val toString2 = toCal2.formatTimeAmPm(App.instance, "%02d:%02d")
                    schedulePickerTime2Text.value = "$fromString2 - $toString2"
                }
            }
            // 24-hour clock
            24 -> {
                from = weeklyProgram.active1From / 60
                fromM = weeklyProgram.active1From % 60
                val fromString = String.format("%02d:%02d", from, fromM)
                to = weeklyProgram.active1To / 60
                toM = weeklyProgram.active1To % 60
                val toString = String.format("%02d:%02d", to, toM)
                schedulePickerTime1Text.value = "$fromString - $toString"
                if (scheduleMultiZoneEnabled) {
                    from2 = weeklyProgram.active2From / 60
                    fromM2 = weeklyProgram.active2From % 60
                    val fromString2 = String.format("%02d:%02d", from2, fromM2)
                    to2 = weeklyProgram.active2To / 60
                    toM2 = weeklyProgram.active2To % 60
                    val toString2 = String.format("%02d:%02d", to2, toM2)
                    schedulePickerTime2Text.value = "$fromString2 - $toString2"
                }
            }
        }
        // The +60, or +120 for two ranges, keeps the sum positive so that % 60 never yields a
        // negative minute, e.g. 08:45-10:15 gives 15-45+60 = 30.
        val minDif = if (scheduleMultiZoneEnabled) toM - fromM + toM2 - fromM2 + 120 else toM - fromM + 60
        // An end hour earlier than the start wraps past midnight: 22:00-02:00 gives 2+24-22 = 4.
        val hoursDif = if (from > to) to + 24 - from else to - from
        var totalHoursInDay = hoursDif
        val totalMinInDay = minDif % 60
        // With a single range, an end minute below the start minute removes a borrowed hour, so
        // 08:45-10:15 gives hoursDif 2 and 30 minutes, which becomes 1 h 30. With two ranges,
        // minDif/60 - 2 cancels the +120 offset, e.g. 08:45-10:15 plus 14:00-15:00 gives minDif 90
        // and 2+1+1-2 = 2 h 30.
        if (scheduleMultiZoneEnabled) {
            val hoursDif2 = if (from2 > to2) to2 + 24 - from2 else to2 - from2
            // Whole hours carried by the combined minute differences are added to the second range's hours.
            totalHoursInDay += hoursDif2 + minDif / 60 - 2
        } else if (fromM > toM && totalMinInDay > 0) totalHoursInDay--
        val totalMinWeekOverflow = (totalMinInDay * numberOfDays)
        val totalHoursInWeek = numberOfDays * totalHoursInDay + totalMinWeekOverflow / 60
        val totalMinWeek = totalMinWeekOverflow % 60
        scheduleTotalTimeObject.value = ZoneSetup.TotalTimeWeeklySchedule(totalHoursInDay, totalMinInDay, totalHoursInWeek, totalMinWeek)
    }
}
