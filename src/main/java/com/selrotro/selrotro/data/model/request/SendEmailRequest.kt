/*
 * JSON email body in which Gson writes each field under its capitalised SerializedName key, such
 * as Message and Subject.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class SendEmailRequest(

    @SerializedName("Message" )
    val message : String,

    @SerializedName("Subject" )
    val subject : String,

    @SerializedName("Email" )
    val email : String
)
