/*
 * Turns an incoming frame into a RobotConfigResponse only when its messageType is 15; any other
 * type yields an ErrorResult naming the received id, so a type of 7 gives an error ending in Robot
 * response Id 7.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse

import app.common.DebugLogger
import app.robot.packet.ParsedResponse
import app.robot.packet.PacketFrame
import app.result.ErrorResult

class RobotTypeParserFactory : ResponseParserFactory() {
    private val robotTypeId = 15

    override fun createParser(validMessage: PacketFrame): ParsedResponse {
        DebugLogger.debug("Incoming Robot message")
        return if (validMessage.messageType == robotTypeId) {
            RobotConfigResponse(validMessage)
        } else {
            ErrorResult("Response from robot when robot type Unrecognized. Robot response Id ${validMessage.messageType}")
        }
    }
}
