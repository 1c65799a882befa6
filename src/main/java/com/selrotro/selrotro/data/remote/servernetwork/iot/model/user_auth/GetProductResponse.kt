/*
 * Pairs an optional Product with the ClientServerMessage, nullable error details, and a required
 * request type code with its name.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.user_auth

import com.selrotro.selrotro.data.remote.servernetwork.iot.model.mqtt.ClientServerMessage

data class GetProductResponse (
    var product: Product? = null,
    val message: ClientServerMessage,
    val errorCode: Int?,
    val errorCodeName: String?,
    val errorMessage: String?,
    val requestType: Int,
    val requestTypeName: String
)
