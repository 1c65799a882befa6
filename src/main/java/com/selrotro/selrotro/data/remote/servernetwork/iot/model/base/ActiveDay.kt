/*
 * Pairs a day number with a mutable flag that marks whether that day is enabled.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class ActiveDay (
    val day: Int,
    var enabled: Boolean
)
