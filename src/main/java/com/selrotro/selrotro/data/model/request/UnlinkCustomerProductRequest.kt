/*
 * Request body carrying one product serial number under SerialNumber; the field is mutable.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class UnlinkCustomerProductRequest(

    @SerializedName("SerialNumber")
    var serialNumber : String

)
