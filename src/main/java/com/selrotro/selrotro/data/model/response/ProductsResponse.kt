package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

import com.selrotro.selrotro.data.model.robotmodel.Product

/**
 * @Products list of more than one product is represented in a list of products.
 * @ApiVersionNumber specifies the version of the system's API.
 * @errorCode specifies the error informing the user more about the exception the app encountered.
 */

class ProductsResponse(
    @SerializedName("Products") var products: List<Product>? = null,
    @SerializedName("ApiVersionNumber") var ApiVersionNumber: String? = null,
    @SerializedName("ErrorCode") var errorCode: Int? = null
)
