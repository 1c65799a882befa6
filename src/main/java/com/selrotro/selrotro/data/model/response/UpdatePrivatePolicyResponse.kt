package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * Same fields as RegistrationResponse; AccessToken may be null and needs checking.
 */
class UpdatePrivatePolicyResponse (
    @c_2("AccessToken") val AccessToken: String?,
    @c_2("ApiVersionNumber") val ApiVersionNumber: String?
)
