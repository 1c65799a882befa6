package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Holds one full-name value, keyed "Fullname" with a lowercase n.
 */
class ChangeCustomerFullNameRequest (
    @field:SerializedName("Fullname")
    val Fullname: String
    ) {
    // The callers read the name under this name too.
    @get:JvmName("fullnameAlias") val fullname get() = Fullname

}
