/*
 * Account details reply whose fields are all nullable and default to null; because every parameter
 * has a default, Kotlin also generates a no-argument constructor.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName
import com.selrotro.selrotro.data.model.usermodel.AccountDetails

class CustomerDetailsResponse(

    @SerializedName("AccountDetails")
    var accountDetails: AccountDetails? = null,

    @SerializedName("ApiVersionNumber")
    var apiVersionNumber: String? = null,

    @SerializedName("ErrorCode")
    var errorCode: Int? = null
)
