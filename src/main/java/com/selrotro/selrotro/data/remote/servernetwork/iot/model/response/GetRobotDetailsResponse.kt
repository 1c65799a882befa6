/*
 * Holds one robot details reply as an immutable data class. The power, connection, scheduler,
 * connection-type and request-type fields are always present, while the battery, zones,
 * operations, message and the three error fields may be null.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.response

import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.BatteryInfo
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.Message
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotOperations
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotZonesSettings

/**
 * Only the Boolean and Int fields and requestTypeName are non-null, so every nested part needs a
 * null check before use.
 */
data class GetRobotDetailsResponse(
    val batteryInfo: BatteryInfo?,
    val deviceConnectedToAws: Boolean,
    val deviceTurnedOn: Boolean,
    val deviceConnectionType: Int,
    val zonesSettings: RobotZonesSettings?,
    val schedulerOnOff: Boolean,
    val operations: RobotOperations?,
    val message: Message?,
    val requestType: Int,
    val requestTypeName: String,
    val errorCode: Int?,
    val errorCodeName: String?,
    val errorMessage: String?
)
