package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * value defaults to "Android", which Fields gets through its IssuePlatform() default.
 */
class IssuePlatform (
    @field:c_2("value")
    var value: String = "Android"
    )
{
}
