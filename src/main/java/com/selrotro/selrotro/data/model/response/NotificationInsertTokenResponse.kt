/*
 * Holds the version and result code Gson reads from a token-insert reply.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

class NotificationInsertTokenResponse(
    @SerializedName("version") val version: String?,
    @SerializedName("resultCode") val resultCode: String?
)
