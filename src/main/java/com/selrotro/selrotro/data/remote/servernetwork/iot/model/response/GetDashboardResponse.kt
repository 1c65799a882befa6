/*
 * Holds one dashboard reply: operations, zone settings, battery info, state and request type are
 * non-null, while user message, shunt, system failure and the three error fields may be null.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.response

import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.BatteryInfo
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotMessage
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotOperations
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotShunt
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotZonesSettings

/**
 * Does not implement ContainerErrorProvider, so callers read errorCode straight from this field.
 */
data class GetDashboardResponse(
    val operations: RobotOperations,
    val robotZones: RobotZonesSettings,
    val batteryInfo: BatteryInfo,
    val state: Int,
    val userMessage: RobotMessage?,
    val robotShunt: RobotShunt?,
    val systemFailure: RobotMessage?,
    val requestType: Int,
    val requestTypeName: String,
    val errorCode: Int?,
    val errorCodeName: String?,
    val errorMessage: String?
)
