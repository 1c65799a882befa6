/*
 * One custom-field entry for a ticket, serialised as an object holding a numeric id.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class TicketCustomFields(

    @SerializedName( "id" )
    val id : Long

)
