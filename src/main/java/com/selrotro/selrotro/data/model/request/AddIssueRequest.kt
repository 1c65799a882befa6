package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * Wraps a single Fields object, keyed "fields" in c_2.
 */
class AddIssueRequest (
    @field:c_2("fields")
    var fields: Fields
){
}
