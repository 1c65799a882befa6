/*
 * Gives subclasses byteValue, the frame byte at the inherited offset, re-read on each access and
 * narrowed from Int back to Byte.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse

import app.robot.packet.ParsedResponse
import app.robot.packet.PacketFrame

abstract class ByteResponse(
    validMessage: PacketFrame,
) : RobotResponseBase(validMessage), ParsedResponse {

    protected val byteValue: Byte
        get() = getByteAtIndexAsInt(offset).toByte()
}
