/*
 * Operation flags, a raw numeric state and RobotMessage reasons; no parameter has a default, so
 * every one must be passed, null included.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class RobotOperationInfo(
    val startManual: Boolean?,
    val startFromBase: Boolean?,
    val edge: Boolean?,
    val state: Int?,
    val stopCharging: RobotMessage?,
    val stopReason: RobotMessage?,
    val noDepartReason: RobotMessage?,
    val edgeEndReason: RobotMessage?,
    val nearWireFollowingEndReason: RobotMessage?,
    val shuntReason: RobotMessage?,
    val goToBaseReason: RobotMessage?
)
