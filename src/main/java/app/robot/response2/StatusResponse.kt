/*
 * Handles a status reply by delegating all processing to the inherited applyResponse, then
 * returning true.
 */
package app.robot.response2

import app.robot.packet.PacketFrame
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.CachedResponse

class StatusResponse(validMessage: PacketFrame) :
    CachedResponse(validMessage) {
    override fun processMessage(): Boolean {
        applyResponse()
        return true
    }
}
