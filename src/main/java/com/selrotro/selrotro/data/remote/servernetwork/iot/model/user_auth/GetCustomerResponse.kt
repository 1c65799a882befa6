/*
 * Wraps a server reply to a customer request: an optional Customer payload, the message, the
 * request type as a number and a name, and nullable error details.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.user_auth

import com.selrotro.selrotro.data.remote.servernetwork.iot.model.mqtt.ClientServerMessage

data class GetCustomerResponse(
    var customer: Customer? = null,
    val message: ClientServerMessage,
    val errorCode: Int?,
    val errorCodeName: String?,
    val errorMessage: String?,
    val requestType: Int,
    val requestTypeName: String
)
