package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * @ApiVersionNumber specifies the version of the system's API
 */

class VersionNumberResponse (
    @c_2("ApiVersionNumber") var ApiVersionNumber: String? = null
)
