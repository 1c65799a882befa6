package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * @ApiVersionNumber specifies the version of the system's API
 */

class VersionNumberResponse (
    @SerializedName("ApiVersionNumber") var ApiVersionNumber: String? = null
)
