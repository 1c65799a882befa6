/*
 * Holds one weekday's start time, end time and enabled flag for a schedule. Each instance is
 * identified only by its day number, so equals and hashCode treat two programs for the same day as
 * the same.
 */
package com.selrotro.selrotro.data.model.robotmodel

import java.util.Calendar

class DailyProgram(val dayOfWeek: Int) {

    var dayOverride: Int? = null

    var calendar: Calendar = Calendar.getInstance()

    init {
        // Moves the calendar to the given weekday within its current week, using Calendar
        // numbering (1 is Sunday, 7 is Saturday).
        calendar.set(Calendar.DAY_OF_WEEK, dayOfWeek)
    }

    var startTime = 0

    var enabled: Boolean = false
    var isEnabled: Boolean
        get() = enabled
        /**
         * A property named isEnabled would get the JVM setter setEnabled, which clashes with the
         * setter of enabled, so this setter is renamed.
         */
        @JvmName("isEnabledValue") set(value) {
            enabled = value
        }

    var endTime = 0

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is DailyProgram)
            return false
        // Times and the enabled flag are ignored here, so changed day settings never make two
        // programs unequal.
        return dayOfWeek == other.dayOfWeek
    }

    override fun hashCode(): Int {
        return dayOfWeek.hashCode()
    }

    override fun toString(): String {
        return "DailyProgram(day=$dayOfWeek)"
    }
}
