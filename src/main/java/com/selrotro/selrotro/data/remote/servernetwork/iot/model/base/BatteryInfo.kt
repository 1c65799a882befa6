/*
 * Holds a battery's integer state and its charge percent, both optional and null by default.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class BatteryInfo(
    val state: Int? = null,
    val percent: Double? = null
)
