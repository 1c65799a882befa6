/*
 * Error payload with a nullable code, a description and a suggested action text, under the
 * capitalised keys ErrorCode, ErrorDescription and ErrorDescriptionAction.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

class Error(
    @SerializedName("ErrorCode")
    var errorCode: Int?,

    @SerializedName("ErrorDescription")
    var errorDescription: String?,

    @SerializedName("ErrorDescriptionAction")
    var errorDescriptionAction: String?
)
