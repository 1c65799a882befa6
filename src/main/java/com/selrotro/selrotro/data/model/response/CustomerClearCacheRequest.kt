package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * email is nullable, so this object can be built without an address.
 */
class CustomerClearCacheRequest(

    @c_2("email")
    val email : String?

)
