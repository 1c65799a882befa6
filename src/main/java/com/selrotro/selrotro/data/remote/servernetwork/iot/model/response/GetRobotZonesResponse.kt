/*
 * Holds a zones reply that declares zones as non-null and, unlike the details and scheduler
 * replies, carries no error fields.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.response

import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.Message
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotZonesSettings

data class GetRobotZonesResponse(
    val zones: RobotZonesSettings,
    val message: Message?,
    val requestType: Int,
    val requestTypeName: String
)
