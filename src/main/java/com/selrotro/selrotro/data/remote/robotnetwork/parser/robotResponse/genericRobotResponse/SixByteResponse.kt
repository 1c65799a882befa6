/*
 * Base response type exposing only a constant protected length of 6 to subclasses.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse

import app.robot.packet.ParsedResponse
import app.robot.packet.PacketFrame

abstract class SixByteResponse(
    validMessage: PacketFrame,
) : RobotResponseBase(validMessage), ParsedResponse {
    protected val length = 6
}
