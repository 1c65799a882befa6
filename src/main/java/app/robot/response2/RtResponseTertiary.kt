/*
 * Wraps a frame as a ValidatedAltResponse with no added members, so all behaviour is inherited.
 */
package app.robot.response2

import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ValidatedAltResponse
import app.robot.packet.PacketFrame

class RtResponseTertiary(validMessage: PacketFrame) : ValidatedAltResponse(validMessage)
