/*
 * Holds a session's status, id and error message, all nullable and null by default.
 */
package com.selrotro.selrotro.data.model.response

class RemoteClientSessionResponse(
    val status: Int? = null,
    val id: Int? = null,
    val error_message: String? = null
)
