/*
 * Holds a GSM module's state as plain mutable fields, with a few accessors that read or write the
 * same fields under other names. Numeric fields start at -1, or -2 for lastError, rather than 0.
 * This means that a stored 0 can be told apart from a value that was never set.
 */
package com.selrotro.selrotro.data.model.robotmodel

class GsmProperties {
    var registered = false
    var assembled = false
    var rssi = 0f
    var ber = 0f
    var roaming = false
    var moduleOn = false
    var gprsStatus = -1
    var geofenceEnabled = false
    var geofenceRadius = 0
    var baseLatitude = 0.0
    var baseLongitude = 0.0

    fun isGeofenceEnabled() = geofenceEnabled
    val enabled get() = moduleOn

    fun updateOnOff(on: Boolean) {
        moduleOn = on
    }

    fun updateAssembled(assembled: Boolean) {
        this.assembled = assembled
    }
    var isRoaming: Boolean
        get() = roaming
        /**
         * Renaming these setters in the JVM keeps them from clashing with the setters generated
         * for roaming and registered. Those would have the same JVM signatures.
         */
        @JvmName("isRoamingValue") set(value) {
            roaming = value
        }
    var isRegistered: Boolean
        get() = registered
        @JvmName("isRegisteredValue") set(value) {
            registered = value
        }
    var gprsAttached = false
    var temperature = 0f
    var voltage = 0f

    var lac = -1
    var cellId = -1
    var operatorCode = -1
    var networkType = -1
    var lastError = -2
    var registrationStatus = -1
    /**
     * This is true only when registrationStatus is exactly 0. With the default of -1, it stays
     * false until a 0 is stored.
     */
    val isRegistrationOk: Boolean
        get() = registrationStatus == 0

    companion object {}
}
