/*
 * Holds a history reply with an optional list of operations, a nullable flag for client changes
 * waiting for approval, an optional message and error fields. It hands errorCode to
 * ContainerErrorProvider and prints itself as a multi-line dump.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.response

import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.Iot100KProductOperation
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.Message

import app.common.ContainerErrorProvider

data class Get100KHistoryResponse(
    val errorCode: Int?,
    val errorCodeName: String?,
    val errorMessage: String?,
    val hasClientChangesWaitingForApproval: Boolean?,
    val operationHistory: List<Iot100KProductOperation>?,
    val message: Message?,
    val requestType: Int?,
    val requestTypeName: String?
) : ContainerErrorProvider {
    /**
     * Returns errorCode as is, so a null code passes through.
     */
    override fun getContainerErrorCode(): Int? = errorCode

    /**
     * Replaces the data-class toString and puts each field on its own line. The label reads
     * HistoryResponse, and operationHistory prints under robotOperations, so a null list shows as
     * robotOperations=null.
     */
    override fun toString(): String {
        return "HistoryResponse(\n" +
                "errorCode=$errorCode, \n" +
                "errorCodeName=$errorCodeName, \n" +
                "errorMessage='$errorMessage', \n" +
                "hasClientChangesWaitingForApproval=$hasClientChangesWaitingForApproval, \n" +
                "robotOperations=$operationHistory, \n" +
                "message=$message, \n" +
                "requestType=$requestType, \n" +
                "requestTypeName='$requestTypeName', \n" +
                ")"
    }
}
