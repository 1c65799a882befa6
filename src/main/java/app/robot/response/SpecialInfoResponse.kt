/*
 * Handles a special-information reply: it logs that the reply arrived, reads byteValue, calls
 * applyIntAtIndex4 and always returns true.
 */
package app.robot.response

import app.robot.packet.PacketFrame
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ByteResponse

class SpecialInfoResponse(validMessage: PacketFrame) : ByteResponse(validMessage) {
    override fun processMessage(): Boolean {
        println("JDOE: RkResponseSpecialInformation: didUpdateRobotModel: GOT SPECIAL INFO")
        val value = byteValue

        applyIntAtIndex4()
        return true
    }
}
