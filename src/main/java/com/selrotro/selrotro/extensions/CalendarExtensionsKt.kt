/*
 * Moves between Calendar fields and minute counts, parses a date-time string laid out at fixed
 * positions into a Calendar, and turns calendar fields into text looked up through ResourceStrings
 * with a Context. getMinutesOfWeek and setWeekTimeFromMinutes use one layout, with Sunday 00:00 as
 * 0, so one reverses the other. Both minute setters clear seconds and milliseconds and change no
 * year, month or day-of-month field.
 */
package com.selrotro.selrotro.extensions

import android.content.Context
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.local.ResourceStrings
import java.util.Calendar

/**
 * Minutes count from midnight, and the hour wraps at 24: 1530 gives 01:30 and drops the whole day.
 */
fun Calendar.setTimeFromMinutes(minutes: Int) {
    set(Calendar.HOUR_OF_DAY, (minutes / 60) % 24)
    set(Calendar.MINUTE, minutes % 60)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
 * Whole days go into DAY_OF_WEEK plus one, matching getMinutesOfWeek: 1530 gives day value 2
 * (Calendar.MONDAY) at 01:30.
 */
fun Calendar.setWeekTimeFromMinutes(minutes: Int) {
    set(Calendar.DAY_OF_WEEK, minutes / 24 / 60 + 1)
    set(Calendar.HOUR_OF_DAY, (minutes / 60) % 24)
    set(Calendar.MINUTE, minutes % 60)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
 * Reads digits at fixed offsets (year 0-3, month 5-6, day 8-9, hour 11-12, minute 14-15, second
 * 17-18), so the characters between them can be anything. A string shorter than 19 characters
 * throws StringIndexOutOfBoundsException, and non-digits throw NumberFormatException. Milliseconds
 * are left as they were.
 */
fun Calendar.setCalendarFromDateString(date: String) {
    var year = date.substring(0, 4).toInt()
    var month = date.substring(5, 7).toInt()
    // Calendar months count from zero, so "03" becomes 2, which is Calendar.MARCH.
    month -= 1
    var day = date.substring(8, 10).toInt()
    val hours = date.substring(11, 13).toInt()
    val minutes = date.substring(14, 16).toInt()
    val seconds = date.substring(17, 19).toInt()
    set(year, month, day, hours, minutes, seconds)
}

/**
 * The pattern receives the 12-hour value and then the minute. Hour 0 shows as 12 AM, 12 as 12 PM
 * and 13 as 1 PM.
 */
fun Calendar.formatTimeAmPm(context: Context, pattern: String): String {
    val hour = get(Calendar.HOUR_OF_DAY)
    val minute = get(Calendar.MINUTE)
    return if (hour < 12) {
        // The AM letter is joined to the pattern before formatting, whereas the PM letter is added
        // after it.
        String.format(pattern + " " + ResourceStrings.instance.getStringOrEmpty(context, R.string.time_am_letter),
                      if (hour == 0) 12 else hour,
                      minute)
    } else {
        (String.format(pattern, if (hour == 12) 12 else hour - 12, minute) +
                " " + ResourceStrings.instance.getStringOrEmpty(context, R.string.time_pm_letter))
    }
}

/**
 * A null context throws NullPointerException at the !!. Any unexpected day value falls back to the
 * Sunday acronym.
 */
fun Calendar.getShortDayName(context: Context?): String = when (get(Calendar.DAY_OF_WEEK)) {
    Calendar.SUNDAY -> context?.let { ResourceStrings.instance.getStringOrEmpty(it, R.string.sunday_acronym) }!!
    Calendar.MONDAY -> context?.let { ResourceStrings.instance.getStringOrEmpty(it, R.string.monday_acronym) }!!
    Calendar.TUESDAY -> context?.let { ResourceStrings.instance.getStringOrEmpty(it, R.string.tuesday_acronym) }!!
    Calendar.WEDNESDAY -> context?.let { ResourceStrings.instance.getStringOrEmpty(it, R.string.wednesday_acronym) }!!
    Calendar.THURSDAY -> context?.let { ResourceStrings.instance.getStringOrEmpty(it, R.string.thursday_acronym) }!!
    Calendar.FRIDAY -> context?.let { ResourceStrings.instance.getStringOrEmpty(it, R.string.friday_acronym) }!!
    Calendar.SATURDAY -> context?.let { ResourceStrings.instance.getStringOrEmpty(it, R.string.saturday_acronym) }!!
    else -> context?.let { ResourceStrings.instance.getStringOrEmpty(it, R.string.sunday_acronym) }!!
}

/**
 * The null-context and fallback rules are the same as for getShortDayName.
 */
fun Calendar.getLongDayName(context: Context?): String = when (get(Calendar.DAY_OF_WEEK)) {
    Calendar.SUNDAY -> context?.let { ResourceStrings.instance.getStringOrEmpty(it, R.string.sunday) }!!
    Calendar.MONDAY -> context?.let { ResourceStrings.instance.getStringOrEmpty(it, R.string.monday) }!!
    Calendar.TUESDAY -> context?.let { ResourceStrings.instance.getStringOrEmpty(it, R.string.tuesday) }!!
    Calendar.WEDNESDAY -> context?.let { ResourceStrings.instance.getStringOrEmpty(it, R.string.wednesday) }!!
    Calendar.THURSDAY -> context?.let { ResourceStrings.instance.getStringOrEmpty(it, R.string.thursday) }!!
    Calendar.FRIDAY -> context?.let { ResourceStrings.instance.getStringOrEmpty(it, R.string.friday) }!!
    Calendar.SATURDAY -> context?.let { ResourceStrings.instance.getStringOrEmpty(it, R.string.saturday) }!!
    else -> context?.let { ResourceStrings.instance.getStringOrEmpty(it, R.string.sunday) }!!
}

/**
 * MONTH counts from zero, so it is shifted to 1-12. Any other value, such as a thirteenth month,
 * gives an empty string.
 */
fun Calendar.getMonthName(context: Context): String = when (get(Calendar.MONTH) + 1) {
    1 -> ResourceStrings.instance.getStringOrEmpty(context, R.string.january)
    2 -> ResourceStrings.instance.getStringOrEmpty(context, R.string.february)
    3 -> ResourceStrings.instance.getStringOrEmpty(context, R.string.march)
    4 -> ResourceStrings.instance.getStringOrEmpty(context, R.string.april)
    5 -> ResourceStrings.instance.getStringOrEmpty(context, R.string.may)
    6 -> ResourceStrings.instance.getStringOrEmpty(context, R.string.june)
    7 -> ResourceStrings.instance.getStringOrEmpty(context, R.string.july)
    8 -> ResourceStrings.instance.getStringOrEmpty(context, R.string.august)
    9 -> ResourceStrings.instance.getStringOrEmpty(context, R.string.september)
    10 -> ResourceStrings.instance.getStringOrEmpty(context, R.string.october)
    11 -> ResourceStrings.instance.getStringOrEmpty(context, R.string.november)
    12 -> ResourceStrings.instance.getStringOrEmpty(context, R.string.december)
    else -> ""
}

/**
 * Gives the localized month name, one space, and then the caller's day text as given.
 */
fun Calendar.formatMonthAndDay(context: Context, dayAsString: String): String = "${getMonthName(context)} $dayAsString"

/**
 * Sunday 00:00 gives 0, Monday 01:30 gives 1440 + 90 = 1530, and Saturday 23:59 gives 10079, the
 * largest value.
 */
fun Calendar.getMinutesOfWeek(): Long = (get(Calendar.DAY_OF_WEEK) - 1) * (60*24) + get(Calendar.HOUR_OF_DAY)*60 + get(Calendar.MINUTE).toLong()
