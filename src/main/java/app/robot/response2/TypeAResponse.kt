/*
 * Gives message type 3 its own class, with all behavior from SimpleResponse.
 */
package app.robot.response2

import app.robot.packet.PacketFrame
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.SimpleResponse

class TypeAResponse(validMessage: PacketFrame) : SimpleResponse(validMessage) {
}
