/*
 * Holds a display-settings reply: non-null settings and message objects plus the numeric request
 * type and its name.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.response

import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.DisplaySettings
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.Message

data class GetDisplaySettingsResponse(
    val displaySettings: DisplaySettings,
    val message: Message,
    val requestType: Int,
    val requestTypeName: String
)
