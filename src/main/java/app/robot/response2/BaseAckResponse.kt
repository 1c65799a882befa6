/*
 * Declares a reply type that reuses UserMessageResponse unchanged around the received PacketFrame.
 */
package app.robot.response2

import app.robot.packet.PacketFrame
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.UserMessageResponse

class BaseAckResponse(validMessage: PacketFrame) : UserMessageResponse(validMessage)
