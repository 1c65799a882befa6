package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * custom_fields is a non-null List; pass an empty list when no custom fields apply.
 */
class TicketDetails(

    @c_2( "subject" )
    val subject : String,

    @c_2( "comment" )
    val comment : TicketMessage,

    @c_2( "requester" )
    val requester : TicketRequester,

    @c_2( "custom_fields" )
    val custom_fields : List<TicketCustomFields>,



    )
