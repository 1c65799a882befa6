/*
 * Account deletion outcome made of a success flag, the API version string and an integer error
 * code, none of them nullable.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

class DeleteAccountResponse(

    @SerializedName("Success")
    val success : Boolean,

    @SerializedName("ApiVersionNumber")
    val apiVersionNumber : String,

    @SerializedName("ErrorCode")
    val errorCode : Int
)
