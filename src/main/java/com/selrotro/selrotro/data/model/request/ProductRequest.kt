/*
 * Gson body identifying a product by serial number, keyed SerialNumber.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class ProductRequest (
    @field:SerializedName("SerialNumber")
    var SerialNumber: String
    ) {

}
