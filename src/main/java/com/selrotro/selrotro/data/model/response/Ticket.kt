package com.selrotro.selrotro.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * @ticketNumber - the ticket id returned by the server.
 * @status - the status returned by the server with the ticket.
 */
class Ticket(
    @SerializedName("id") val ticketNumber: Int,
    @SerializedName("status") val status: String
)
