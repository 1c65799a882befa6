/*
 * Checks a raw robot packet and works out its message type. The constructor runs all checks in
 * order: it checks the length, then the first byte, then the checksum. After that it may remove
 * header bytes, and last it reads the type byte. Each check runs only if no earlier check set an
 * error code. On failure, messageType stays at the parser's invalid id, and data keeps the bytes
 * that were received.
 */
package app.robot.packet

import app.common.DebugLogger
import app.robot.response.RobotResponseParser

class PacketFrame(byteArray: ByteArray)
{

    var data: ByteArray = byteArray
        private set

    var messageType: Int
        private set

    /**
     * Zero means the packet is valid. Codes 3, 1 and 5 match positions in the error names in
     * reportError.
     */
    private var errorCode : Byte = 0

    init {
        messageType = RobotResponseParser.ResponseIds.invalidId
        if( data.size < 4 ) {
            errorCode = 3
            reportError()
        }
        else if( data[0] != 0xAA.toByte() ){
            errorCode = 1
            reportError()
        }

        if(errorCode== 0.toByte())
        {
            // The checksum is checked on the full received bytes, before any header bytes are
            // removed.
            if (data.last() != computeChecksum(data))
            {
                errorCode = 5
                reportError()
            }
            // For example, the frame [0xAA,1,7,9,5,16,cs] becomes [0xAA,7,5,16,cs], and its
            // messageType is then 16.
            if(errorCode == 0.toByte() && data[1].toInt().and(0xFF) == 0x01)
                removeHeaderBytes()
        }

        if (errorCode==0.toByte() && data.size > 3)
        // Index 3 is read after any header bytes are removed. The byte is signed, so values above
        // 127 become negative.
        messageType = data[3].toInt()
    }

    private fun computeChecksum(data: ByteArray) : Byte
    {
        // The sum is taken over signed bytes without the last one, then every bit is flipped. For
        // example, the bytes 1,2,3 need a last byte of -7 (0xF9).
        return data.sum().minus(data.last()).inv().toByte()
    }

    private fun reportError()
    {
        val errors = arrayOf("valid", "missingPreamble", "missingPreamble", "sizeTooSmall", "wrongSize", "wrongCheckSum")

        var error = "Error message unrecognized: " + errorCode.toInt()

        if (errorCode >= 0 && errorCode <= errors.lastIndex  )
            error =  errors[errorCode.toInt()]
        DebugLogger.logError("PARSING FAIL: " + error);
    }

    // Drops the bytes at index 1 and 2 and lowers the new second byte by 2.
    private fun removeHeaderBytes()
    {

        val newData : ByteArray = (data.copyOfRange(0,1) + data.copyOfRange(3, data.size))

        newData[1] = newData[1].minus(0x02).toByte()
        data = newData
    }
}
