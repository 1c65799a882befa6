/*
 * Holds end time, end state and stop reasons for mowing, each reason a RobotMessage.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class StoppedMowingMessage(
   var end: String? = null,
   var endState: Int? = null,
   var stopReason: RobotMessage? =null,
   var goToBaseReason: RobotMessage? =null,
   var edgeEndReason: RobotMessage? =null,
   var nearWireFollowingEndReason: RobotMessage? =null,
   var shuntReason: RobotMessage? =null
)
