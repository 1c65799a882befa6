package com.selrotro.selrotro.data.model.dataclasses

import c2.c_2

/**
 * As a data class, equality, hashCode and copy cover all seven fields, including the data map.
 */
data class ScreenDefenitionResponse (
    @field:c_2("datatype")
    var datatype: String,
    @field:c_2("data")
    var data: HashMap<Int, Any>,
    @field:c_2("reuseData")
    var reuseData: Boolean,
    @field:c_2("timestamp")
    var timestamp: Long,
    @field:c_2("version")
    var version: String,
    @field:c_2("resultCode")
    var resultCode: Int,
    @field:c_2("resultMessage")
    var resultMessage: String
)
