/*
 * Holds anti-theft settings and state: the enable, lock and theft-detected flags, current and old
 * codes, and a position stored as latitude and longitude strings. Every field is nullable, mutable
 * and null by default, so any subset can be filled.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class AntiTheft (
    var enable: Boolean?   = null,
    var locked: Boolean?   = null,
    var theftDetected: Boolean?   = null,
    var code  : String? = null,
    var oldCode: String?  = null,
    var latitude: String? = null,
    var longitude: String? = null
)
