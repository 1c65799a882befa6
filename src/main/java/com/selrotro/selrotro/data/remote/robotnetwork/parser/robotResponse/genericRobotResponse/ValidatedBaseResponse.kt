/*
 * Returns false without touching state if robotModel is null; otherwise applyIntAtIndex4 runs and
 * the call returns true.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse

import app.robot.packet.ParsedResponse
import app.robot.packet.PacketFrame

abstract class ValidatedBaseResponse(
    validMessage: PacketFrame,
) : RobotResponseBase(validMessage), ParsedResponse {

    override fun processMessage(): Boolean {
        if (robotModel == null) {
            return false
        }
        applyIntAtIndex4()
        return true
    }
}
