package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * Same shape as the insert response; both fields may be null.
 */
class NotificationRemoveTokenResponse(
    @c_2("version") val version: String?,
    @c_2("resultCode") val resultCode: String?
)
