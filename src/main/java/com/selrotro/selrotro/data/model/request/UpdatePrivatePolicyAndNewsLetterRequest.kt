/*
 * Sends an update token together with a newsletter subscription flag, under the keys UpdateToken
 * and SubscribeToNewsletter.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class UpdatePrivatePolicyAndNewsLetterRequest(

    @SerializedName( "UpdateToken" )
    val updateToken: String,

    @SerializedName( "SubscribeToNewsletter" )
    val subscribeToNewsletter: Boolean

)
