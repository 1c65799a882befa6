/*
 * Login result with a nullable access token, a message and an error code that defaults to 0 when
 * the object is built in Kotlin.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

class AuthenticateResponse(

    @SerializedName("AccessToken")
    val accessToken  : String?,

    @SerializedName("Message")
    val message : String,

    @SerializedName("ErrorCode")
    val errorCode  : Int = 0
)
