/*
 * Holds the version and result code Gson reads from a token-removal reply.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

class NotificationRemoveTokenResponse(
    @SerializedName("version") val version: String?,
    @SerializedName("resultCode") val resultCode: String?
)
