/*
 * Holds a server reply: a datatype tag, an Int-keyed map of untyped data, a reuseData flag, and
 * result code, message, version and timestamp.
 */
package com.selrotro.selrotro.data.model.dataclasses

import com.google.gson.annotations.SerializedName

/**
 * Being a data class, equality, hashCode and copy cover all seven properties.
 */
data class ScreenDefenitionResponse (
    @field:SerializedName("datatype")
    var datatype: String,
    @field:SerializedName("data")
    var data: HashMap<Int, Any>,
    @field:SerializedName("reuseData")
    var reuseData: Boolean,
    @field:SerializedName("timestamp")
    var timestamp: Long,
    @field:SerializedName("version")
    var version: String,
    @field:SerializedName("resultCode")
    var resultCode: Int,
    @field:SerializedName("resultMessage")
    var resultMessage: String
)
