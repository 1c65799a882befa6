/*
 * Keeps alert flags, passed through the constructor, and delivery-channel flags, written by the
 * parameter-numbered setters. Callers read the channels through the read-only email, push and sms
 * views or the isPushEnabled and isEmailEnabled functions. All of these are views over the same
 * backing fields, so writing through one name changes what every alias returns.
 */
package com.selrotro.selrotro.data.model.robotmodel

class Notifications(
    var theftAlert: Boolean = false,
    var lowBatteryAlert: Boolean = false,
    var mowCompleteAlert: Boolean = false,
    var rainAlert: Boolean = false,
    var edgeAlert: Boolean = false,
    var errorAlert: Boolean = false
) {

    /**
     * Any one of the two alerts makes this true.
     */
    val isErrorOrTheftAlert: Boolean
        get() = errorAlert || theftAlert

    // The callers read and write the alerts under these names too.
    var theft: Boolean
        get() = theftAlert
        set(value) {
            theftAlert = value
        }
    var operational = false
    var wifi = false
    var enabled2 = false
    var pushEnabled = false
    var emailEnabled = false

    var alarmEnabled = false
    var main = false
    var voice = false
    /**
     * These getters only read, so the channel flags are changed through the setParam functions or
     * by direct assignment.
     */
    val email get() = emailEnabled
    val push get() = pushEnabled
    val sms get() = smsEnabled
    var smsEnabled = false
    var faultAlerts = false
    // The robot's parameter ids: 305 push, 307 alarm, 308 email, 363 SMS.
    fun setParam305Enabled(enabled: Boolean) {
        pushEnabled = enabled
    }
    fun setParam307Enabled(enabled: Boolean) {
        alarmEnabled = enabled
    }
    fun setParam308Enabled(enabled: Boolean) {
        emailEnabled = enabled
    }
    fun setParam363Enabled(enabled: Boolean) {
        smsEnabled = enabled
    }
    fun isPushEnabled() = pushEnabled
    fun isEmailEnabled() = emailEnabled
}
