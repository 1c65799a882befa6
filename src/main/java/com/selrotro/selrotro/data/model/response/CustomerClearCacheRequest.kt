/*
 * Body with one nullable email under the lowercase email key.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

class CustomerClearCacheRequest(

    @SerializedName("email")
    val email : String?

)
