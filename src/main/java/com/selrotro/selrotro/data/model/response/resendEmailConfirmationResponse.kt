package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * Both fields are nullable; a null ErrorCode is distinct from a zero code.
 */
class resendEmailConfirmationResponse (
    @c_2("Message") val Message: String?,
    @c_2("ErrorCode") val ErrorCode: Int?
)
