/*
 * Reads six consecutive boolean flags from a fixed-length robot packet and copies the wifi and GSM
 * module state into the current robot model. The model changes only when the first flag is set.
 * When the sixth flag is set as well, a RobotRequestGroupCompletedEvent is posted on the EventBus.
 * processMessage logs the raw bytes, applies the flags, calls notifyRobotModelUpdated and always
 * returns true.
 */
package app.robot.response

import app.common.DebugLogger
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import app.robot.packet.PacketFrame
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.FixedLengthResponse
import com.selrotro.selrotro.extensions.logDebugFor

class ConnectivityModuleStatusResponse(validMessage: PacketFrame) : FixedLengthResponse(validMessage) {
    private fun applyConnectivityState() {
        // The flags start at the inherited index length: with length 4 they come from indexes 4
        // through 9.
        val indication = getBooleanAtIndex(length)
        val wifiAssembled = getBooleanAtIndex(length + 1)
        val wifiOnOff = getBooleanAtIndex(length + 2)

        val gsmAssembled = getBooleanAtIndex(length + 3)
        val gsmOnOff = getBooleanAtIndex(length + 4)
        val indicationNumberTwo = getBooleanAtIndex(length + 5)

        // When this flag is false, nothing in the robot model changes and only the summary log
        // below runs.
        if (indication) {

            dataManager.localDataManager.currentRobot.setWifiModuleOn(wifiOnOff)
            dataManager.localDataManager.currentRobot.wifiState.updateOnOff(wifiOnOff)

            dataManager.localDataManager.currentRobot.gsmProperties.updateOnOff(gsmOnOff)
            dataManager.localDataManager.currentRobot.gsmProperties.updateAssembled(gsmAssembled)

            dataManager.localDataManager.currentRobot.wifiState.updateAssembled(wifiAssembled)
            if (indicationNumberTwo) {
                EventBus.post(RobotRequestGroupCompletedEvent(true, 5004))
                logDebugFor(this, "Wifi Flow: Connectivity module state operation is finished.")
            } else {
                logDebugFor(this, "Wifi Flow: Connectivity module state operation is not finished yet.")
            }
        }

        logDebugFor(
            this, "Wifi Flow: connectivity module state = indication = " + indication + ", wifiAssembled = " +
                wifiAssembled + ", wifiOnOff = " + wifiOnOff + ", gsmAssembled = " + gsmAssembled + ", gsmOnOff = " + gsmOnOff + ", indicationNumberTwo = " + indicationNumberTwo
        )
    }

    override fun processMessage(): Boolean {
        DebugLogger.Logging.debug("MAXL: RkResponseConnectivityModuleStatus: didUpdateRobotModel: GOT Connectivity Module Status")

        DebugLogger.Logging.debug("Wifi Flow: connectivity module state = raw Data = " + bytes.contentToString())
        applyConnectivityState()
        // Runs even when the first flag was false and the model was left unchanged.
        notifyRobotModelUpdated()
        return true
    }
}
