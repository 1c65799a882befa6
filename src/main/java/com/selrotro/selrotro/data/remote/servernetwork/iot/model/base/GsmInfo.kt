/*
 * Holds GSM module status; every field is a mutable nullable var defaulting to null, so it can be
 * filled in partially.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class GsmInfo(
    var assembled: Boolean? = null,
    var enable: Boolean? = null,
    var type: Int? = null,
    var rssi: Int? = null,
    var majorVersion: Int? = null,
    var minorVersion: Int? = null,
)
