package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Holds one full-name value, keyed "Fullname" with a lowercase n.
 */
class ChangeCustomerFullNameRequest (
    @field:SerializedName("Fullname")
    val Fullname: String
    ) {

}
