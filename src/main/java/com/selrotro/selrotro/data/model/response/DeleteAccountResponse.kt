package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * All three fields are non-null, unlike most responses here where the API version is nullable.
 */
class DeleteAccountResponse(

    @c_2("Success")
    val success : Boolean,

    @c_2("ApiVersionNumber")
    val apiVersionNumber : String,

    @c_2("ErrorCode")
    val errorCode : Int
)
