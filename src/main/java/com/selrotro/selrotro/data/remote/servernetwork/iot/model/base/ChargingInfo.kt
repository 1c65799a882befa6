/*
 * Carries one optional flag that tells whether charging is active, null by default.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class ChargingInfo (
    val active: Boolean? = null
)
