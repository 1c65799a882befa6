/*
 * Gives subclasses commandId, re-read on every access through readIntAtIndex(6, false), plus a
 * fixed protected length of 8.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse

import app.robot.packet.ParsedResponse
import app.robot.packet.PacketFrame

abstract class ExtendedResponse(
    validMessage: PacketFrame,
) : RobotResponseBase(validMessage), ParsedResponse {
    protected val length = 8

    protected fun readFieldAtOffset6(): Int = readIntAtIndex(6, false)

    protected val commandId: Int
        get() = readFieldAtOffset6()
}
