/*
 * Holds a session's message, status, station name and error message, all nullable.
 */
package com.selrotro.selrotro.data.model.response

class SessionDataResponse(
    val message: String? = null,
    val status: Int? = null,
    val stationName: String? = null,
    val error_message: String? = null
)
