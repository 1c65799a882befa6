/*
 * Gson body carrying one email string under the key Email.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class ResendConfirmRequest (
    @field:SerializedName("Email")
    val Email: String
    ) {

}
