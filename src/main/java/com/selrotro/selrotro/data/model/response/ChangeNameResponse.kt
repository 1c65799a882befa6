package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * Same single nullable field as the other change responses; nothing else comes back.
 */
class ChangeNameResponse(

    @c_2("ApiVersionNumber")
    val apiVersionNumber  : String?

)
