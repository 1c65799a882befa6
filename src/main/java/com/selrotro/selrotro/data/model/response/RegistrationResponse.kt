/*
 * Maps a registration reply's access token and API version number; either may be null.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

class RegistrationResponse (
    @SerializedName("AccessToken") val accessToken: String?,
    @SerializedName("ApiVersionNumber") val ApiVersionNumber: String?
)
