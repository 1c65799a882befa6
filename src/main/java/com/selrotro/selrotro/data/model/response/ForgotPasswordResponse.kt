/*
 * Password-reset reply carrying only a nullable Message string.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

class ForgotPasswordResponse(

    @SerializedName("Message")
    val message : String?
)
