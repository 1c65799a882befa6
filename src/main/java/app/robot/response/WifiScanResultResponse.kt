/*
 * Handles a Wi-Fi network scan result: it logs a printable form of the raw bytes and stores the
 * parsed network list and a finished flag in the robot state. It posts group 5002 completion when
 * networks were found, then calls applyIntAtIndex4.
 */
package app.robot.response

import app.common.DebugLogger
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import app.robot.packet.PacketFrame
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.NetworkListResponse

class WifiScanResultResponse(validMessage: PacketFrame) : NetworkListResponse(validMessage) {
    /**
     * Bytes 33 to 126 are shown as ASCII characters; every other byte, including the space byte
     * and negative bytes, becomes a space.
     */
    private fun bytesToPrintable(bytes: ByteArray) = buildString {
        for (b in bytes) {
            if (b in 33..126) append(b.toInt().toChar())
            else append(" ")
        }
    }

    override fun processMessage(): Boolean {
        DebugLogger.debug("JDOE: RkResponseWifiNetworkScanResult: didUpdateRobotModel: GOT WIFI NETWORK SCAN RESULT")
        DebugLogger.debug("Wifi Flow: found list = " + bytesToPrintable(bytes))

        val foundNetworks = parseNetworkList()
        // Both flags come from the end of the message: the byte three from the end is the Wi-Fi
        // flag, and the byte two from the end is the finished flag.
        val wifiOnOff = getByteAtIndex(messageLength - 3)
        val finished = getByteAtIndex(messageLength - 2)

        dataManager.robotStore.getRobotState().apply {
            wifiNetworksFound.setNetworks(foundNetworks)
            // Only the exact byte 0x01 counts as finished.
            wifiNetworksFound.setFinished(finished == 0x01.toByte())
        }

        if(foundNetworks.isNotEmpty()) EventBus.post(RobotRequestGroupCompletedEvent(groupId = 5002))
        DebugLogger.debug("Wifi Flow: finished to parse all the networks. wifiOnOff = " + wifiOnOff + " and finished = " + finished)

        applyIntAtIndex4()
        return true
    }
}
