/*
 * Parses a Wi-Fi connection status reply into the robot state. processMessage logs the raw bytes
 * and calls parseConnectionResponse, which reads four fields starting at offset length. It stores
 * the connection state, error code and module power flag, and posts completion of request group
 * 5003 when the operation flag is set. applyIntAtIndex4 runs afterwards.
 */
package app.robot.response

import app.common.DebugLogger
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import app.robot.packet.PacketFrame
import com.selrotro.selrotro.data.model.robotmodel.GetWifiState.WifiConnectionState
import com.selrotro.selrotro.data.model.robotmodel.GetWifiState.WifiErrorCode
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.SixByteResponse
import com.selrotro.selrotro.extensions.logDebugFor

class WifiConnectResponse(validMessage: PacketFrame) : SixByteResponse(validMessage) {
    private fun parseConnectionResponse() {
        logDebugFor(this@WifiConnectResponse,
            "Wifi Flow: parseConnectionResponse = " +
                    "raw Data = " + bytes.contentToString())

        val statusType: WifiConnectionState = run {
            // The byte is matched against enum ordinals, so byte 0 is the first declared
            // WifiConnectionState; a value with no matching ordinal falls back to Disconnected.
            val robotByte = getByteAsInt(length)
            WifiConnectionState.values().firstOrNull { it.ordinal == robotByte } ?: WifiConnectionState.Disconnected
        }
        val errorType: WifiErrorCode = run {
            // The following byte uses the same ordinal lookup; unmatched values become
            // WifiErrorCode.None.
            val robotByte = getByteAsInt(length + 1)
            WifiErrorCode.values().firstOrNull { it.ordinal == robotByte } ?: WifiErrorCode.None
        }
        // The next two bytes are read as flags: the module's on/off state, and the operation
        // status that gates the completion event.
        val wifiOnOff = getBooleanAtIndex(length + 2)
        val operationStatus = getBooleanAtIndex(length + 3)

        dataManager.robotStore.getRobotState().apply {
            wifiState.state = statusType
            wifiState.error = errorType
            wifiModuleOn = wifiOnOff
        }

        logDebugFor(this@WifiConnectResponse,
            "Wifi Flow: parseConnectionResponse: " +
                "statusType = " + statusType + ", " +
                "errorType = " + errorType + ", " +
                "wifiOnOff = " + wifiOnOff + ", " +
                "operationStatus = " + operationStatus)

        if(operationStatus)
            EventBus.post(RobotRequestGroupCompletedEvent(true, 5003))
    }

    override fun processMessage(): Boolean {
        DebugLogger.debug("JDOE: RkResponseWifiConnect: didUpdateRobotModel: GOT Wifi Connect")
        DebugLogger.debug("Wifi Flow: connectivity module state = raw Data = " + bytes.contentToString())

        parseConnectionResponse()

        applyIntAtIndex4()
        return true
    }
}
