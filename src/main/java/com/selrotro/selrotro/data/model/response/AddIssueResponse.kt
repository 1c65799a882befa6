/*
 * Reply after adding an issue; id, key and self are all nullable, so callers must handle absent
 * values.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

class AddIssueResponse(

    @SerializedName( "id" )
    val id  : String?,

    @SerializedName( "key" )
    val key : String?,

    @SerializedName( "self" )
    val self : String?
)
