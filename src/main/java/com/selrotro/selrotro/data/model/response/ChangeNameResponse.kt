/*
 * Carries only the nullable ApiVersionNumber string from the reply.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

class ChangeNameResponse(

    @SerializedName("ApiVersionNumber")
    val apiVersionNumber  : String?

)
