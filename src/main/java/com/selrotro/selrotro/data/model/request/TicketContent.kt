package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * Outer wrapper holding one TicketDetails; it adds no fields of its own.
 */
class TicketContent(

    @c_2( "request" )
    val ticket : TicketDetails

)
