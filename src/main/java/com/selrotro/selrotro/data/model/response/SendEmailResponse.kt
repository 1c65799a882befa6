package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * Carries only the API version string, which may be null.
 */
class SendEmailResponse(
    @c_2("ApiVersionNumber") val ApiVersionNumber: String?
)
