/*
 * Turns a received robot PacketFrame into a ParsedResponse according to its messageType.
 * createParser compares the id against the ResponseIds values one at a time and returns a new
 * response object built from the same frame. Id -1, and any id without a branch, comes back as an
 * ErrorResult rather than throwing. Id 15 goes to createConfigParser from ResponseParserFactory,
 * and ids 4, 21, 23, 29 and 31 all share the plain ValidatedResponse. Each private helper only
 * calls one constructor, and the class it builds is the one in its return type.
 */
package app.robot.response

import app.result.ErrorResult
import app.robot.packet.PacketFrame
import app.robot.packet.ParsedResponse
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ResponseParserFactory
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ValidatedResponse

class RobotResponseParser : ResponseParserFactory() {
    private fun createGenericResponse(messageResponse: PacketFrame): ValidatedResponse {
        return ValidatedResponse(messageResponse)
    }

    private fun createSimpleResponse(messageResponse: PacketFrame): ValidMessageResponse {
        return ValidMessageResponse(messageResponse)
    }

    private fun createConnectivityResponse(messageResponse: PacketFrame): ConnectivityModuleStatusResponse {
        return ConnectivityModuleStatusResponse(messageResponse)
    }

    private fun createRobotStatusResponse(messageResponse: PacketFrame): RobotStatusResponse {
        return RobotStatusResponse(messageResponse)
    }

    private fun createEepromResponse(messageResponse: PacketFrame): EepromReadResponse {
        return EepromReadResponse(messageResponse)
    }

    private fun createRobotErrorResponse(messageResponse: PacketFrame): RobotErrorResponse {
        return RobotErrorResponse(messageResponse)
    }

    private fun createRobotInfoResponse(messageResponse: PacketFrame): RobotInfoResponse {
        return RobotInfoResponse(messageResponse)
    }

    /**
     * Builds the same RobotErrorResponse type as createRobotErrorResponse. Id 1 uses this helper
     * and id 22 uses the other.
     */
    private fun createFirmwareResponse(messageResponse: PacketFrame): RobotErrorResponse {
        return RobotErrorResponse(messageResponse)
    }

    private fun createMapResponse(messageResponse: PacketFrame): TelemetryParamResponse {
        return TelemetryParamResponse(messageResponse)
    }

    private fun createScheduleResponse(messageResponse: PacketFrame): SpecialInfoResponse {
        return SpecialInfoResponse(messageResponse)
    }

    private fun createZoneResponse(messageResponse: PacketFrame): GenericAckResponse {
        return GenericAckResponse(messageResponse)
    }

    private fun createSensorResponse(messageResponse: PacketFrame): TelemetryUpdateResponse {
        return TelemetryUpdateResponse(messageResponse)
    }

    private fun createAlarmResponse(messageResponse: PacketFrame): WifiConnectResponse {
        return WifiConnectResponse(messageResponse)
    }

    private fun createDiagnosticResponse(messageResponse: PacketFrame): WifiScanResultResponse {
        return WifiScanResultResponse(messageResponse)
    }

