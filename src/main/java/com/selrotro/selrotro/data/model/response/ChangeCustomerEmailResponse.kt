/*
 * Response body that carries only a nullable ApiVersionNumber string.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

class ChangeCustomerEmailResponse(

    @SerializedName("ApiVersionNumber")
    val apiVersionNumber  : String?

)
