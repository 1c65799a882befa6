package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * errorCode defaults to 0 in the constructor; accessToken is nullable and may be missing.
 */
class AuthenticateResponse(

    @c_2("AccessToken")
    val accessToken  : String?,

    @c_2("Message")
    val message : String,

    @c_2("ErrorCode")
    val errorCode  : Int = 0
)
