/*
 * Adds nothing to ValidatedSubResponse; the parser builds it for message id 33.
 */
package app.robot.response

import app.robot.packet.PacketFrame
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ValidatedSubResponse

class RobotInfoResponse(validMessage: PacketFrame) : ValidatedSubResponse(validMessage)
