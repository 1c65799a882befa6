/*
 * Gson body pairing a new password with the reset token, keyed NewPassword and ResetPasswordToken.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class ResetPasswordRequest (
    @field:SerializedName("NewPassword")
    val NewPassword: String,
    @field:SerializedName("ResetPasswordToken")
    val ResetPasswordToken: String
    ) {
}
