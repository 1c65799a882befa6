package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * Same shape as ForgotPasswordRequest: one email keyed "Email".
 */
class ResendConfirmRequest (
    @field:c_2("Email")
    val Email: String
    ) {

}
