package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Wraps a single Fields object, keyed "fields" in SerializedName.
 */
class AddIssueRequest (
    @field:SerializedName("fields")
    var fields: Fields
){
}
