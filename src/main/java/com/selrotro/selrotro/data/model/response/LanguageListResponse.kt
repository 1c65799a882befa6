/*
 * Reads the Languages JSON array into an ArrayList of Languages entries, which is exposed as list.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName
import com.selrotro.selrotro.data.model.robotmodel.Languages

class LanguageListResponse(

    @SerializedName("Languages")
    val list : ArrayList<Languages>
)
