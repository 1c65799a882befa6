package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * @ProductOperation class which contains all the basic information
 *      about the session when completed. Check [ProductOperation] class.
 */
class ProductLastOperationResponse (
    @c_2("Activity") var ProductOperation: ProductOperation?
)
