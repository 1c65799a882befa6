/*
 * Base response type whose subclasses see a constant protected length of 6 and get no extra
 * parsing.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse

import app.robot.packet.ParsedResponse
import app.robot.packet.PacketFrame

abstract class FixedLengthResponse(
    validMessage: PacketFrame,
) : RobotResponseBase(validMessage), ParsedResponse {
    protected val length = 6
}
