/*
 * A base for robot responses that wraps one frame's bytes and gives subclasses big-endian readers
 * for bytes, 16-bit and 32-bit integers, floats and strings. Most readers treat index 0, and any
 * index whose bytes would run past the end, as out of range and return 0 or an empty string
 * instead of throwing. Payload values start at the fixed index 6, while byte 3 and bytes 4–5 are
 * read as header fields. It also uses the injected DataManager to save settings and to look up,
 * select or adjust entries in the connection's model store by those header values.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse

import app.data.DataManager
import app.robot.packet.PacketFrame
import com.selrotro.selrotro.data.model.robotmodel.Packet
import com.selrotro.selrotro.features.App
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import javax.inject.Inject
import kotlin.experimental.inv

abstract class RobotResponseBase(validMessage: PacketFrame) {
    @Inject
    lateinit var dataManager: DataManager
    /**
     * The getter gets another JVM name because the property's default getBytes would clash with
     * the getBytes function below.
     */
    @get:JvmName("frameBytes")
    protected val bytes: ByteArray = validMessage.data
    /**
     * The fixed index where payload reading starts, unlike getPayloadLength, which reads byte 3.
     */
    private val payloadLength = 6

    init {
        App.appComponent.inject(this)
    }

    private fun hasBit(byte: Byte, testBit: Int): Boolean {
        // testBit is a mask, not a bit position: 128 tests the top bit.
        return (byte.toInt() and testBit) > 0
    }

    private fun getPayloadLength(): Int {
        return getByteAtIndexAsInt(3, false)
    }

    private fun getInvertedUnsignedByte(index: Int): Int {
        // The complement is kept to 0..255, so 0xFE gives 0x01; the signed readers add 1 to these
        // to undo two's complement.
        return (bytes[index].toInt().inv()) and 0xFF
    }

    protected fun updateSetting(keyType: Int, value: Int) {
        // The value is put into settings before the whole settings object is saved, so the saved
        // copy includes it.
        dataManager.localDataManager.settings().put(keyType, value)
        dataManager.localDataManager.preferences()
            .saveSettings(dataManager.localDataManager.settings())
    }

    fun getByteAtIndex(index: Int, signed: Boolean = false): Byte {
        // Index 0 is treated like an out-of-range index and yields 0.
        if ((index <= 0) || (index >= bytes.size)) return 0
        val outByte = bytes[index]
        return if (signed && hasBit(outByte, 128)) ((outByte.inv() + 1) * -1).toByte() else outByte
    }

    protected fun getBooleanAtIndex(index: Int): Boolean {
        return !((index <= 0) || (index >= bytes.size)) && bytes[index] == (1).toByte()
    }

    protected fun getByteAtIndexAsInt(index: Int, signed: Boolean = false): Int {
        if ((index <= 0) || (index >= bytes.size)) return 0
        val value = bytes[index].toInt()
        return if (signed && hasBit(value.toByte(), 128)) (value.inv() + 1) * -1 else value
    }

    protected fun getIntAtIndex4(): Int {
        return getIntAtIndex(4, false)
    }

    protected fun getFloatAtIndex(index: Int): Float {
        // There is no bounds check here: index through index + 3 must lie inside the frame or the
        // array access throws; the four bytes are read as a big-endian float.
        val myBytes: Byte = bytes[index]
        val myBytes2: Byte = bytes[index + 1]
        val myBytes3: Byte = bytes[index + 2]
        val myBytes4: Byte = bytes[index + 3]
        val floatBytes: Array<Byte> = arrayOf(
            myBytes,
            myBytes2,
            myBytes3,
            myBytes4,
        )

        return ByteBuffer.wrap(floatBytes.toByteArray()).order(ByteOrder.BIG_ENDIAN).getFloat(0)
    }

    protected fun getIntAtIndex(index: Int, signed: Boolean = false): Int {
        // Both index and index + 1 must exist, so the last index also yields 0.
        return if ((index <= 0) || (index >= bytes.size - 1)) {
            0
        } else if (signed) {
            // Two's complement is undone by hand: 0xFF 0xFE inverts to 0x00 0x01, giving -(0 + 1 +
            // 1) = -2.
            if (hasBit(bytes[index], 0x80)) {
                (-1 * ((getInvertedUnsignedByte(index) shl 8) + getInvertedUnsignedByte(index + 1) + 1))
            } else {
                ((bytes[index].toUByte().toInt() shl 8) + bytes[index + 1].toUByte()
                    .toInt())
            }
        } else {
            // Two zero bytes in front make the 4-byte big-endian read an unsigned 16-bit value, so
            // 0x01 0x02 gives 258.
            val intBytes = byteArrayOf(0, 0) + bytes.copyOfRange(index, index + 2)
            ByteBuffer.wrap(intBytes).int
        }
    }

    protected fun getIntArrayOfPayload(): IntArray {
        // There is one value for each 4 bytes after the first 7; a 15-byte frame gives (15 - 7) /
        // 4 = 2 values, read at 6 and 10.
        val valueSize = (bytes.size - 7) / 4
        val values = IntArray(valueSize)
        for (byteIndex in 0 until valueSize) {
            val index = (byteIndex * 4) + payloadLength
            values[byteIndex] = getLongAtIndex(index, false)
        }
        return values
    }

    protected fun getLongAtIndex(index: Int, signed: Boolean = false): Int {
        return if ((index <= 0) || (index >= bytes.size - 3)) {
            0
        } else if (signed) {
            // The same inversion runs over four bytes: 0xFF 0xFF 0xFF 0xFF gives -(0 + 0 + 0 + 0 +
            // 1) = -1.
            if (hasBit(bytes[index], 0x80)) {
                (-1 * ((getInvertedUnsignedByte(index) shl 24) + (getInvertedUnsignedByte(index + 1) shl 16) + (getInvertedUnsignedByte(
                    index + 2) shl 8) + (getInvertedUnsignedByte(index + 3) + 1)))
            } else {
                ((bytes[index].toUByte().toInt() shl 24) + (bytes[index + 1].toUByte()
                    .toInt() shl 16) + (bytes[index + 2].toUByte()
                    .toInt() shl 8) + bytes[index + 3].toUByte().toInt())
            }
        } else {
            // ByteBuffer reads big-endian by default, so a set top bit here also yields a negative
            // Int.
            ByteBuffer.wrap(bytes.copyOfRange(index, index + 4)).int
        }
    }

    protected fun getOffset(): Int {
        return payloadLength
    }

    protected fun getBytes(): ByteArray {
        return bytes
    }

    protected fun getMessageLength(): Int {
        return bytes.size
    }

    protected fun getRobotModel(): Packet? {

        // The model is looked up by the unsigned 16-bit value at bytes 4–5.
        return dataManager.remoteDataManager.connectionProvider().getConnection(dataManager)
            .modelStore().find(getIntAtIndex4())
    }

    fun getShortAtIndex(index: Int, signed: Boolean = false): Short {
        return if ((index <= 0) || (index >= bytes.size - 1)) {
            0
        } else if (signed) {
            if (hasBit(bytes[index], 0x80)) {
                ((((getInvertedUnsignedByte(index) shl 8) + getInvertedUnsignedByte(
                    index + 1) + 1) * -1).toShort())
            } else {
                ByteBuffer.wrap(bytes.copyOfRange(index, index + 2))
                    .short
            }
        } else ByteBuffer.wrap(bytes.copyOfRange(index, index + 2))
            .short
    }

    protected fun getStringInRange(start: Int, end: Int = bytes.lastIndex): String {
        // The end index is exclusive and defaults to the last index, so the final byte is left
        // out; the bytes are decoded with the platform default charset.
        return if ((start <= 0) || (end >= bytes.size) || (start >= end)) "" else bytes.copyOfRange(start, end)
            .toString(Charset.defaultCharset())
    }

    protected fun applyIntAtIndex4() {
        dataManager.remoteDataManager.connectionProvider().getConnection(dataManager).modelStore().select(getIntAtIndex4())
    }

    protected fun applyNegatedPayloadLength() {
        // Passes minus the value of byte 3.
        dataManager.remoteDataManager.connectionProvider().getConnection(dataManager).modelStore()
            .adjust(-getPayloadLength())
    }

    // The parsers reach the members above under these names too.
    protected val offset: Int
        /**
         * Each JvmName keeps a property getter from clashing on the JVM with the get function of
         * the same name declared above.
         */
        @JvmName("offsetValue") get() = getOffset()
    protected val messageLength: Int
        @JvmName("messageLengthValue") get() = getMessageLength()
    protected val robotModel: Packet?
        @JvmName("robotModelValue") get() = getRobotModel()
    protected val intArrayOfPayload: IntArray
        @JvmName("intArrayOfPayloadValue") get() = getIntArrayOfPayload()
    protected fun getByteAsInt(index: Int) = getByteAtIndexAsInt(index)
    protected fun readIntAtIndex(index: Int, signed: Boolean) = getIntAtIndex(index, signed)
    protected fun receivedPacket() = getRobotModel()
    /**
     * These three all select the model at bytes 4–5, so calling more than one repeats the same
     * select.
     */
    protected fun onResponseHandled() = applyIntAtIndex4()
    protected fun finishResponse() = applyIntAtIndex4()
    protected fun notifyRobotModelUpdated() = applyIntAtIndex4()
}
