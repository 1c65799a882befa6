package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * Only a nullable API version is carried; no status or message field exists.
 */
class ChangeCustomerPasswordResponse(

    @c_2("ApiVersionNumber")
    val apiVersionNumber  : String?

)
