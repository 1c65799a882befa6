/*
 * Converts between a list of ActiveDay entries and an Int bitmask in which a set bit marks a
 * disabled day. The bit number comes from the list position in toBitmask and from the day number
 * 0..6 in fromBitmask.
 */
package app.common

import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.ActiveDay

object ActiveDayMapper {
    fun toBitmask(days: List<ActiveDay>): Int {
        var mask = 0
        days.forEachIndexed { index, day ->
            if (!day.enabled) {
                // Each index is visited once, so xor only ever sets a zero bit. For example,
                // entries 0 and 2 disabled give 0b101, which is 5.
                mask = mask xor (1 shl index)
            }
        }
        return mask
    }

    fun fromBitmask(mask: Int): List<ActiveDay> {
        val activeDays = mutableListOf<ActiveDay>()
        for (day in 0..6) {
            // a day is enabled when its bit in the mask is cleared
            val isDayEnabled =
                mask.inv().shr(day) and 1 == 1
            activeDays.add(ActiveDay(day, isDayEnabled))
        }
        return activeDays
    }

    fun countDisabledDays(mask: Int): Int {
        var visibleCnt = 0
        // Only bits 0..6 are read, and the method counts the days whose bit is cleared. A mask of
        // 5 has bits 0 and 2 set, so it gives 5.
        for (day in 0..6) {

            val isDayVisible =
                mask.inv().shr(day) and 1 == 1
            if (isDayVisible){
                ++visibleCnt
            }

        }
        return visibleCnt
    }
}
