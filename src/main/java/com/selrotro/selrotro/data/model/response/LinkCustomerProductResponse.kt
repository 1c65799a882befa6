/*
 * Reply to linking a product, holding a nullable API version, a message and an integer error code.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

class LinkCustomerProductResponse(

    @SerializedName("ApiVersionNumber")
    val apiVersionNumber  : String?,

    @SerializedName("Message")
    val message : String,

    @SerializedName("ErrorCode")
    val errorCode  : Int
)
