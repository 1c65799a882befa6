/*
 * Wraps the nullable Message field that Gson reads from a password-reset reply.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

class ResetPasswordResponse (
    @SerializedName("Message") val Message: String?
)
