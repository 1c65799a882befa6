package com.selrotro.selrotro.data.model.response

import c2.c_2

import com.selrotro.selrotro.data.model.robotmodel.Product

/**
 * @Products list of more than one product is represented in a list of products.
 * @ApiVersionNumber specifies the version of the system's API.
 * @errorCode specifies the error informing the user more about the exception the app encountered.
 */

class ProductsResponse(
    @c_2("Products") var Products: List<Product>? = null,
    @c_2("ApiVersionNumber") var ApiVersionNumber: String? = null,
    @c_2("ErrorCode") var errorCode: Int? = null
)
