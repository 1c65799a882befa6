package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * @ApiVersionNumber specifies the version of the system's API
 * @Code specifies the server response part of the update process
 * @CodeId specifies the error informing the user more about the exception the system encountered.
 */

class UpdateRobotSwVersionResponse (
    @c_2("ApiVersionNumber") val ApiVersionNumber: String,
    @c_2("Code") val Code: String,
    @c_2("CodeId") var CodeId: Int = -1
)
