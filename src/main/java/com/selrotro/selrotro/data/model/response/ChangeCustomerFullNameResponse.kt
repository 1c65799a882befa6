package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * Only a nullable API version is carried; no name or status is returned here.
 */
class ChangeCustomerFullNameResponse(

    @c_2("ApiVersionNumber")
    val apiVersionNumber  : String?

)
