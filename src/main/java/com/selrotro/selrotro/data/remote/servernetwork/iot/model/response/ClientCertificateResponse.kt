/*
 * Holds a reply carrying a file string, its request type and optional error fields.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.response

data class ClientCertificateResponse(
    val file: String,
    val requestType: Int,
    val requestTypeName: String,
    val errorCode: Int?,
    val errorCodeName: String?,
    val errorMessage: String?
)
