package com.selrotro.selrotro.data.remote.servernetwork.iot.model.response

import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.DeviceSoftwareVersion
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotFeature

/**
 * What the IoT API knows of a robot when the app connects to it through the cloud; every field
 * may be absent from a reply.
 */
data class GetOnConnectionData(
    val robotFeatures: List<RobotFeature>? = null,
    val robotSerialNumber: String? = null,
    val robotType: Int? = null,
    val robotModelId: Int? = null,
    val oneTimeSetupComplete: Boolean? = null,
    val deviceConnectedToAws: Boolean? = null,
    val deviceTurnedOn: Boolean? = null,
    val deviceLastSeen: String? = null,
    val deviceSoftwareVersion: DeviceSoftwareVersion? = null,
    val timeZoneId: String? = null
)
