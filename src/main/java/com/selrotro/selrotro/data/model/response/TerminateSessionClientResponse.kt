/*
 * Holds one nullable status code, null by default, for ending a client session.
 */
package com.selrotro.selrotro.data.model.response

class TerminateSessionClientResponse(
    val status: Int? = null
)
