/*
 * Gives subclasses stringField, built from the inherited offset up to bytes.size - 1 and rebuilt
 * on every access.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse

import app.robot.packet.ParsedResponse
import app.robot.packet.PacketFrame

abstract class StringResponse(
    validMessage: PacketFrame,
) : RobotResponseBase(validMessage), ParsedResponse {
    protected val stringField: String
        get() = getStringInRange(offset, bytes.size - 1)
}
