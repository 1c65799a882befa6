/*
 * Builds request frames for a robot link. Most builders start a byte list with startMessage,
 * append a payload for their command, and finish through addChecksum, which writes the total
 * length into byte 1 and appends a one-byte checksum before the bytes are wrapped in a Packet.
 * Most builders also take a sequence number from incrementID and write it after the command byte,
 * so all builders of one instance share one counter. Device, device-status and remote-control
 * messages carry no sequence number, and several packets are indexed by a negative value instead.
 * Command bytes, parameter ids, payloads and the request-layer builders come from members that
 * throw NotImplementedError unless a subclass overrides them.
 */
package app.protocol3

import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.model.robotmodel.DailyProgram
import com.selrotro.selrotro.data.model.robotmodel.Packet
import java.nio.ByteBuffer
import java.util.Calendar

/**
 * The only state that changes is incrementalID, so sequence numbers form one series only among
 * packets built by the same instance.
 */
abstract class RobotMessageBuilder
    () {

    /****************************************************/
    /* REQUEST CREATORS SHARED BETWEEN ALL IMPLEMENTORS */
    /****************************************************/

    private var incrementalID: Int = 0
    // Never changes, and getVersion is the only code here that reads it.
    private val protocolVersion: Byte = 0x01
    // Used as the command byte of createDeviceRequest, whose Packet index is its negation, -15.
    private val deviceId: Byte = 0x0f

    // Sequence number of the next request, wrapped at 65535
    fun incrementID (): Int {
        // The stored counter keeps growing and only the returned value is reduced. The first call
        // returns 1, the 65534th returns 65534 and the 65535th returns 0, which goes out on the
        // wire as 0x00 0x00.
        return ++incrementalID % 65535
    }

    // Header, length placeholder, fixed byte and command; the index is only appended when not negative
    fun startMessage (eventHandler: Byte, index: Int = -1): ArrayList<Byte> {
        // Byte 1 stays 0x00 until addChecksum overwrites it, and any byte appended after
        // addChecksum falls outside both the length and the checksum. Example: startMessage(0x0f,
        // 300) gives aa 00 1f 0f 01 2c.
        return arrayListOf (
            0xaa.toByte (),
            0x00.toByte (),
            0x1f.toByte (),
            eventHandler
        ).apply {
            // The default -1 and the negated indexes of paired responses leave out the two index
            // bytes, but an index of 0 is still written.
            if (index >= 0) {
                addShort (this, index)
            }
        }
    }

    // Writes the low 16 bits of value, high byte first, through intToShortBytes. For example, 300
    // becomes 0x01 0x2C and 70000 becomes 0x11 0x70.
    private fun addShort (p: ArrayList<Byte>, value: Int) {
        val bytes = intToShortBytes (value)
        p.add (bytes [0])
        p.add (bytes [1])
    }

    // Builds a request and its response companion from one sequence number, with the same command,
    // timeout and retries.
    open fun createPairedRequest (command: Int, timeout: Long, retries: Int): Pair<Packet, Packet> {
        // Taken before either command getter runs, so a NotImplementedError from those getters
        // still uses up a sequence number.
        val index = incrementID ()
        val p1 = buildRequest (startMessage (getPairRequestCommand (), index), index, command, timeout, retries)
        // The negative index makes startMessage leave out the index bytes and marks the second
        // Packet as the response. If incrementID returned 0, both frames carry 00 00 and both
        // packets have index 0.
        val index2 = -index
        val p2 = buildRequest (startMessage (getPairResponseCommand (), index2), index2, command, timeout, retries)
        return Pair (p1, p2)
    }

    // The length byte and checksum cover whatever message holds at this moment. The bytes then go
    // into the Packet with the index, command, timeout and retries from the caller.
    fun buildRequest (message: ArrayList<Byte>, index: Int, command: Int, timeout: Long, retries: Int): Packet {
        addChecksum (message)
        return  Packet (message.toByteArray (), index, command, timeout, retries)
    }

    // The credential bytes are appended unchanged after the sequence number with no length prefix
    // of their own, so their count shows only through the frame's length byte.
    open fun createCredentialsRequest (command: Int, credentials: ByteArray, timeout: Long, retries: Int): Packet {
        val index = incrementID ()
        val p = startMessage (getCredentialsCommand (), index)
        for (byte in credentials) {
            p.add (byte)
        }
        return buildRequest (p, index, command, timeout, retries)
    }

    // Appends sendValues unchanged. An empty array gives the same bytes as createSimpleRequest,
    // but the Packet index here is the sequence number rather than the negated command.
    fun createBitRequest (
        command: Int,
        sendValues: ByteArray,
        timeout: Long = 3000,
        retries: Int = 2
    ): Packet {
        val index = incrementID ()
        val p = startMessage (getBitCommand (), index)
        for (byte in sendValues) {
            p.add (byte)
        }
        return buildRequest (p, index, command, timeout, retries)
    }

    // The payload is the two-byte identifier followed by optional data, where a single-byte array
    // acts as a marker. Example: identifier 131 with the default data gives 00 83 ff, and
    // identifier 5 with byteArrayOf(7) gives 00 05 07.
    fun createMiscellaneousRequest (command: Int, identifier: Int, miscellaneousData: ByteArray = byteArrayOf (-1), timeout: Long = 3000, retries: Int = 2): Packet {
        val index = incrementID ()
        var p = startMessage (getMiscellaneousCommand (), index)
        addShort (p, identifier)
        // Arrays of zero bytes or of two or more bytes are sent as given, so two 0xFF bytes are
        // both sent even though a single 0xFF would be dropped.
        if (miscellaneousData.size != 1) {
            for (byte in miscellaneousData) {
                p.add (byte)
            }
        } else if (miscellaneousData [0] < 0) {
            // Only identifier 131 turns the absent marker into an explicit 0xFF, whatever negative
            // value was passed. Any other identifier sends just its two id bytes.
            if (identifier == 131) {
                p.add (0xff.toByte ())
            }
        } else {
            p.add (miscellaneousData.get (0))
        }
        return buildRequest (p, index, command, timeout, retries)
    }

    // The payload holds only the sequence number. The default timeout of 4000 ms is longer than
    // the 3000 ms most other builders use.
    fun createTelemetryRequest (command: Int, timeout: Long = 4000, retries: Int = 2): Packet {
        val index = incrementID ()
        val p = startMessage (getTelemetryCommand (), index)
        // The frame carries the sequence number, but the Packet is indexed by the negated
        // telemetry command, so every telemetry Packet built here gets the same index.
        return buildRequest (p, -getTelemetryCommand (), command, timeout, retries)
    }

    // Uses the fixed deviceId as command with no sequence number and no payload. incrementID is
    // not called, so the counter does not advance. The resulting frame is the aa 05 1f 0f 22
    // example worked at addChecksum, indexed -15.
    open fun createDeviceRequest (command: Int, timeout: Long = 3000, retries: Int = 2): Packet {
        return buildRequest (startMessage (deviceId), -deviceId, command, timeout, retries)
    }

    // Same shape as createDeviceRequest but with the subclass's status command. There are no
    // defaults for timeout or retries, so callers must pass both.
    open fun createDeviceStatusRequest (command: Int, timeout: Long, retries: Int): Packet {
        return buildRequest (startMessage (getDeviceStatusCommand ()), -getDeviceStatusCommand (), command, timeout, retries)
    }

    // After the sequence number come nine bytes: 0x01, day of month, month, the year as two bytes
    // high first, weekday, hour from 0 to 23, minute, then 0x00. The time is read from
    // Calendar.getInstance in the default time zone when the frame is built.
    open fun createExternalDataRequest (command: Int, timeout: Long = 3000, retries: Int = 2): Packet {
        val index = incrementID ()
        var p = startMessage (getExternalDataCommand (), index)
        val c = Calendar.getInstance ()
        val year = c.get (Calendar.YEAR)
        // Calendar months start at 0, so the added 1 makes January 1 and December 12.
        val month = (c.get (Calendar.MONTH) + 1).toByte ()
        val day = (c.get (Calendar.DATE)).toByte ()
        // Calendar counts SUNDAY as 1, so this byte runs from 0 for Sunday to 6 for Saturday.
        val dayOfWeek = (c.get (Calendar.DAY_OF_WEEK) - 1).toByte ()
        val hour = (c.get (Calendar.HOUR_OF_DAY)).toByte ()
        val minute = (c.get (Calendar.MINUTE)).toByte ()
        val prefix = 1.toByte ()
        val suffix = 0.toByte ()
        p.add (prefix)
        p.add (day)
        p.add (month)
        // The year is the only field here that takes two bytes.
        addShort (p, year)
        p.add (dayOfWeek)
        p.add (hour)
        p.add (minute)
        p.add (suffix)
        return buildRequest (p, index, command, timeout, retries)
    }

    // Header-only frame with the bit command and a sequence number.
    fun createSimpleRequest (command: Int, timeout: Long = 3000, retries: Int = 2): Packet {
        val index = incrementID ()
        // The Packet is indexed by the negated bit command, so its index does not match the number
        // written in the frame.
        return buildRequest (startMessage (getBitCommand (), index), -getBitCommand (), command, timeout, retries)
    }

    // Writes the length into byte 1 and appends the inverted byte sum
    private fun addChecksum (p: ArrayList<Byte>) {
        // The size before the checksum, plus one, is the final frame length. toByte keeps only the
        // low 8 bits, so lengths of 128 to 255 read back as negative signed bytes, and a frame of
        // 256 bytes or more stores its length modulo 256.
        p [1] = p.size.toByte ().inc ()
        // ByteArray.sum adds the signed bytes into an Int, inv flips every bit and toByte keeps
        // the low 8 bits. As a result, the low byte of the sum over the whole frame, checksum
        // included, is always 0xFF. Example: aa 05 1f 0f sums to -35, inv gives 34, and 0x22 is
        // appended.
        p.add (p.toByteArray ().sum ().inv ().toByte ())
    }

    // The payload is the operation, then the mode byte, then at most one extra byte. extraParam
    // takes precedence over optionalParam, and optionalParam is sent only when it differs from the
    // -1 sentinel, so 0xFF can never go out through optionalParam. Example: operation 1, mode 2,
    // no extraParam, optionalParam 5 gives 01 82 05.
    open fun createAutomaticOperationRequest (
        command: Int,
        operation: Byte,
        mode: Byte,
        extraParam: Byte? = null,
        optionalParam: Byte = -1,
        timeout: Long = 3000,
        retries: Int = 2,
        setHighBit: Boolean = true
    ): Packet {
        val index = incrementID ()
        val p = startMessage (getAutomaticOperationCommand (), index)
        p.add (operation)
        if (setHighBit) {
            // OR with 0x80 sets bit 7 and leaves the other bits alone. Mode 0x05 becomes 0x85, and
            // a mode already at 0x80 or above is unchanged.
            p.add ((mode.toInt () or 0x80).toByte ())
        } else {
            p.add (mode)
        }
        // For operations 0 and 3, both extra parameters are dropped even when given.
        if (operation != 0.toByte () && operation != 3.toByte ()) {
            if (extraParam != null) {
                p.add (extraParam)
            } else if (optionalParam != (-1).toByte ()) {
                p.add (optionalParam)
            }
        }
        return buildRequest (p, index, command, timeout, retries)
    }

    // Unlike most builders, this one asks for the command byte before calling incrementID and
    // finishes with addChecksum directly. For any non-negative index, the bytes equal
    // startMessage(getFactoryCommand(), index) plus the payload byte.
    fun createFactoryRequest (command: Int, timeout: Long = 3000, retries: Int = 2): Packet {
        val p = startMessage (getFactoryCommand ())
        val index = incrementID ()
        addShort (p, index)
        // The fixed payload byte 5 makes the frame eight bytes long, checksum included.
        p.add (5.toByte ())
        addChecksum (p)
        return Packet (p.toByteArray (), index, command, timeout, retries)
    }

    // The button byte is padded with three 0xFF filler bytes, so the frame is always 11 bytes
    // long, whatever the button.
    fun createFakeRobotButtonPressRequest (command: Int, button: Byte, timeout: Long = 3000, retries: Int = 2): Packet {
        val index = incrementID ()
        val p = startMessage (getFakeButtonPressCommand (), index)
        p.add (button)
        val filler: Byte = -1
        p.add (filler)
        p.add (filler)
        p.add (filler)
        return buildRequest (p, index, command, timeout, retries)
    }

    // Each id becomes two bytes, high first, in array order. An empty array gives a frame holding
    // only the header and the sequence number.
    fun createReadEepromRequest (command: Int, eepromParamIds: IntArray, timeout: Long = 3000, retries: Int = 2): Packet {
        val index = incrementID ()
        val p = startMessage (getReadEepromCommand (), index)
        for (paramId in eepromParamIds) {
            // addShort keeps only the low 16 bits, so id 0x10005 is written as 00 05.
            addShort (p, paramId)
        }
        return buildRequest (p, index, command, timeout, retries)
    }

    // The payload is the two-byte parameter id followed by 0xFE. There are no defaults for timeout
    // or retries.
    fun createEepromDefaultRequest (command: Int, paramId: Int, timeout: Long, retries: Int): Packet {
        val index = incrementID ()
        val p = startMessage (getEepromDefaultCommand (), index)
        addShort (p, paramId)
        p.add ((-2).toByte ())
        return buildRequest (p, index, command, timeout, retries)
    }

    // Uses the literal command byte 14 instead of a subclass getter, so it still works in a
    // subclass that overrides none of the command getters. It defaults to 2000 ms and 0 retries.
    open fun createResetRequest (command: Int, timeout: Long = 2000, retries: Int = 0): Packet {
        val index = incrementID ()
        return buildRequest (startMessage (14, index), index, command, timeout, retries)
    }

    // Big-endian, since that is ByteBuffer's default order. 300 gives 01 2c and -1 gives ff ff.
    fun shortToByteArray (short: Short): ByteArray {
        val buffer: ByteBuffer = ByteBuffer.allocate (Short.SIZE_BYTES)
        buffer.putShort (short)
        return buffer.array ()
    }

    // Same layout as shortToByteArray, but it takes an Int and keeps only its low 16 bits.
    // addShort uses it for every two-byte field.
    protected fun intToShortBytes (intValue: Int): ByteArray {
        return ByteBuffer.wrap (ByteArray (2)).putShort (intValue.toShort ()).array ()
    }

    // Four bytes, most significant first, so 1 gives 00 00 00 01.
    fun intToBytes (int: Int): ByteArray {
        val buffer: ByteBuffer = ByteBuffer.allocate (Int.SIZE_BYTES)
        buffer.putInt (int)
        return buffer.array ()
    }

    // Produces the same two bytes as intToShortBytes by shifting instead of using ByteBuffer, and
    // returns them as a mutable list. 0x1234 gives 0x12, 0x34.
    fun intToShortByteList (value: Int): ArrayList<Byte> {
        val list = arrayListOf<Byte> (0, 0)
        list [0] = (value shr 8).toByte ()
        list [1] = value.toByte ()
        return list
    }

    // Reverses shortToByteArray. The result is signed, so 0x01 0x2c gives 300 and 0x80 0x00 gives
    // -32768.
    fun bytesToShort (high: Byte, low: Byte): Short {
        // getShort(0) reads from absolute position 0, so the buffer position left by the two puts
        // does not matter.
        return ByteBuffer.allocate (2).put (high).put (low).getShort (0)
    }

    // Returns the fixed protocolVersion 0x01. None of the frames built here contains it.
    fun getVersion (): Byte {
        return protocolVersion
    }

    // The frame has no sequence number in its header and is indexed by the negated remote-control
    // command. Drive is written before turn, even though turn comes first in the parameters. The
    // defaults are a 500 ms timeout and no retries.
    open fun createRemoteControlRequest (command: Int, turn: Int, drive: Int, flag: Boolean, timeout: Long = 500, retries: Int = 0): Packet {
        // Kotlin applies % before the infix shl and or, so the first byte is ((id % 15) shl 4) or
        // the flag bit. Sequence 17 with the flag set gives 0x22, and the nibble cycles from 0x0
        // to 0xE, never reaching 0xF. This call still advances the shared counter.
        var p = startMessage (getRemoteControlCommand ())
        // Upper nibble carries a rolling sequence number, bit 1 the flag
        p.add (((incrementID () % 15 shl 4) or if (flag) 2 else 0).toByte ())
        // drive and turn each keep only their low 8 bits, so 200 is sent as 0xC8 and -100 as 0x9C.
        p.add (drive.toByte ())
        p.add (turn.toByte ())
        p.add (0.toByte ())
        return buildRequest (p, -getRemoteControlCommand (), command, timeout, retries)
    }

    /*********************** EEPROM PARAMETER RELATED *******************/

    fun createWriteEepromParamListRequest (command: Int, eepromParamIds: List<Pair<Any, Long>>, timeout: Long = 3000, retries: Int = 2): Packet {
        // More than 100 pairs returns a placeholder Packet of three zero bytes with index and
        // command -1, zero timeout and zero retries. No sequence number is taken in that case.
        if (eepromParamIds.size > 100) {
            return Packet (ByteArray (3), -1, -1, 0L, 0)
        }
        val index = incrementID ()
        var p = startMessage (getWriteEepromCommand (), index)
        // Each pair adds six bytes: the id as two bytes, then the value as four bytes, high byte
        // first. The id must be an Int at runtime, or the cast throws. The List<Pair<Any, Long>>
        // parameter accepts the ArrayList<Pair<Int, Long>> results of the *Params functions below
        // directly.
        eepromParamIds.forEach { pair ->
            addShort (p, pair.first as Int)
            val longToByteArray = ByteBuffer.wrap (ByteArray(Int.SIZE_BYTES))
                    .putInt(pair.second.toInt ())
                    .array ()
            for (byte in longToByteArray) {
                p.add (byte)
            }
        }
        return buildRequest (p, index, command, timeout, retries)
    }

    // Unlike the getters below, this returns an empty array by default instead of throwing, so a
    // subclass with no optional ids need not override it.
    open fun getOptionalParamIds (): IntArray {
        return IntArray (0)
    }

    /* COMMAND CODES */

    open fun getAutomaticOperationCommand (): Byte = throw NotImplementedError("An operation is not implemented: To be overwritten")
    // Each command getter throws NotImplementedError unless a subclass overrides it. The builder
    // that needs it fails when it asks for its command byte, and in most builders incrementID has
    // already advanced by then.
    open fun getBitCommand (): Byte = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getPairResponseCommand (): Byte = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getEepromDefaultCommand (): Byte = throw NotImplementedError("An operation is not implemented: To be overwritten")
    // Abstract rather than throwing, so every concrete subclass must supply the command used by
    // createExternalDataRequest.
    abstract fun getExternalDataCommand (): Byte
    open fun getReadEepromCommand (): Byte = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getFactoryCommand (): Byte = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getRemoteControlCommand (): Byte = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getFakeButtonPressCommand (): Byte = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getAuxiliaryCommand (): Byte = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getTelemetryCommand (): Byte = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getMiscellaneousCommand (): Byte = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getDeviceStatusCommand (): Byte = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getCredentialsCommand (): Byte = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getPairRequestCommand (): Byte = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getWriteEepromCommand (): Byte = throw NotImplementedError("An operation is not implemented: To be overwritten")

    /* PARAMETER IDS */

    open fun getBatteryLevelParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    // Parameter-id getters throw until a subclass maps them. An id that reaches a frame through a
    // two-byte field keeps only its low 16 bits.
    open fun getBatteryVoltageParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getCuttingHeightParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getRainSensorParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getRainSensitivityParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getAntiTheftParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getChildLockParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getEdgeModeParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getBaseTypeParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getTurboModeParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getSlopeSensorParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getLanguageParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getTimeFormatParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getUnitsParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getRobotStateParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getNearWireParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getPerimeterSignalParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getOperationTimeParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getTotalMowingHoursParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getBladeHoursParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getLastErrorParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getSoftwareVersionParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getSerialNumberParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getMainboardVersionParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getLcdVersionParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getGsmStatusParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getGsmSignalParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getBluetoothStatusParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getDisplayBrightnessParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getSoundParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getEcoModeParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getSeasonalModeParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getInactiveDaysParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getMowingCycleParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getBorderCutParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getBoundaryTypeParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getWireDistanceParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getDockingModeParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getChargingStatusParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getChargingCurrentParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getMotorTemperatureParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getTiltSensorParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getLiftSensorParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getPinCodeParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getAutoModeParamId (): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")

    // The zone-indexed getters accept a null zone, and what null selects is up to the subclass
    // that overrides them.
    open fun getZoneStartParamId (zone: Int?): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getZoneSizeParamId (zone: Int?): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getZoneDistanceParamId (zone: Int?): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getZoneEntryParamId (zone: Int?): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getZoneEnabledParamId (zone: Int?): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getZonePowerParamId (zone: Int?): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getZoneExitParamId (zone: Int?): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")

    // Day- and program-indexed getters take a non-null index, and the valid range of days or
    // programs is set by the subclass.
    open fun getDayStartTimeParamId (day: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getDayDurationParamId (day: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getDayEnabledParamId (day: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getDayProgramParamId (day: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getProgramStartParamId (program: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getProgramEndParamId (program: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getProgramDaysParamId (program: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getProgramZoneParamId (program: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getProgramEnabledParamId (program: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getProgramDurationParamId (program: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getProgramRepeatParamId (program: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getProgramPowerParamId (program: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")

    // Abstract, so every subclass must map each RobotConstants.ZoneId to a numeric code.
    abstract fun getCodeForType (p0: RobotConstants.ZoneId): Int

    /* PARAMETER ID ARRAYS */

    open fun getTelemetryParamIds (): IntArray = throw NotImplementedError("An operation is not implemented: To be overwritten")
    // These return IntArray, the type createReadEepromRequest takes, where each element is written
    // as two bytes.
    open fun getStatusParamIds (): IntArray = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getSettingsParamIds (): IntArray = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getScheduleParamIds (): IntArray = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getZoneParamIds (): IntArray = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getVersionParamIds (): IntArray = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getStatisticsParamIds (): IntArray = throw NotImplementedError("An operation is not implemented: To be overwritten")

    /* COLLECTIONS */

    abstract fun getEntries (): ArrayList<Pair<Int, Long>>

    // Payload getters return mutable byte lists of the same type startMessage builds, so their
    // bytes can be appended to a frame before buildRequest closes it.
    open fun getZoneSettingPayload (zone: Int): ArrayList<Byte> = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getDayProgramPayload (day: Int): ArrayList<Byte> = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getDayStartTimePayload (day: Int): ArrayList<Byte> = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getDayDurationPayload (day: Int): ArrayList<Byte> = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getDayEnabledPayload (day: Int): ArrayList<Byte> = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getProgramPayload (program: Int): ArrayList<Byte> = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getZonePayload (zone: Int): ArrayList<Byte> = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getZoneDurationPayload (zone: Int): ArrayList<Byte> = throw NotImplementedError("An operation is not implemented: To be overwritten")

    // Boolean-driven payloads, which throw until a subclass overrides them just like the indexed
    // ones above.
    open fun getAutoModePayload (enabled: Boolean): ArrayList<Byte> = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getScheduleModePayload (enabled: Boolean): ArrayList<Byte> = throw NotImplementedError("An operation is not implemented: To be overwritten")

    // Abstract with a default of false. Kotlin does not let overrides declare their own default,
    // so callers who leave out the argument get false in every subclass.
    abstract fun setGsmTesting (enabled: Boolean = false): ByteArray

    /****************************************************/
    /* THE REQUESTS AND IDS THAT THE REQUEST LAYER USES  */
    /****************************************************/

    fun createRequest (command: Int, identifier: Int, data: ByteArray = byteArrayOf (-1), timeout: Long = 3000, retries: Int = 2): Packet =
        createMiscellaneousRequest (command, identifier, data, timeout, retries)
    // createRequest above is the only request-layer entry with a body, and it forwards its
    // arguments unchanged to createMiscellaneousRequest. Everything from here on throws until
    // overridden.
    open fun createBasicRequest (command: Int): Packet = throw NotImplementedError("An operation is not implemented: To be overwritten")
    // Kotlin picks between the two createQueryRequest overloads by argument types: (command, Int)
    // goes to the identifier form, and (command, Long, Int) goes to the timeout form.
    open fun createQueryRequest (command: Int, identifier: Int): Packet = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun createQueryRequest (command: Int, timeout: Long, retries: Int): Packet = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun createDataRequest (command: Int, data: ByteArray): Packet = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun createIntArrayRequest (command: Int, ids: IntArray): Packet = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun createListRequest (command: Int, params: List<Pair<Int, Long>>): Packet = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun createReadRequest (command: Int, group: Int, data: ByteArray?, timeout: Long, retries: Int): Packet = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun createRawSetRequest (command: Int, identifier: Int, timeout: Long, retries: Int): Packet = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun createResultRequest (command: Int, timeout: Long, retries: Int): Packet = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun createParamIdsRequest (command: Int, params: IntArray): Packet = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun createTimedRequest (command: Int, params: IntArray, timeoutMs: Long, retryCount: Int): Packet = throw NotImplementedError("An operation is not implemented: To be overwritten")
    // buildReadRequest and buildWriteRequest default to 3000 ms and 2 retries like the concrete
    // builders above. buildBulkReadRequest takes a timeout but no retry count.
    open fun buildReadRequest (command: Int, ids: IntArray, timeout: Long = 3000, retries: Int = 2): Packet = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun buildBulkReadRequest (command: Int, ids: IntArray, timeout: Long): Packet = throw NotImplementedError("An operation is not implemented: To be overwritten")
    // Field ids are nullable Int here, unlike the Int ids of createListRequest and the Any ids of
    // createWriteEepromParamListRequest.
    open fun buildWriteRequest (command: Int, fields: List<Pair<Int?, Long>>, timeout: Long = 3000, retries: Int = 2): Packet = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun buildValueList (value: Int): ByteArray = throw NotImplementedError("An operation is not implemented: To be overwritten")
    // Abstract, so every subclass must turn a day and a possibly null DailyProgram into id-value
    // pairs, the list shape that createWriteEepromParamListRequest accepts.
    abstract fun createDailyProgramParams (day: Int, program: DailyProgram?): ArrayList<Pair<Int, Long>>
    // Properties from here on have getters that throw on every read, so simply reading one in a
    // subclass that lacks an override raises NotImplementedError.
    open val defaultRobotSetting: Byte get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val firstTimedParams: IntArray get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val secondTimedParams: IntArray get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val augustFeatureType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val availabilityGroup: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    // The *Params functions return id-value pair lists that can be passed directly to
    // createWriteEepromParamListRequest, within its limit of 100 entries.
    open fun bladeLevelNotificationParams(value: Int): ArrayList<Pair<Int, Long>> = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun bladeLevelParams(value: Int): ArrayList<Pair<Int, Long>> = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val booleanShortType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val byteParamsGroup: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val commandStatusType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun cuttingHeightNotificationParams(value: Int): ArrayList<Pair<Int, Long>> = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getDefaultParamIds(): IntArray = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun edgeCutParams(value: Int): ArrayList<Pair<Int, Long>> = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun eepromParameterAddress(value: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val enabledZonesAddresses: IntArray get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val enabledZonesType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val energySaverCommand: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val robotStateQuery: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val scheduleQuery: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun energySaverNotificationParams(value: Int): ArrayList<Pair<Int, Long>> = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun engagementCodeNotificationParams(value: Int): ArrayList<Pair<Int, Long>> = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val extendedStatusType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val extraStateType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val extraZoneSettingsAddresses: IntArray get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun featureEnabledParams(value: Boolean): ArrayList<Pair<Int, Long>> = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val featureGroup: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    // Zone keys take a nullable zone, like the zone param-id getters above. The sub-zone keys
    // below take a plain index instead.
    open fun getCutPerimeterKey(zone: Int?): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getCuttingHeightKey(zone: Int?): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getIndexKey(zone: Int?): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getMinSizeKey(zone: Int?): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getMowEdgeKey(zone: Int?): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getSizeIdKey(zone: Int?): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    // Sub-zone keys take a non-null index, and valid indexes are set by the overriding subclass.
    open fun getSubZoneCuttingHeightKey(index: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getSubZoneEnabledKey(index: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getSubZoneMowEdgeKey(index: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getSubZoneSizeIdKey(index: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun getUseBoundaryKey(zone: Int?): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val gsmHttpTestType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val gsmStatusQuery: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val gsmTestGroup: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val headerValuesType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val lastOperationsGroup: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val lastOperationsType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val learnDistanceType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    // IntArray properties such as this one have the same type that createReadEepromRequest takes.
    open val mainParameterIds: IntArray get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val mowingAreaAddresses: IntArray get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun mowingHeightAddress(value: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val mowingScheduleType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val networkInfoType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val notificationSettingsAddresses: IntArray get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val notificationSettingsType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val operatorGroup: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val powerStatusQuery: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val primaryTimeoutCommand: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val programActiveKey: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun rainDelayParams(value: Boolean): ArrayList<Pair<Int, Long>> = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun rainSensorNotificationParams(value: Int): ArrayList<Pair<Int, Long>> = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val rkOnlyFlagType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val rkOnlyGroup: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val rkOnlyValueType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val robotInfoGroup: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val robotInfoType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val robotSettingQueryType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val robotSettingType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun robotSpeedAddress(value: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val rtOnlyGroup: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val rtRkByteType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val rtRkShortType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val rtRkStateGroup: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val rtRkStateType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val safetySettingsType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val scheduleSettingsType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val secondaryTimeoutCommand: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val sensorStatusType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val settingsStatusType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val statusQuery: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val subZoneIdsAddress: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val subZoneParameterIds: IntArray get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val unsetOperationType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val weeklyProgramGroup: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val weeklyProgramType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val weeklyScheduleGroup: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val weeklyScheduleType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun wifiEnabledParams(value: Boolean): ArrayList<Pair<Int, Long>> = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val wifiSettingType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val zoneCommandType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    // Like the other address functions, these map one Int to another, and they throw until a
    // subclass overrides them.
    open fun zoneDurationAddress(value: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun zoneEnabledAddress(value: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun zoneIntensityAddress(value: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val zoneIntensityType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun zoneLedAddress(value: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val zoneLedCommand: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val zoneLedType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open val wifiStatusType: Int get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
    open fun zoneOffsetAddress(value: Int): Int = throw NotImplementedError("An operation is not implemented: To be overwritten")
    // Last of the overridable members. Like every property here from defaultRobotSetting onward,
    // it throws NotImplementedError unless overridden.
    open val zoneSettingsAddresses: IntArray get() = throw NotImplementedError("An operation is not implemented: To be overwritten")
}
