/*
 * Like the single-product response but with a nullable, mutable Product list, so null and an empty
 * list stay distinct; copy() shares that list.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.user_auth

import com.selrotro.selrotro.data.remote.servernetwork.iot.model.mqtt.ClientServerMessage

data class GetProductsResponse (
    var products: MutableList<Product>? = null,
    val message: ClientServerMessage,
    val errorCode: Int?,
    val errorCodeName: String?,
    val errorMessage: String?,
    val requestType: Int,
    val requestTypeName: String
)
