package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * @param apiVersionNumber returns the version number of api for compatibility matter.
 */
class UpdateGeofenceResponse(
    @SerializedName("Success") val success: Boolean,
    @SerializedName("ApiVersionNumber") val apiVersionNumber: String,
    @SerializedName("ErrorCode") val errorCode: Int
)
