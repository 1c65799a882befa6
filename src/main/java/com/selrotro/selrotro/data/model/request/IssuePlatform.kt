/*
 * Serializes as an object with one key, value; it defaults to Android.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class IssuePlatform (
    @field:SerializedName("value")
    var value: String = "Android"
    )
{
}
