package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * Shape mirrors TicketContent: one object annotated "request", here holding a Ticket.
 */
class CreatedTicketResponse(

    @c_2( "request" )
    val ticket : Ticket
)
