/*
 * Reads the payload of a Packet into a list of unsigned 16-bit values.
 */
package app.protocol

import com.selrotro.selrotro.data.model.robotmodel.Packet
import java.nio.ByteBuffer

class PacketParser(private val originalRequest: Packet) {

    fun parseValues(): ArrayList<Int> {
        val numberOfValues: Int
        val allValues: ArrayList<Int>

        numberOfValues = originalRequest.packet.size

        // Packets shorter than 7 bytes yield [0], and exactly 7 bytes yields an empty list.
        // Example: 12 bytes gives 5, trimmed to 4, so two values are read from bytes 6–7 and 8–9.
        // The final byte is never read as a value.
        if (numberOfValues >= 7) {
            var valueCount: Int  = numberOfValues - 7

            // An odd trailing byte is not read
            if(valueCount % 2 > 0) valueCount-=1
            valueCount /= 2
            allValues = ArrayList<Int>(valueCount)
            // Two leading zero bytes widen each pair to four bytes, so ByteBuffer.int reads it as
            // 0..65535 and never as a negative number.
            var byteArray = ByteArray(2)
            byteArray[0] = 0
            byteArray[1] = 0
            for (currentValue in 0..valueCount - 1) {
                // Each value is two big-endian bytes following a six-byte header
                val valueIndex = 6
                val packetValue = byteArray + originalRequest.packet.copyOfRange(valueIndex + 2 * currentValue, valueIndex + 2 * (currentValue + 1))
                val value = ByteBuffer.wrap(packetValue).int
                allValues.add(value)
            }
        } else {
            allValues = ArrayList<Int>(1)
            allValues.add(0)
        }
        return allValues
    }

}