    override fun createParser(validMessage: PacketFrame): ParsedResponse {
        // Each id is tested in exactly one branch, so the order of the checks does not change the
        // result.
        val messageType = validMessage.messageType

        // Only this error carries the frame's data. The unrecognized-id error at the end keeps
        // just the id in its message.
        if (messageType == ResponseIds.invalidId) {
            return ErrorResult("Invalid response from robot", validMessage.data)
        }

        if (messageType == ResponseIds.typeOneId) {
            return createFirmwareResponse(validMessage)
        }

        if (messageType == ResponseIds.typeTwoId) {
            return createZoneResponse(validMessage)
        }

        if (messageType == ResponseIds.typeThreeId) {
            return createSimpleResponse(validMessage)
        }

        if (messageType == ResponseIds.typeFourId) {
            // Id 4 builds the same ValidatedResponse as the ids grouped at the end.
            return createGenericResponse(validMessage)
        }

        if (messageType == ResponseIds.typeNineId) {
            // Id 9 gives an EepromReadResponse, which needs the request in robotModel to know
            // which field the string belongs to.
            return createEepromResponse(validMessage)
        }

        if (messageType == ResponseIds.typeTwelveId) {
            return createRobotStatusResponse(validMessage)
        }

        if (messageType == ResponseIds.typeTwentyTwoId) {
            return createRobotErrorResponse(validMessage)
        }

        if (messageType == ResponseIds.typeTwentySevenId) {
            return createSensorResponse(validMessage)
        }

        if (messageType == ResponseIds.typeTwentyEightId) {
            return createScheduleResponse(validMessage)
        }

        if (messageType == ResponseIds.typeThirtyTwoId) {
            return createMapResponse(validMessage)
        }

        if (messageType == ResponseIds.typeThirtyThreeId) {
            return createRobotInfoResponse(validMessage)
        }

        if (messageType == ResponseIds.typeFifteenId) {
            // Id 15 is not built by a helper in this class; createConfigParser comes from
            // ResponseParserFactory.
            return createConfigParser(validMessage)
        }

        if (messageType == ResponseIds.typeThirtyNineId) {
            return createDiagnosticResponse(validMessage)
        }

        if (messageType == ResponseIds.typeFortyId) {
            return createAlarmResponse(validMessage)
        }

        if (messageType == ResponseIds.typeFortyOneId) {
            // Id 41 gives a ConnectivityModuleStatusResponse, which reads the wifi and GSM flags
            // when it is processed.
            return createConnectivityResponse(validMessage)
        }

        // Ids 21, 23, 29 and 31 become a ValidatedResponse. Any other id returns an ErrorResult;
        // for example, 5 returns "Unrecognized RK Robot response Id 5".
        return  if (messageType == ResponseIds.typeTwentyOneId || messageType == ResponseIds.typeTwentyNineId
            || messageType == ResponseIds.typeTwentyThreeId || messageType == ResponseIds.typeThirtyOneId
        ) {
            createGenericResponse(validMessage)
        } else {
            ErrorResult("Unrecognized RK Robot response Id " + validMessage.messageType)
        }

    }

    // Message type ids of the responses sent by the robot
    object ResponseIds {
        /**
         * The raw numbers are private constants, and the public vals below expose them as plain
         * Ints for createParser. Every id defined here has a branch in createParser, so a new id
         * needs a branch there too, or it falls through to the unrecognized ErrorResult.
         */
        private const val ID_INVALID = -1
        private const val ID_TYPE_ONE = 1
        private const val ID_TYPE_TWO = 2
        private const val ID_TYPE_THREE = 3
        private const val ID_TYPE_FOUR = 4
        private const val ID_TYPE_NINE = 9
        private const val ID_TYPE_TWELVE = 12
        private const val ID_TYPE_FIFTEEN = 15
        private const val ID_TYPE_TWENTY_ONE = 21
        private const val ID_TYPE_TWENTY_TWO = 22
        private const val ID_TYPE_TWENTY_THREE = 23
        private const val ID_TYPE_TWENTY_SEVEN = 27
        private const val ID_TYPE_TWENTY_EIGHT = 28
        private const val ID_TYPE_TWENTY_NINE = 29
        private const val ID_TYPE_THIRTY_ONE = 31
        private const val ID_TYPE_THIRTY_TWO = 32
        private const val ID_TYPE_THIRTY_THREE = 33
        private const val ID_TYPE_THIRTY_NINE = 39
        private const val ID_TYPE_FORTY = 40
        private const val ID_TYPE_FORTY_ONE = 41

        /**
         * -1 marks an invalid response and is the first id createParser checks.
         */
        val invalidId = ID_INVALID
        val typeOneId = ID_TYPE_ONE
        val typeTwoId = ID_TYPE_TWO
        val typeThreeId = ID_TYPE_THREE
        val typeFourId = ID_TYPE_FOUR
        val typeNineId = ID_TYPE_NINE
        val typeTwelveId = ID_TYPE_TWELVE
        val typeFifteenId = ID_TYPE_FIFTEEN
        val typeTwentyOneId = ID_TYPE_TWENTY_ONE
        val typeTwentyTwoId = ID_TYPE_TWENTY_TWO
        val typeTwentyThreeId = ID_TYPE_TWENTY_THREE
        val typeTwentySevenId = ID_TYPE_TWENTY_SEVEN
        val typeTwentyEightId = ID_TYPE_TWENTY_EIGHT
        val typeTwentyNineId = ID_TYPE_TWENTY_NINE
        val typeThirtyOneId = ID_TYPE_THIRTY_ONE
        val typeThirtyTwoId = ID_TYPE_THIRTY_TWO
        val typeThirtyThreeId = ID_TYPE_THIRTY_THREE
        val typeThirtyNineId = ID_TYPE_THIRTY_NINE
        val typeFortyId = ID_TYPE_FORTY
        val typeFortyOneId = ID_TYPE_FORTY_ONE
    }
}
