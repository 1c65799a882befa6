/*
 * Wraps a notification payload whose id and AlarmStatus arrive as strings, and exposes them as
 * normalized integer strings that fall back to "0".
 */
package com.selrotro.selrotro.data.model.dataclasses

import com.google.gson.annotations.SerializedName

class NotificationMessage(
        @field:SerializedName("userMsgId")
        private val rawId: String,
        var body: String,
        var title: String,
        val popup: Boolean,
        val action: Int,
        @field:SerializedName("AlarmStatus")
        private val rawAlarmStatus: String?,
        val SerialNumber: String
) {
    val id: String
        get() {
            return try {
                // Parsing then re-formatting turns "007" into "7". Any non-numeric or
                // out-of-Int-range id gives "0".
                rawId.toInt().toString()
            } catch (_: Exception) {
                "0"
            }
        }

    val alarmStatus: String
        get() {
            return try {
                // A null rawAlarmStatus makes !! throw, and the catch turns that into "0" as well.
                rawAlarmStatus!!.toInt().toString()
            } catch (_: Exception) {
                "0"
            }
        }

    override fun toString(): String {
        // Prints the normalized id and alarmStatus, not the raw strings.
        return "NotificationMessage(id='$id', body='$body', title='$title', " +
                "serialNumber=$SerialNumber, popup=$popup, action=$action, " +
                "alarmStatus=$alarmStatus)"
    }
}
