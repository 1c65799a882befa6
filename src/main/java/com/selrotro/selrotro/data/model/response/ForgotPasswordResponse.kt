package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * message is the only field and may be null.
 */
class ForgotPasswordResponse(

    @c_2("Message")
    val message : String?
)
