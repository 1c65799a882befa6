/*
 * Turns a frame's payload into a list of WifiNetwork values. parseNetworkList walks the bytes from
 * the fixed offset and splits them on separator bytes. It hands each entry to parseNetwork, which
 * reads the name, the second-to-last byte and the flag bits from parsePasswordFlags. An entry with
 * an empty name is replaced by the robot's stored network name when the stored wifi state is
 * Connected, using the dataManager inherited from RobotResponseBase.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse

import app.robot.packet.PacketFrame
import app.robot.packet.ParsedResponse
import com.selrotro.selrotro.data.model.robotmodel.GetWifiState
import com.selrotro.selrotro.extensions.logDebugFor
import wifi.WifiNetwork

abstract class NetworkListResponse(validMessage: PacketFrame) : RobotResponseBase(validMessage), ParsedResponse {

    private fun getBit(byte: Int, position: Int): Int {
        // Shifts first and then masks, so byte 6 at position 1 gives 1.
        return byte shr position and 1
    }

    private fun parseNetwork(bytes: ByteArray): WifiNetwork {
        // An entry is laid out as name bytes, one passed-through byte, then the flag byte; [0x41,
        // 0x42, 0x05, 0x03] gives name "AB", third argument 5 and both flags true. Callers pass at
        // least two bytes, so size - 2 and last() stay in range.
        val (passwordRequired, security) = parsePasswordFlags(bytes.last())

        var wifiNetwork = WifiNetwork(
            bytes.sliceArray(IntRange(0, bytes.size - 3)).decodeToString(),
            passwordRequired,
            bytes[bytes.size - 2],
            security
        )
        // A two-byte entry has an empty name range and lands here.
        if (wifiNetwork.name == "") {
            val localState = dataManager.localDataManager.currentRobot().wifiState
            if (localState.getConnectionState() == GetWifiState.WifiConnectionState.Connected) {
                val rawBytes = bytes.copyOf()
                logDebugFor(this,
                    "Wifi Flow: got empty network name. must be the hidden network we are connected to = ${rawBytes.toUByteArray()
                        .contentToString()}")

                // The fourth argument is forced to true here instead of being taken from the
                // parsed flag bit.
                wifiNetwork = WifiNetwork(
                    localState.networkName,
                    passwordRequired,
                    bytes[bytes.size - 2],
                    true
                )
            }
        }
        return wifiNetwork
    }

    private fun parsePasswordFlags(passwordByte: Byte): Pair<Boolean, Boolean> {
        logDebugFor(this, "Wifi Flow: the is password byte is = ${passwordByte.toInt()}")
        // Bit 0 is the password flag and bit 1 the security flag, so 0x02 gives (false, true).
        val pass = getBit(passwordByte.toInt(), 0) == 1
        val security = getBit(passwordByte.toInt(), 1) == 1
        return pass to security
    }

    protected fun parseNetworkList(): List<WifiNetwork> {
        val wifiNetworks = mutableListOf<WifiNetwork>()
        var wifiInfo = byteArrayOf()
        var i = getOffset()
        val messageLength = getMessageLength()
        // The last two frame bytes are never scanned: a 20-byte frame is read from index 6 through
        // 17.
        val payloadLength = messageLength - 3

        logDebugFor(this, "Wifi Flow: starting to parse the list of networks payloadLength = ${messageLength - 1}")
        val rawData = getBytes().contentToString()
        val last2byte = "${getBytes()[payloadLength]} and ${getBytes()[messageLength - 2]}"
        logDebugFor(this,
            "Wifi Flow: starting to parse the list of networks raw Data = $rawData and the last two bytes are $last2byte")

        while (i <= payloadLength) {
            val byte = getByteAtIndex(i)
            // Byte 9 separates the network entries
            if (byte == (9).toByte()) {
                // Entries of zero or one byte, such as those from two separators in a row, are
                // dropped.
                if (wifiInfo.size > 1) {
                    val wifiNetwork = parseNetwork(wifiInfo)
                    logDebugFor(this, "Wifi Flow: got wifiNetwork = $wifiNetwork")
                    wifiNetworks.add(wifiNetwork)
                }

                wifiInfo = byteArrayOf()
            } else {
                wifiInfo += byte
            }
            i++
        }
        val wifiCopy = wifiInfo.copyOf()
        logDebugFor(this,
            "Wifi Flow: finished to parse the list of networks. network = ${wifiCopy.toUByteArray()
                .contentToString()}")
        // The last entry has no trailing separator, so it is flushed here after the loop.
        if (wifiInfo.size > 1) {
            wifiNetworks.add(parseNetwork(wifiInfo))
        }
        logDebugFor(this, "Wifi Flow: returning ${wifiNetworks.size} networks found")
        return wifiNetworks
    }
}
