/*
 * Open, not abstract, so it can be created directly: it returns false without a robot model, else
 * applies applyIntAtIndex4 and returns true.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse

import app.robot.packet.ParsedResponse
import app.robot.packet.PacketFrame

open class ValidatedResponse(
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
