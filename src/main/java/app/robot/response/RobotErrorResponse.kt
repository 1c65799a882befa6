/*
 * Adds nothing to ValidatedAltResponse; the parser builds it for message ids 1 and 22.
 */
package app.robot.response

import app.robot.packet.PacketFrame
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ValidatedAltResponse

class RobotErrorResponse(validMessage: PacketFrame) :
    ValidatedAltResponse(validMessage)
