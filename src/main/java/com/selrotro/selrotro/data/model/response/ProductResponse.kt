package com.selrotro.selrotro.data.model.response

import c2.c_2

import com.selrotro.selrotro.data.model.robotmodel.Product

/**
 * @Product contains all the information regarding the Robot product.
 * @ApiVersionNumber specifies the version of the system's API.
 * @errorCode specifies the error informing the user more about the exception the app encountered.
 */

class ProductResponse(
    @c_2("Product") var Product: Product? = null,
    @c_2("ApiVersionNumber") var ApiVersionNumber: String? = null,
    @c_2("ErrorCode") var errorCode: Int? = null
)
