/*
 * Holds one recorded robot position with its speed, trigger text and two timestamp strings. The
 * fields are marked @Expose so that a Gson instance which requires that annotation includes them.
 * dateObject turns saveDateTime into a Date. It cuts off the fraction or a trailing Z and parses
 * the rest as UTC, and it gives null when the string is null, empty or unparsable.
 */
package com.selrotro.selrotro.data.model.robotmodel

import com.google.gson.annotations.Expose
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class LocationHistory {
    @Expose
    var latitude: Double? = null

    @Expose
    var longitude: Double? = null

    @Expose
    var saveDateTime: String? = null

    @Expose
    var operationDateTime: String? = null

    @Expose
    var velocity: Float? = null

    @Expose
    var triggerData: String? = null

    val dateObject: Date?
        get() {
             return if (saveDateTime.isNullOrEmpty()) {
                null
            } else {
                    try {
                        var date = saveDateTime!!
                        // The '.' check runs first, so a value with a fraction is cut at the dot,
                        // which drops any Z after it too. A value with only a Z is cut at the Z.
                        // Anything else is parsed whole.
                        val delimiter =
                    when {
                        date.contains('.') -> {
                            '.'
                        }

                        date.contains('Z') -> {
                            'Z'
                        }

                        else -> {
                            null
                        }
                    }
                    delimiter?.let { char ->
                        date =
                            date.substring(0, date.indexOf(char))
                    }
                        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                        // The remaining text carries no zone, so it is read as UTC rather than
                        // device-local time.
                        sdf.timeZone = TimeZone.getTimeZone("UTC")
                    // This parse reads from the start and may leave trailing text unused, so a
                    // value such as a +hh:mm offset without '.' or 'Z' parses with the offset
                    // ignored. A mismatch throws ParseException and ends in the catch below.
                    return sdf.parse(date)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
        }

    override fun toString(): String {
        return "LocationHistory{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", saveDateTime='" + saveDateTime + '\''.toString() +
                ", operationDateTime='" + operationDateTime + '\''.toString() +
                ", velocity=" + velocity +
                ", triggerData='" + triggerData + '\''.toString() +
                '}'.toString()
    }
}
