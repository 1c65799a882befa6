/*
 * Carries elapsed and required day counts plus an enable flag, each defaulting to null.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class IntensiveMowing(
    var elapsedDays: Int? = null,
    var enable: Boolean? = null,
    var requiredDays: Int? = null
)
