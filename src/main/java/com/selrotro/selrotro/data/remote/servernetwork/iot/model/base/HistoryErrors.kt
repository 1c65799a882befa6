/*
 * Holds an error code with its description and an action text, each nullable.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class HistoryErrors(
    var errorCode: Int?,
    var errorDescription: String?,
    var errorDescriptionAction: String?
)
