package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Pairs a serial number with the new product name; neither has a default.
 */
class ChangeNameRequest (
    @field:SerializedName("SerialNumber")
    val SerialNumber: String,
    @field:SerializedName("ProductName")
    val ProductName: String
    ) {
    // The callers read the fields under these names too.
    @get:JvmName("serialNumberAlias") val serialNumber get() = SerialNumber
    @get:JvmName("productNameAlias") val productName get() = ProductName

}
