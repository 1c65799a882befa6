package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * @ProductOperations is a list of [ProductOperation]
 * @ApiVersionNumber specifies the version of the system's API
 */

class ProductOperations (
    @SerializedName("Activities") var productOperations: List<ProductOperation>?,
    @SerializedName("ApiVersionNumber") val ApiVersionNumber: String?
)
