package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * errorCode has no default here, unlike AuthenticateResponse; only apiVersionNumber is nullable.
 */
class LinkCustomerProductResponse(

    @c_2("ApiVersionNumber")
    val apiVersionNumber  : String?,

    @c_2("Message")
    val message : String,

    @c_2("ErrorCode")
    val errorCode  : Int
)
