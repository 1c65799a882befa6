package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * Only a nullable API version is carried; the response holds no result fields.
 */
class ChangeCustomerEmailResponse(

    @c_2("ApiVersionNumber")
    val apiVersionNumber  : String?

)
