/*
 * Rejects the message with false when no robot model is present; otherwise applies
 * applyIntAtIndex4 and reports success.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse

import app.robot.packet.ParsedResponse
import app.robot.packet.PacketFrame

abstract class ValidatedAltResponse(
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
