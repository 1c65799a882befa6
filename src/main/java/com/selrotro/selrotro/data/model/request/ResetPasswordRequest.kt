package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * Pairs the new password with the token keyed "ResetPasswordToken"; neither has a default.
 */
class ResetPasswordRequest (
    @field:c_2("NewPassword")
    val NewPassword: String,
    @field:c_2("ResetPasswordToken")
    val ResetPasswordToken: String
    ) {
}
