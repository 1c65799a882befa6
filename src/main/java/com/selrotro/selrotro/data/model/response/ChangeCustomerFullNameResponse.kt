/*
 * Reply body whose sole field is a nullable ApiVersionNumber string.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

class ChangeCustomerFullNameResponse(

    @SerializedName("ApiVersionNumber")
    val apiVersionNumber  : String?

)
