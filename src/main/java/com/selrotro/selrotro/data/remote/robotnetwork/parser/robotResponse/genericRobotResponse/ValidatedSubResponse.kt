/*
 * Fails with false while robotModel is null; once a model exists it applies applyIntAtIndex4 and
 * reports success.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse

import app.robot.packet.ParsedResponse
import app.robot.packet.PacketFrame

abstract class ValidatedSubResponse(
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
