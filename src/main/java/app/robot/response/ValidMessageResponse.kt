/*
 * Adds nothing to SimpleResponse; the parser builds it for message id 3.
 */
package app.robot.response

import app.robot.packet.PacketFrame
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.SimpleResponse

class ValidMessageResponse(validMessage: PacketFrame) : SimpleResponse(validMessage)
