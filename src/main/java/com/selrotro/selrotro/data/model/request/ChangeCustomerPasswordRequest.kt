/*
 * Gson body pairing the current password with the new one, keyed CurrentPassword and NewPassword.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class ChangeCustomerPasswordRequest (
    @field:SerializedName("CurrentPassword")
    val CurrentPassword: String,
    @field:SerializedName("NewPassword")
    val NewPassword: String
    ) {

}
