/*
 * Handles a special-information reply by logging an event in the response category and then
 * calling onResponseHandled. processMessage returns true once those steps are done.
 */
package app.robot.response2

import app.common.DebugLogger
import app.robot.packet.PacketFrame
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ByteResponse

class SpecialInfoResponse(validMessage: PacketFrame) : ByteResponse(validMessage) {

    override fun processMessage(): Boolean {
        DebugLogger.Logging.logEvent(
            RobotConstants.LogCategory.RESPONSE,
            "RtResponseSpecialInformation: didUpdateRobotModel: GOT SPECIAL INFO"
        )
        byteValue
        this.onResponseHandled()
        return true
    }

}
