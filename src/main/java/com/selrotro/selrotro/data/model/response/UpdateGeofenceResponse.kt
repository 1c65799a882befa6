package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * @param apiVersionNumber returns the version number of api for compatibility matter.
 */
class UpdateGeofenceResponse(
    @c_2("Success") val success: Boolean,
    @c_2("ApiVersionNumber") val apiVersionNumber: String,
    @c_2("ErrorCode") val errorCode: Int
)
