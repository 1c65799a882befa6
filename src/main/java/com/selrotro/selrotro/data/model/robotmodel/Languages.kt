/*
 * Describes one language entry, whose fields Gson fills from the JSON keys ID, Code, Name and
 * FontSize.
 */
package com.selrotro.selrotro.data.model.robotmodel

import com.google.gson.annotations.SerializedName

class Languages(
    @SerializedName("ID") val id: String?,
    @SerializedName("Code") val code: Int?,
    @SerializedName("Name") val name: String?,
    @SerializedName("FontSize") val fontSize: Int,
    var isEnabled: Boolean = true
)
