/*
 * Gson body with the new email and its repeat, keyed NewEmail and ReapeatEmail.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class ChangeCustomerEmailRequest (
    @field:SerializedName("NewEmail")
    val NewEmail: String,
    @field:SerializedName("ReapeatEmail")
    val ReapeatEmail: String
    ) {

}
