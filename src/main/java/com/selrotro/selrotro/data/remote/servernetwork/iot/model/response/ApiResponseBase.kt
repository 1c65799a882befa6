/*
 * Carries a wrapped client-server message, optional error fields and the request type it answers.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.response

import com.selrotro.selrotro.data.remote.servernetwork.iot.model.mqtt.ClientServerMessage

import app.common.ContainerErrorProvider

data class ApiResponseBase(
    val message: ClientServerMessage,
    val errorCode: Int?,
    val errorCodeName: String?,
    val errorMessage: String?,
    val requestType: Int,
    val requestTypeName: String
) : ContainerErrorProvider {
    /**
     * Passes errorCode straight through, null included.
     */
    override fun getContainerErrorCode(): Int? = errorCode
}
