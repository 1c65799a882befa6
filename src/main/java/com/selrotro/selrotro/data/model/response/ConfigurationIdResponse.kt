/*
 * Envelope with camelCase keys that holds the ConfigurationIdCoreData payload under data, plus the
 * version, resultCode and resultMessage fields.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

class ConfigurationIdResponse(
    @SerializedName("data")
    var data: ConfigurationIdCoreData,

    @SerializedName("version")
    var version: String,

    @SerializedName("resultCode")
    var resultCode: Int,

    @SerializedName("resultMessage")
    var resultMessage: String
)
