package com.selrotro.selrotro.data.model.response

import c2.c_2
import com.selrotro.selrotro.data.model.usermodel.AccountDetails

/**
 * Every parameter defaults to null, so a no-argument constructor exists and each value needs null
 * checks.
 */
class CustomerDetailsResponse(

    @c_2("AccountDetails")
    var accountDetails: AccountDetails? = null,

    @c_2("ApiVersionNumber")
    var apiVersionNumber: String? = null,

    @c_2("ErrorCode")
    var errorCode: Int? = null
)
