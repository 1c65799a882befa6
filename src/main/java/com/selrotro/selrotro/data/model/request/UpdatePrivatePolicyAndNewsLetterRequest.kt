package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * Same token as UpdatePrivatePolicyRequest plus a non-null Boolean, so a newsletter choice is
 * always given.
 */
class UpdatePrivatePolicyAndNewsLetterRequest(

    @c_2( "UpdateToken" )
    val updateToken: String,

    @c_2( "SubscribeToNewsletter" )
    val subscribeToNewsletter: Boolean

)
