/*
 * Holds a robot's weekly schedule state: two daily time windows, enable and status codes, five
 * extra-time bytes, the next zone and a DailyProgram per weekday. Several properties are aliases
 * over the same backing fields, so writing through either name changes both. copyFrom loads
 * another program into this one, while equals and the two change checks compare programs field by
 * field. ZoneTextFactory builds three text keys from noDepartReason and the robot type.
 */
package com.selrotro.selrotro.data.model.robotmodel

import app.model.KeyedValue
import app.model.ZoneDescription
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.extensions.logInfoFor

class WeeklyProgram() {

    var nextDepartTime = 0

    var isEnabled: Boolean = false

    var programDisableReason = 0

    var programActivityMap = 0

    var noDepartReason = 0

    var isActive1 = false

    var active1From = 0

    var active1To = 0

    var isActive2 = false

    var active2From = 0

    var active2To = 0

    // The callers read and set the two start windows under these names too.
    var isStartEnabled: Boolean
        get() = isActive1
        set(value) {
            isActive1 = value
        }
    var startTime: Int
        get() = active1From
        set(value) {
            active1From = value
        }
    var endTime: Int
        get() = active1To
        set(value) {
            active1To = value
        }
    var secondEnabled: Boolean
        get() = isActive2
        set(value) {
            isActive2 = value
        }
    val isSecondEnabled: Boolean
        get() = isActive2
    var secondStart: Int
        get() = active2From
        set(value) {
            active2From = value
        }
    var secondEnd: Int
        get() = active2To
        set(value) {
            active2To = value
        }

    var lastOperationTime = ""

    /**
     * Only the first window is consulted here; the second window's flag has no effect.
     */
    fun isActive() = isActive1

    var nextZone = RobotConstants.ZoneId.UNDEFINED.toInt()

    var isActiveTimeLegal: Boolean = true

    var subzoneExtraTimePercentage = byteArrayOf(0, 0, 0, 0, 0)

    var scheduleValidationCode: Int = 1

    /**
     * Insertion order makes iteration run from Monday (2) to Saturday (7) and then Sunday (1), in
     * Calendar numbering. Each key matches its DailyProgram's dayOfWeek.
     */
    var days = linkedMapOf(
        2 to DailyProgram(2),
        3 to DailyProgram(3),
        4 to DailyProgram(4),
        5 to DailyProgram(5),
        6 to DailyProgram(6),
        7 to DailyProgram(7),
        1 to DailyProgram(1))

    // The callers reach the days and the on/off flag under these names too.
    val dailyPrograms get() = days
    /**
     * Returns the same map instance as days, not a copy.
     */
    fun dailyPrograms() = days
    var enabled: Boolean
        get() = isEnabled
        /**
         * Renamed because isEnabled's JVM setter, setEnabled, would clash with the setter of this
         * property.
         */
        @JvmName("enabledValue") set(value) {
            isEnabled = value
        }


    /**
     * A null source leaves everything unchanged. days and subzoneExtraTimePercentage are assigned
     * by reference, so afterwards both programs share one map, the same DailyProgram objects and
     * one byte array. A later edit to either program shows in the other.
     */
    fun copyFrom(source: WeeklyProgram?) {
        source?.let {
            nextDepartTime = source.nextDepartTime
            lastOperationTime = source.lastOperationTime
            isEnabled = source.isEnabled
            programDisableReason = source.programDisableReason
            programActivityMap = source.programActivityMap
            nextZone = source.nextZone
            noDepartReason = source.noDepartReason
            isActive1 = source.isActive1
            active1From = source.active1From
            active1To = source.active1To
            isActive2 = source.isActive2
            active2From = source.active2From
            active2To = source.active2To
            isActiveTimeLegal = source.isActiveTimeLegal
            subzoneExtraTimePercentage = source.subzoneExtraTimePercentage
            scheduleValidationCode = source.scheduleValidationCode
            days = source.days
        }
    }

