/*
 * Outer ticket wrapper in which Gson nests the TicketDetails under the "request" key.
 */
package com.selrotro.selrotro.data.model.request

import com.google.gson.annotations.SerializedName

class TicketContent(

    @SerializedName( "request" )
    val ticket : TicketDetails

)
