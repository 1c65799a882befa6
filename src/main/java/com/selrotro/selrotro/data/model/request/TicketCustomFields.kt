package com.selrotro.selrotro.data.model.request

import c2.c_2

/**
 * Carries only an id, typed Long so values past Int range still fit.
 */
class TicketCustomFields(

    @c_2( "id" )
    val id : Long

)
