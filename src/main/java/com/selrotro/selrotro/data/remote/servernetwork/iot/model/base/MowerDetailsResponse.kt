/*
 * Holds a mower's details as returned by the server: info, metadata, scheduler and message
 * sections, each nullable, plus the request type and an optional error code, name and message. The
 * class exposes its error code through ContainerErrorProvider.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

import app.common.ContainerErrorProvider

data class MowerDetailsResponse(
    val hasClientChangesWaitingForApproval: Boolean,
    val info: Info?,
    val metaData : MetaData?,
    val scheduler : Scheduler ?,
    val message : Message ?,
    val requestType: Int,
    val requestTypeName: String,
    val errorCode: Int?,
    val errorCodeName: String?,
    val errorMessage: String?) : ContainerErrorProvider {
    /**
     * Returns errorCode as it is, so null means no code was set; errorCodeName and errorMessage
     * are not consulted here.
     */
    override fun getContainerErrorCode(): Int? {
        return errorCode
    }


}
