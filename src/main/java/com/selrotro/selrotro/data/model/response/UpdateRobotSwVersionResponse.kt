package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * @ApiVersionNumber specifies the version of the system's API
 * @Code specifies the server response part of the update process
 * @CodeId specifies the error informing the user more about the exception the system encountered.
 */

class UpdateRobotSwVersionResponse (
    @SerializedName("ApiVersionNumber") val ApiVersionNumber: String,
    @SerializedName("Code") val Code: String,
    @SerializedName("CodeId") var CodeId: Int = -1
)
