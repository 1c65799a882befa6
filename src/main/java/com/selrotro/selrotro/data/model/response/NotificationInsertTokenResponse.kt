package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * Both fields are nullable, so callers must allow for a missing resultCode.
 */
class NotificationInsertTokenResponse(
    @c_2("version") val version: String?,
    @c_2("resultCode") val resultCode: String?
)
