/*
 * Ticket reply in which Gson reads the Ticket object from the "request" key.
 */
package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

class CreatedTicketResponse(

    @SerializedName( "request" )
    val ticket : Ticket
)
