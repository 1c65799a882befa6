package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * Carries only the update token, with no newsletter choice, unlike the combined request.
 */
class UpdatePrivatePolicyRequest(

    @c_2( "UpdateToken" )
    val updateToken: String

)
