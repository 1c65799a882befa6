package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * All four fields are non-null vars; data holds configId, modelId and modelName.
 */
class ConfigurationIdResponse(
    @c_2("data")
    var data: ConfigurationIdCoreData,

    @c_2("version")
    var version: String,

    @c_2("resultCode")
    var resultCode: Int,

    @c_2("resultMessage")
    var resultMessage: String
)
