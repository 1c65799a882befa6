/*
 * Holds a history reply in which every field is nullable. It exposes errorCode through
 * ContainerErrorProvider, so code typed against that interface can read the error without knowing
 * this class.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.response

import app.common.ContainerErrorProvider
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.IotRobotOperations
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.Message

data class GetHistoryResponse(
    val errorCode: Int?,
    val errorCodeName: String?,
    val errorMessage: String?,
    val hasClientChangesWaitingForApproval: Boolean?,
    val operationHistory: List<IotRobotOperations>?,
    val message: Message?,
    val requestType: Int?,
    val requestTypeName: String?
) : ContainerErrorProvider {
    /**
     * Returns errorCode unchanged, so null when the reply carried no code.
     */
    override fun getContainerErrorCode(): Int? = errorCode

    override fun toString(): String {
        // Builds a multi-line dump with one field per line. operationHistory is printed under the
        // label robotOperations, and string fields are wrapped in single quotes, so a null appears
        // as 'null'.
        return "HistoryResponse(" +
                "\nerrorCode=$errorCode, " +
                "\nerrorCodeName=$errorCodeName, " +
                "\nerrorMessage='$errorMessage', " +
                "\nhasClientChangesWaitingForApproval=$hasClientChangesWaitingForApproval, " +
                "\nrobotOperations=$operationHistory, " +
                "\nmessage=$message, " +
                "\nrequestType=$requestType, " +
                "\nrequestTypeName='$requestTypeName', " +
                "\n)"
    }
}
