/*
 * Reports whether the private policy has been agreed to, along with a nullable API version string.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

class ApprovedPrivatePolicyResponse(

    @SerializedName("IsAgreedToPrivatePolicy")
    var IsAgreedToPrivatePolicy : Boolean,

    @SerializedName("ApiVersionNumber")
    val apiVersionNumber  : String?
)
