package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse

import packet.ParsedResponse
import packet.PacketFrame

/**
 * Adds no members of its own to RobotResponseBase and ParsedResponse.
 */
abstract class BaseMessageResponse(
    validMessage: PacketFrame,
) : RobotResponseBase(validMessage), ParsedResponse
