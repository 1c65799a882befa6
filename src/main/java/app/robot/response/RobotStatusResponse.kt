/*
 * Adds nothing to ValidatedBaseResponse; the parser builds it for message id 12.
 */
package app.robot.response

import app.robot.packet.PacketFrame
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ValidatedBaseResponse

class RobotStatusResponse(validMessage: PacketFrame) : ValidatedBaseResponse(validMessage)
