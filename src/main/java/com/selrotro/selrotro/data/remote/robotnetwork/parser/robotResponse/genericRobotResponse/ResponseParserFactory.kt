/*
 * Subclasses decide how a frame becomes a ParsedResponse, while createConfigParser always wraps
 * the frame in a RobotConfigResponse, whatever its message type.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse

import app.robot.packet.ParsedResponse
import app.robot.packet.PacketFrame

abstract class ResponseParserFactory {

    abstract fun createParser(validMessage: PacketFrame): ParsedResponse

    fun createConfigParser(validMessage: PacketFrame): RobotConfigResponse =
        RobotConfigResponse(validMessage)
}
