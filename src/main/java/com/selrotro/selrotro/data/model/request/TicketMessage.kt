package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * The ticket's first comment.
 */
class TicketMessage(

    @SerializedName( "body" )
    val body : String

)
