/*
 * Turns a validated robot packet frame into a parsed response by switching on its integer message
 * type. Each known type in RtMessageType gets its own response class, built by a private one-line
 * helper. The invalid marker and any unknown type yield an ErrorResult instead, and every incoming
 * type is logged at debug level before dispatch.
 */
package app.robot.response2

import app.common.DebugLogger
import app.result.ErrorResult
import app.robot.packet.ParsedResponse
import app.robot.packet.PacketFrame
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ResponseParserFactory
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ValidatedResponse

class RtResponseFactory : ResponseParserFactory() {


    override fun createParser(validMessage: PacketFrame): ParsedResponse {

        DebugLogger
            .debug("Incoming Rt Command: " + validMessage.messageType)

        // The invalid marker -1 is checked before the when and is the only error that carries the
        // frame's data; an unrecognized type gets only a message naming the id.
        if (validMessage.messageType == RtResponseFactory.RtMessageType.invalidType) {
            return ErrorResult("Invalid response from robot", validMessage.data)
        }
        // For example, messageType 9 returns an EepromParamResponse and 15 goes to
        // createConfigParser; the helper names' letters do not follow the type numbers, so typeOne
        // maps to createTypeGResponse.
        return when (validMessage.messageType) {

            RtResponseFactory.RtMessageType.typeOne            -> createTypeGResponse(validMessage)

            RtResponseFactory.RtMessageType.typeTwo            -> createTypeJResponse(validMessage)

            RtResponseFactory.RtMessageType.typeThree          -> createTypeAResponse(validMessage)

            RtResponseFactory.RtMessageType.typeFour           -> createGenericResponse(validMessage)

            RtResponseFactory.RtMessageType.typeNine           -> createEepromResponse(validMessage)

            RtResponseFactory.RtMessageType.typeTwelve         -> createTypeBResponse(validMessage)

            // Type 22 is the only branch with a side effect before building: the whole frame is
            // logged through logError before an RtResponseMiscellaneous is made.
            RtResponseFactory.RtMessageType.typeTwentyTwo      -> {
                DebugLogger.logError("","MISC PACKET " + validMessage.toString())
                createTypeEResponse(validMessage)
            }
            RtResponseFactory.RtMessageType.typeTwentySeven    -> createTypeKResponse(validMessage)

            RtResponseFactory.RtMessageType.typeTwentyEight    -> createTypeIResponse(validMessage)

            RtResponseFactory.RtMessageType.typeThirtyTwo      -> createTypeHResponse(validMessage)

            RtResponseFactory.RtMessageType.typeThirtyThree    -> createTypeFResponse(validMessage)

            RtResponseFactory.RtMessageType.typeFifteen        -> createConfigParser(validMessage)

            else                                                -> ErrorResult("Unrecognized Rt Robot response Id " + validMessage.messageType)
        }
    }

    /**
     * Type 4 has no class of its own and uses the generic ValidatedResponse.
     */
    private fun createGenericResponse(validMessage: PacketFrame): ValidatedResponse {
        return ValidatedResponse(validMessage)
    }

    private fun createTypeAResponse(validMessage: PacketFrame): TypeAResponse {
        return TypeAResponse(validMessage)
    }

    private fun createTypeBResponse(validMessage: PacketFrame): TypeBResponse {
        return TypeBResponse(validMessage)
    }

    private fun createEepromResponse(validMessage: PacketFrame): EepromParamResponse {
        return EepromParamResponse(validMessage)
    }

    private fun createTypeEResponse(validMessage: PacketFrame): RtResponseMiscellaneous {
        return RtResponseMiscellaneous(validMessage)
    }

    private fun createTypeFResponse(validMessage: PacketFrame): RtResponseSecondary {
        return RtResponseSecondary(validMessage)
    }

    private fun createTypeGResponse(validMessage: PacketFrame): RtResponseTertiary {
        return RtResponseTertiary(validMessage)
    }

    private fun createTypeHResponse(validMessage: PacketFrame): RobotParamResponse {
        return RobotParamResponse(validMessage)
    }

    private fun createTypeIResponse(validMessage: PacketFrame): SpecialInfoResponse {
        return SpecialInfoResponse(validMessage)
    }

    private fun createTypeJResponse(validMessage: PacketFrame): StatusResponse {
        return StatusResponse(validMessage)
    }

    private fun createTypeKResponse(validMessage: PacketFrame): BaseAckResponse {
        return BaseAckResponse(validMessage)
    }


    /**
     * Message ids matched by createParser. A new type needs both a value here and a branch above,
     * or it falls through to the unrecognized ErrorResult.
     */
    internal object RtMessageType {

        val typeOne         =  1
        val typeTwo         =  2

        val typeThree       =  3
        val typeFour        =  4

        val typeNine        =  9
        val typeTwelve      = 12
        val typeFifteen     = 15

        val typeTwentyTwo   = 22
        val typeTwentySeven = 27
        val typeTwentyEight = 28

        val typeThirtyTwo   = 32
        val typeThirtyThree = 33

        val invalidType     = -1
    }
}
