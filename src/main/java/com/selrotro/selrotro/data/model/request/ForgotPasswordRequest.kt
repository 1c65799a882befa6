/*
 * Gson body carrying only the account email, keyed Email.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class ForgotPasswordRequest (
    @field:SerializedName("Email")
    val Email: String
    ) {

}
