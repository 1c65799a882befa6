/*
 * Carries a scheduler and zone settings; both default to null, so either can be left out when the
 * request is built.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.request

import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotZonesSettings
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.Scheduler

data class SetSchedulerRequest(
    val scheduler: Scheduler? = null,
    val zonesSettings: RobotZonesSettings? = null
)
