package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * Unlike the file variants this has no attachment, and all three strings are non-null.
 */
class SendEmailRequest(

    @c_2("Message" )
    val message : String,

    @c_2("Subject" )
    val subject : String,

    @c_2("Email" )
    val email : String
)
