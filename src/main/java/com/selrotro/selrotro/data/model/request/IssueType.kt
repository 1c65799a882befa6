package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * name defaults to "Bug", which Fields gets through its IssueType() default.
 */
class IssueType (
    @field:c_2("name")
    var name: String = "Bug"
    )
{
}
