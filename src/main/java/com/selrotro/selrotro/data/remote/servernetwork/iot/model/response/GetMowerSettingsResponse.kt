/*
 * Bundles mower settings, Wi-Fi and GSM details and optional feature and setup flags with the
 * request type and error fields of one response.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.response

import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.GsmInfo
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.MowerSettings
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotFeature
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.WifiInfo

/**
 * The feature and setup fields default to null and may be omitted, but the error fields have no
 * default, so callers must pass them, even as null.
 */
data class GetMowerSettingsResponse(
    val settings: MowerSettings,
    val wifiInfo: WifiInfo,
    val gsmInfo: GsmInfo,
    val features: List<RobotFeature>? = null,
    val disablingDeviceIntalled: Boolean? = null,
    val oneTimeSetupComplete: Boolean? = null,

    val requestType: Int,
    val requestTypeName: String,
    val errorCode: Int?,
    val errorCodeName: String?,
    val errorMessage: String?
)
