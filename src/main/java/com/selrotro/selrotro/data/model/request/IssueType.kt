/*
 * Serializes as an object with one key, name; it defaults to Bug.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class IssueType (
    @field:SerializedName("name")
    var name: String = "Bug"
    )
{
}
