/*
 * Name and email of whoever raises the ticket, written under lowercase keys.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class TicketRequester(

    @SerializedName( "name" )
    val name : String,

    @SerializedName( "email" )
    val email : String

)
