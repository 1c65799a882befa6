/*
 * Gives message type 12 its own class, with all behavior from ValidatedBaseResponse.
 */
package app.robot.response2

import app.robot.packet.PacketFrame
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ValidatedBaseResponse

class TypeBResponse(validMessage: PacketFrame) : ValidatedBaseResponse(validMessage) {

}
