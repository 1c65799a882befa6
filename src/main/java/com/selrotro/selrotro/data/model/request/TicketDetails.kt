/*
 * Ticket body nested inside TicketContent, holding a subject, a TicketMessage comment, the
 * requester and a list of custom fields; the keys are lowercase, and custom_fields is in snake
 * case.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class TicketDetails(

    @SerializedName( "subject" )
    val subject : String,

    @SerializedName( "comment" )
    val comment : TicketMessage,

    @SerializedName( "requester" )
    val requester : TicketRequester,

    @SerializedName( "custom_fields" )
    val custom_fields : List<TicketCustomFields>,



    )
