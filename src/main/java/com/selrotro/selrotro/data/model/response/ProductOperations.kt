package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * @ProductOperations is a list of [ProductOperation]
 * @ApiVersionNumber specifies the version of the system's API
 */

class ProductOperations (
    @c_2("Activities") var productOperations: List<ProductOperation>?,
    @c_2("ApiVersionNumber") val ApiVersionNumber: String?
)
