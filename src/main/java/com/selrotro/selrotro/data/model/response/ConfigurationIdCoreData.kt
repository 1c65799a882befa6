/*
 * Mutable data block of a configuration reply holding the config id, model id and model name under
 * camelCase keys.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

class ConfigurationIdCoreData(
    @SerializedName("configId")
    var configId: Int,

    @SerializedName("modelId")
    var modelId: Int,

    @SerializedName("modelName")
    var modelName: String
)
