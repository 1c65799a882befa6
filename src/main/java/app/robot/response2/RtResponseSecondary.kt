/*
 * Wraps a frame as a ValidatedSubResponse with no added members, so all behaviour is inherited.
 */
package app.robot.response2

import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ValidatedSubResponse
import app.robot.packet.PacketFrame

class RtResponseSecondary(validMessage: PacketFrame) : ValidatedSubResponse(validMessage)
