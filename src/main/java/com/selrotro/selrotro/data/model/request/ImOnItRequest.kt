/*
 * Gson body holding one serial number, sent under the key SerialNumber.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class ImOnItRequest (
    @field:SerializedName("SerialNumber")
    val serialNumber: String
    ) {


}
