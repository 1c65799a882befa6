/*
 * Wraps incoming bytes in a PacketFrame, passes the frame to the shared response parser and
 * handles the parsed result.
 */
package app.robot.packet

import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ResponseParserFactory2

class PacketProcessor {

    private val minLength = 3

    private fun parse(byteArray: ByteArray) : ParsedResponse
    {
        val packet = PacketFrame(byteArray)
        return ResponseParserFactory2.instanceLazy.parse(packet)
    }

    fun process(byteArray: ByteArray)
    {
        // Arrays of 3 or fewer bytes are dropped without any logging.
        if(byteArray.size > minLength)
            parse(byteArray).handle()
    }


}
