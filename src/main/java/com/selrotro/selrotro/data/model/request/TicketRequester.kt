package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * Both name and email are non-null, so a requester always carries both values.
 */
class TicketRequester(

    @c_2( "name" )
    val name : String,

    @c_2( "email" )
    val email : String

)
