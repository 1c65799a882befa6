/*
 * Default handling for responses with no fields to read: apply the negated payload length step and
 * report success every time.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse

import app.robot.packet.ParsedResponse
import app.robot.packet.PacketFrame

abstract class SimpleResponse(
    validMessage: PacketFrame,
) : RobotResponseBase(validMessage), ParsedResponse {

    override fun processMessage(): Boolean {
        applyNegatedPayloadLength()
        return true
    }
}
