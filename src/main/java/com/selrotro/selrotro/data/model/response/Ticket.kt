package com.selrotro.selrotro.data.model.response

import c2.c_2

/**
 * @ticketNumber - the ticket id returned by the server.
 * @status - the status returned by the server with the ticket.
 */
class Ticket(
    @c_2("id") val ticketNumber: Int,
    @c_2("status") val status: String
)
