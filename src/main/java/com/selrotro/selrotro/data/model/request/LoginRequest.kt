package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * The credentials of POST v2/mobile/authenticate.
 */
class LoginRequest(

    @SerializedName( "Email" )
    val email : String,

    @SerializedName( "Password" )
    val password : String

)
