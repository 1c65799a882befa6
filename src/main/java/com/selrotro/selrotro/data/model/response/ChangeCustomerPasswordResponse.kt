/*
 * Response holding just a nullable ApiVersionNumber string read by Gson.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

class ChangeCustomerPasswordResponse(

    @SerializedName("ApiVersionNumber")
    val apiVersionNumber  : String?

)
