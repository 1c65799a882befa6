/*
 * Carries only the nullable API version number from a send-email reply.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

class SendEmailResponse(
    @SerializedName("ApiVersionNumber") val ApiVersionNumber: String?
)
