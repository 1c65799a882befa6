package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * All three fields are non-null vars and can be reassigned after parsing.
 */
class ConfigurationIdCoreData(
    @c_2("configId")
    var configId: Int,

    @c_2("modelId")
    var modelId: Int,

    @c_2("modelName")
    var modelName: String
)
