package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * In this package Error means this class, not kotlin.Error; every field is a nullable var.
 */
class Error(
    @c_2("ErrorCode")
    var errorCode: Int?,

    @c_2("ErrorDescription")
    var errorDescription: String?,

    @c_2("ErrorDescriptionAction")
    var errorDescriptionAction: String?
)
