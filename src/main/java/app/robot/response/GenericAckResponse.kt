/*
 * Acknowledges a generic cached reply: processMessage only calls applyNegatedPayloadLength and
 * always reports success.
 */
package app.robot.response

import app.robot.packet.PacketFrame
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.CachedResponse

class GenericAckResponse(validMessage: PacketFrame) : CachedResponse(validMessage) {

  override fun processMessage(): Boolean {
    applyNegatedPayloadLength()
    return true
  }
}