    fun isActivityMapChanged(weeklyProgram: WeeklyProgram): Boolean {
        return programActivityMap != weeklyProgram.programActivityMap
    }

    /**
     * Unlike equals, this compares all four times whatever the window flags are.
     */
    fun isActiveTimeChanged(weeklyProgram: WeeklyProgram): Boolean {
        return (active1From != weeklyProgram.active1From) ||
                (active1To != weeklyProgram.active1To) ||
                (active2From != weeklyProgram.active2From) ||
                (active2To != weeklyProgram.active2To)
    }

    /**
     * nextDepartTime, lastOperationTime, programDisableReason and noDepartReason are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null)
            return false
        if (this === other)
            return true
        if (other !is WeeklyProgram)
            return false
        if (isEnabled != other.isEnabled)
            return false
        if (programActivityMap != other.programActivityMap)
            return false
        if (nextZone != other.nextZone)
            return false
        if (isActive1 != other.isActive1)
            return false
        if (active1To != other.active1To)
            return false
        if (active1From != other.active1From)
            return false
        if (isActive2 != other.isActive2)
            return false
        // The second window's times count only when it is enabled. For example, two programs with
        // isActive2 false and active2From 600 and 700 are still equal.
        if (isActive2) {
            if (active2To != other.active2To)
                return false
            if (active2From != other.active2From)
                return false
        }
        if (isActiveTimeLegal != other.isActiveTimeLegal)
            return false
        if (!subzoneExtraTimePercentage.contentEquals(other.subzoneExtraTimePercentage))
            return false
        if (scheduleValidationCode != other.scheduleValidationCode)
            return false
        // Map equality needs the same keys and equal values, and DailyProgram.equals checks only
        // the day number. So any two full weeks match here whatever their day times are.
        if (days != other.days)
            return false
        return true
    }

    override fun toString(): String {
        return "WeeklyProgram(nextDepartTime=$nextDepartTime, \nlastOperationTime='$lastOperationTime', \nisEnabled=$isEnabled, \nprogramDisableReason=$programDisableReason, \nprogramActivityMap=$programActivityMap, \nnextZone=$nextZone, \nnoDepartReason=$noDepartReason, \nisActive1=$isActive1, active1From=$active1From, active1To=$active1To, \nisActive2=$isActive2, active2From=$active2From, active2To=$active2To, \nisActiveTimeLegal=$isActiveTimeLegal, \nsubzoneExtraTimePercentage=${subzoneExtraTimePercentage.contentToString()}, \nscheduleValidationCode=$scheduleValidationCode, \ndays=$days)"
    }

    val zoneFactory = ZoneTextFactory()

    inner class ZoneTextFactory() {

        // A negative noDepartReason gives null, as does an unsupported robot type. Otherwise the
        // result pairs the reason code with its three text keys.
        fun createZone(robotType: Byte): KeyedValue? {
            return if (noDepartReason < 0) {
                null
            } else {
                createZoneDescription(robotType, this, this@WeeklyProgram)?.let {
                    KeyedValue(noDepartReason, it)
                }
            }
        }

        private fun createZoneDescription(
            robotType: Byte,
            factory: ZoneTextFactory,
            program: WeeklyProgram
        ): ZoneDescription? {

            // The return in the else branch leaves createZoneDescription itself, so no keys are
            // built for types other than 4 and 5.
            val robot = when (robotType.toInt()) {
                4 -> {
                    "rk_"
                }
                5 -> {
                    "rt_"
                }
                else -> {
                    logInfoFor(factory, "unsupported robotType!")
                    return null
                }
            }

            // For example, robotType 5 with noDepartReason 3 gives "ndr_rt_3_dscrpt",
            // "ndr_rt_3_text" and "ndr_rt_3_excl".
            return "ndr_$robot${program.noDepartReason}".let {
                ZoneDescription(
                    "${it}_dscrpt",
                    "${it}_text",
                    "${it}_excl"
                )
            }
        }
    }

}
