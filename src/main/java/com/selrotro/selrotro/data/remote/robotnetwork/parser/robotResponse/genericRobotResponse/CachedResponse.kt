/*
 * Subclasses call applyResponse, which only delegates to the inherited applyNegatedPayloadLength;
 * the private cache starts empty and headerOffset starts at 4.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse

import app.robot.packet.ParsedResponse
import app.robot.packet.PacketFrame

abstract class CachedResponse(
    validMessage: PacketFrame,
) : RobotResponseBase(validMessage), ParsedResponse {

    private val cache = HashMap<String, Long>()
    private var headerOffset = 4

    protected fun applyResponse() = applyNegatedPayloadLength()
}
