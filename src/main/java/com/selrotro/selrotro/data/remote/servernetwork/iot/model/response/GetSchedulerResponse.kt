/*
 * Holds a scheduler reply with its zone settings and a flag for client changes awaiting approval,
 * and implements ContainerErrorProvider by handing back its own errorCode.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.response

import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.Message
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotZonesSettings
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.Scheduler
import app.common.ContainerErrorProvider

data class GetSchedulerResponse(
    val hasClientChangesWaitingForApproval: Boolean,
    val scheduler: Scheduler?,
    val zoneSetting: RobotZonesSettings?,
    val message: Message?,
    val requestType: Int,
    val requestTypeName: String,
    val errorCode: Int?,
    val errorCodeName: String?,
    val errorMessage: String?
): ContainerErrorProvider {
    /**
     * Returns the raw errorCode, so a reply without an error gives null rather than zero, and
     * errorCodeName and errorMessage are not passed on.
     */
    override fun getContainerErrorCode(): Int? {
        return errorCode
    }
}
