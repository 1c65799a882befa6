package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * Message is nullable, so code that shows it must allow for null.
 */
class ResetPasswordResponse (
    @c_2("Message") val Message: String?
)
