package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

import com.selrotro.selrotro.data.model.robotmodel.Product

/**
 * @Product contains all the information regarding the Robot product.
 * @ApiVersionNumber specifies the version of the system's API.
 * @errorCode specifies the error informing the user more about the exception the app encountered.
 */

class ProductResponse(
    @SerializedName("Product") var Product: Product? = null,
    @SerializedName("ApiVersionNumber") var ApiVersionNumber: String? = null,
    @SerializedName("ErrorCode") var errorCode: Int? = null
)
