package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * All four fields are non-null, so every one must be supplied to build a sign-up.
 */
class SignUpRequest(

    @c_2( "Email" )
    val email : String,

    @c_2( "FullName" )
    val fullName : String,

    @c_2( "Password" )
    val password : String,

    @c_2( "Country" )
    val country : String

)
