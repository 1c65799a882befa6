package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * AccessToken is nullable, so callers must check it before using it.
 */
class RegistrationResponse (
    @c_2("AccessToken") val AccessToken: String?,
    @c_2("ApiVersionNumber") val ApiVersionNumber: String?
)
