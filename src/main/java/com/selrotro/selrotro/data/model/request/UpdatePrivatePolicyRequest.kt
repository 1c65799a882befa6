/*
 * Body holding only the update token, under the UpdateToken key.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class UpdatePrivatePolicyRequest(

    @SerializedName( "UpdateToken" )
    val updateToken: String

)
