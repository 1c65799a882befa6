/*
 * Sign-up JSON body in which Gson maps the four fields to the capitalised keys Email, FullName,
 * Password and Country.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class SignUpRequest(

    @SerializedName( "Email" )
    val email : String,

    @SerializedName( "FullName" )
    val fullName : String,

    @SerializedName( "Password" )
    val password : String,

    @SerializedName( "Country" )
    val country : String

)
