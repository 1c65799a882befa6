/*
 * Holds the nullable message and error code that Gson reads from this reply.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

class resendEmailConfirmationResponse (
    @SerializedName("Message") val Message: String?,
    @SerializedName("ErrorCode") val errorCode: Int?
)
