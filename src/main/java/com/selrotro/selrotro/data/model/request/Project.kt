package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * key defaults to "RAC", which Fields gets through its Project() default.
 */
class Project (
    @field:c_2("key")
    var key: String = "RAC"
    )
{
}
