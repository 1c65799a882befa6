/*
 * Serializes as an object with one key, key; it defaults to RAC.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class Project (
    @field:SerializedName("key")
    var key: String = "RAC"
    )
{
}
