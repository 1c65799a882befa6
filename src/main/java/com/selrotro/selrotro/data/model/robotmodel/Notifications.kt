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
     * Read on each access; only error and theft alerts count.
     */
    val isErrorOrTheftAlert: Boolean
        get() = errorAlert || theftAlert
}
