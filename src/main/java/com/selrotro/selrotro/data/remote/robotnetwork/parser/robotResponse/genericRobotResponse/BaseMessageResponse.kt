/*
 * Declares no members of its own and combines RobotResponseBase with the ParsedResponse interface
 * for subclasses.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse

import app.robot.packet.ParsedResponse
import app.robot.packet.PacketFrame

abstract class BaseMessageResponse(
    validMessage: PacketFrame,
) : RobotResponseBase(validMessage), ParsedResponse
