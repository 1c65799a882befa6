package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * @ProductOperation class which contains all the basic information
 *      about the session when completed. Check [ProductOperation] class.
 */
class ProductLastOperationResponse (
    @SerializedName("Activity") var ProductOperation: ProductOperation?
)
