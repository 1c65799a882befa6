package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * IsAgreedToPrivatePolicy is a var and can change after parsing; apiVersionNumber may be null.
 */
class ApprovedPrivatePolicyResponse(

    @c_2("IsAgreedToPrivatePolicy")
    var IsAgreedToPrivatePolicy : Boolean,

    @c_2("ApiVersionNumber")
    val apiVersionNumber  : String?
)
