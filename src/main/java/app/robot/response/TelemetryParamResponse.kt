/*
 * Applies a batch of robot parameter values to the shared robot state. processMessage parses the
 * parameter IDs from robotModel with PacketParser. It pairs each ID with the payload integer at
 * the same position and hands every pair to applyParameter, which writes the matching zone or
 * robot-state field. After the loop it calls applyIntAtIndex4 and reports success. A missing
 * robotModel makes it return false before anything is written.
 */
package app.robot.response

import app.common.DebugLogger
import app.protocol.PacketParser
import app.robot.packet.PacketFrame
import com.selrotro.selrotro.data.model.robotmodel.RobotState2
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.BaseMessageResponse
import kotlin.math.abs
import kotlin.math.roundToInt

class TelemetryParamResponse(validMessage: PacketFrame) : BaseMessageResponse(validMessage) {

    /**
     * Maps one parameter ID to a field of robotState, its zones list or the telemetry object; IDs
     * not listed are ignored. Zone slots don't follow ID order: for enabled, locked and sizeId the
     * first ID goes to zone 0 and the next two to zones 5 and 6, with zones 1 to 4 after that. So
     * zones needs at least seven entries for those IDs.
     */
    private fun applyParameter(response: TelemetryParamResponse, telemetry: RobotState2, paramId: Int, value: Int) {
        val robotState = response.dataManager.robotStore.robotState
        val zones = robotState.rsRcStartingPoints.zones
        // Positive cutting heights are rounded to the nearest hundred
        val adjustedValue = if (value > 0) {(value / 100.0).roundToInt() * 100} else value
        when (paramId) {
            // -1 is kept as a marker, and any other result of 0 becomes 100. Example: 1249 gives
            // 12.49, which rounds to 12 and is stored as 1200. 40 gives 0.4, which rounds to 0 and
            // is stored as 100. 50 rounds up to 100. Negative values other than -1 pass through
            // unrounded.
            13 -> zones[1].cuttingHeight = if (value == -1) -1 else if (adjustedValue == 0) 100 else adjustedValue
            14 -> zones[2].cuttingHeight = if (value == -1) -1 else if (adjustedValue == 0) 100 else adjustedValue
            15 -> zones[3].cuttingHeight = if (value == -1) -1 else if (adjustedValue == 0) 100 else adjustedValue
            16 -> zones[4].cuttingHeight = if (value == -1) -1 else if (adjustedValue == 0) 100 else adjustedValue
            34 -> zones[0].cutPerimeter = (value > 0)
            35 -> zones[1].cutPerimeter = (value > 0)
            36 -> zones[2].cutPerimeter = (value > 0)
            37 -> zones[3].cutPerimeter = (value > 0)
            38 -> zones[4].cutPerimeter = (value > 0)
            43 -> robotState.terminateEdgeMode.enabled = (value >  0)
            57 -> zones[0].index = value
            131 -> robotState.operationalData = (value > 0)
            58 -> zones[1].index = value
            59 -> zones[2].index = value
            60 -> zones[3].index = value
            61 -> zones[4].index = value
            70 -> zones[0].mowEdge = (value > 0)
            71 -> zones[1].mowEdge = (value > 0)
            72 -> zones[2].mowEdge = (value > 0)
            73 -> zones[3].mowEdge = (value > 0)
            74 -> zones[4].mowEdge = (value > 0)
            168 -> robotState.edgeMode.enabled = (value > 0)
            181 -> robotState.audioEnabled = (value > 0)
            183 -> telemetry.firmwareUpdate = (value > 0)
            185 -> robotState.antiTheft.enabled = (value > 0)
            188 -> robotState.childLock.enabled = (value > 0)
            274 -> zones[0].useBoundary = (value > 0)
            275 -> zones[1].useBoundary = (value > 0)
            276 -> zones[2].useBoundary = (value > 0)
            277 -> zones[3].useBoundary = (value > 0)
            278 -> zones[4].useBoundary = (value > 0)
            282 -> zones[0].minSize = value
            283 -> zones[1].minSize = value
            284 -> zones[2].minSize = value
            285 -> zones[3].minSize = value
            286 -> zones[4].minSize = value
            287 -> {
              // Only 0 and 1 have their own labels; every other value, negative ones included,
              // becomes C.
              robotState.signalType.value = when (value) {
                0 -> "A"
                1 -> "B"
                else -> "C"
              }
              DebugLogger.debug("Now handling response from robot4:  ${robotState.signalType.value}")
            }
            295 -> zones[0].enabled = (value > 0)
            296 -> zones[5].enabled = (value > 0)
            297 -> zones[6].enabled = (value > 0)
            298 -> zones[1].enabled = (value > 0)
            299 -> zones[2].enabled = (value > 0)
            300 -> zones[3].enabled = (value > 0)
            301 -> zones[4].enabled = (value > 0)
            305 -> robotState.notifications.pushEnabled = (value > 0)
            307 -> robotState.notifications.alarmEnabled = (value > 0)
            308 -> robotState.notifications.emailEnabled = (value > 0)
            363 -> robotState.notifications.smsEnabled = (value > 0)
            377 -> robotState.energySaver.enabled = (value > 0)
            411 -> zones[0].locked = value > 0
            412 -> zones[5].locked = value > 0
            413 -> zones[6].locked = value > 0
            // Only zone 0 turns a size of 0 into 1; the other zones store 0 as sent.
            442 -> zones[0].sizeId = if (value == -1) -1 else if (value == 0) 1 else value
            443 -> zones[5].sizeId = if (value == -1) -1 else value
            444 -> zones[6].sizeId = if (value == -1) -1 else value
            445 -> zones[1].sizeId = if (value == -1) -1 else value
            446 -> zones[2].sizeId = if (value == -1) -1 else value
            447 -> zones[3].sizeId = if (value == -1) -1 else value
            448 -> zones[4].sizeId = if (value == -1) -1 else value
            821 -> {
              robotState.notifications.faultAlerts = value > 0
              // abs(value - 1) swaps 0 and 1: value 1 gives channel 0, value 0 gives 1, and value
              // 3 gives 2.
              robotState.communicationChannel = abs(value - 1)
            }
        }
    }
    override fun processMessage(): Boolean {
        // Without robotModel there are no IDs to pair with the values, so nothing is applied and
        // false is returned.
        val dataArray = robotModel ?: return false

        val parameters = PacketParser(dataArray).parseValues()
        val intArray = intArrayOfPayload
        val telemetry = dataManager.robotStore.robotState.telemetry

        // Position i of the IDs pairs with position i of the payload integers. parameters must
        // hold at least as many entries as intArray, or indexing past its end throws.
        intArray.indices.forEach { index ->
            applyParameter(this, telemetry, parameters[index], intArray[index])
        }
        applyIntAtIndex4()
        return true
    }
}
