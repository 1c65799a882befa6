package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * Holds one email, keyed "Email"; no format check happens here.
 */
class ForgotPasswordRequest (
    @field:c_2("Email")
    val Email: String
    ) {

}
