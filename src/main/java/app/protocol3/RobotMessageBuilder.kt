package app.protocol3

import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.model.robotmodel.DailyProgram
import com.selrotro.selrotro.data.model.robotmodel.Packet
import java.nio.ByteBuffer
import java.util.Calendar

abstract class RobotMessageBuilder
    () {

    /****************************************************/
    /* REQUEST CREATORS SHARED BETWEEN ALL IMPLEMENTORS */
    /****************************************************/

    private var incrementalID: Int = 0
    private val protocolVersion: Byte = 0x01
    private val deviceId: Byte = 0x0f

    // Sequence number of the next request, wrapped at 65535
    fun incrementID (): Int {
        // The counter is pre-incremented, so the first call returns 1, and a counter that is a
        // multiple of 65535 yields 0.
        return ++incrementalID % 65535
    }

    // Header, length placeholder, fixed byte and command; the index is only appended when not negative
    fun startMessage (eventHandler: Byte, index: Int = -1): ArrayList<Byte> {
        // Byte 1 stays zero until addChecksum writes the length, so every message must pass
        // through addChecksum before it is sent.
        return arrayListOf (
            0xaa.toByte (),
            0x00.toByte (),
            0x1f.toByte (),
            eventHandler
        ).apply {
            if (index >= 0) {
                addShort (this, index)
            }
        }
    }

    // High byte first. Values outside the short range keep only their low 16 bits, so 300 becomes
    // 0x01 0x2C.
    private fun addShort (p: ArrayList<Byte>, value: Int) {
        val bytes = intToShortBytes (value)
        p.add (bytes [0])
        p.add (bytes [1])
    }

    open fun createPairedRequest (command: Int, timeout: Long, retries: Int): Pair<Packet, Packet> {
        val index = incrementID ()
        val p1 = buildRequest (startMessage (getPairRequestCommand (), index), index, command, timeout, retries)
        // The response packet gets the negated index, so startMessage leaves out the index bytes.
        // For index 7 the pair is 7 with index bytes and -7 without.
        val index2 = -index
        val p2 = buildRequest (startMessage (getPairResponseCommand (), index2), index2, command, timeout, retries)
        return Pair (p1, p2)
    }

    fun buildRequest (message: ArrayList<Byte>, index: Int, command: Int, timeout: Long, retries: Int): Packet {
        // Changes the message in place. Nothing may be appended to it after this call.
        addChecksum (message)
        return  Packet (message.toByteArray (), index, command, timeout, retries)
    }

    open fun createCredentialsRequest (command: Int, credentials: ByteArray, timeout: Long, retries: Int): Packet {
        val index = incrementID ()
        val p = startMessage (getCredentialsCommand (), index)
        for (byte in credentials) {
            p.add (byte)
        }
        return buildRequest (p, index, command, timeout, retries)
    }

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

    fun createMiscellaneousRequest (command: Int, identifier: Int, miscellaneousData: ByteArray = byteArrayOf (-1), timeout: Long = 3000, retries: Int = 2): Packet {
        val index = incrementID ()
        var p = startMessage (getMiscellaneousCommand (), index)
        addShort (p, identifier)
        // Arrays with any other size are appended as they are, and an empty array adds nothing. A
        // single negative byte, such as the default -1, means no data, except that identifier 131
        // still sends 0xff.
        if (miscellaneousData.size != 1) {
            for (byte in miscellaneousData) {
                p.add (byte)
            }
        } else if (miscellaneousData [0] < 0) {
            if (identifier == 131) {
                p.add (0xff.toByte ())
            }
        } else {
            p.add (miscellaneousData.get (0))
        }
        return buildRequest (p, index, command, timeout, retries)
    }

    fun createTelemetryRequest (command: Int, timeout: Long = 4000, retries: Int = 2): Packet {
        val index = incrementID ()
        val p = startMessage (getTelemetryCommand (), index)
        // The message carries a fresh sequence number, but the packet is keyed by the negated
        // command code.
        return buildRequest (p, -getTelemetryCommand (), command, timeout, retries)
    }

    open fun createDeviceRequest (command: Int, timeout: Long = 3000, retries: Int = 2): Packet {
        // No index bytes. The device id 0x0f is the command, and -15 is the packet index.
        return buildRequest (startMessage (deviceId), -deviceId, command, timeout, retries)
    }

    open fun createDeviceStatusRequest (command: Int, timeout: Long, retries: Int): Packet {
        return buildRequest (startMessage (getDeviceStatusCommand ()), -getDeviceStatusCommand (), command, timeout, retries)
    }

    open fun createExternalDataRequest (command: Int, timeout: Long = 3000, retries: Int = 2): Packet {
        val index = incrementID ()
        var p = startMessage (getExternalDataCommand (), index)
        // Uses the device's default time zone and locale.
        val c = Calendar.getInstance ()
        val year = c.get (Calendar.YEAR)
        // Calendar.MONTH starts at 0, so 1 is added to give 1 to 12. Day of week becomes 0 for
        // Sunday through 6 for Saturday.
        val month = (c.get (Calendar.MONTH) + 1).toByte ()
        val day = (c.get (Calendar.DATE)).toByte ()
        val dayOfWeek = (c.get (Calendar.DAY_OF_WEEK) - 1).toByte ()
        val hour = (c.get (Calendar.HOUR_OF_DAY)).toByte ()
        val minute = (c.get (Calendar.MINUTE)).toByte ()
        val prefix = 1.toByte ()
        val suffix = 0.toByte ()
        // Layout is 1, day, month, year as two bytes with the high byte first, day of week, hour
        // (0 to 23), minute, 0.
        p.add (prefix)
        p.add (day)
        p.add (month)
        addShort (p, year)
        p.add (dayOfWeek)
        p.add (hour)
        p.add (minute)
        p.add (suffix)
        return buildRequest (p, index, command, timeout, retries)
    }

    fun createSimpleRequest (command: Int, timeout: Long = 3000, retries: Int = 2): Packet {
        val index = incrementID ()
        // Consumes a sequence number and writes it into the message, but keys the packet by the
        // negated bit command.
        return buildRequest (startMessage (getBitCommand (), index), -getBitCommand (), command, timeout, retries)
    }

    // Writes the length into byte 1 and appends the inverted byte sum
    private fun addChecksum (p: ArrayList<Byte>) {
        // The length counts the checksum byte still to be appended. For aa 00 1f 0f it becomes 5.
        // Only the low 8 bits are kept.
        p [1] = p.size.toByte ().inc ()
        // Inverted low byte of the signed byte sum. For aa 05 1f 0f the sum is 0xDD, so 0x22 is
        // appended.
        p.add (p.toByteArray ().sum ().inv ().toByte ())
    }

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
            // Mode 2 is sent as 0x82.
            p.add ((mode.toInt () or 0x80).toByte ())
        } else {
            p.add (mode)
        }
        // Operations 0 and 3 never carry a third byte. Otherwise extraParam takes priority. An
        // optionalParam of -1 means none, so 0xff cannot be sent this way.
        if (operation != 0.toByte () && operation != 3.toByte ()) {
            if (extraParam != null) {
                p.add (extraParam)
            } else if (optionalParam != (-1).toByte ()) {
                p.add (optionalParam)
            }
        }
        return buildRequest (p, index, command, timeout, retries)
    }

    fun createFactoryRequest (command: Int, timeout: Long = 3000, retries: Int = 2): Packet {
        // Same layout as buildRequest, with the index added by hand before the fixed byte 5 and
        // the checksum.
        val p = startMessage (getFactoryCommand ())
        val index = incrementID ()
        addShort (p, index)
        p.add (5.toByte ())
        addChecksum (p)
        return Packet (p.toByteArray (), index, command, timeout, retries)
    }

    fun createFakeRobotButtonPressRequest (command: Int, button: Byte, timeout: Long = 3000, retries: Int = 2): Packet {
        val index = incrementID ()
        val p = startMessage (getFakeButtonPressCommand (), index)
        p.add (button)
        // The button is always followed by three 0xff bytes, so the payload is four bytes.
        val filler: Byte = -1
        p.add (filler)
        p.add (filler)
        p.add (filler)
        return buildRequest (p, index, command, timeout, retries)
    }

    fun createReadEepromRequest (command: Int, eepromParamIds: IntArray, timeout: Long = 3000, retries: Int = 2): Packet {
        val index = incrementID ()
        val p = startMessage (getReadEepromCommand (), index)
        // Two bytes per id. An empty array sends only the header and the index.
        for (paramId in eepromParamIds) {
            addShort (p, paramId)
        }
        return buildRequest (p, index, command, timeout, retries)
    }

    fun createEepromDefaultRequest (command: Int, paramId: Int, timeout: Long, retries: Int): Packet {
        val index = incrementID ()
        val p = startMessage (getEepromDefaultCommand (), index)
        addShort (p, paramId)
        // The id is followed by the fixed byte 0xfe.
        p.add ((-2).toByte ())
        return buildRequest (p, index, command, timeout, retries)
    }

    open fun createResetRequest (command: Int, timeout: Long = 2000, retries: Int = 0): Packet {
        val index = incrementID ()
        // Command 14 is fixed here rather than supplied by the implementor, and there are no
        // retries by default.
        return buildRequest (startMessage (14, index), index, command, timeout, retries)
    }

    fun shortToByteArray (short: Short): ByteArray {
        val buffer: ByteBuffer = ByteBuffer.allocate (Short.SIZE_BYTES)
        buffer.putShort (short)
        return buffer.array ()
    }

    protected fun intToShortBytes (intValue: Int): ByteArray {
        // Keeps the low 16 bits, high byte first, so 70000 gives 0x11 0x70.
        return ByteBuffer.wrap (ByteArray (2)).putShort (intValue.toShort ()).array ()
    }

    fun intToBytes (int: Int): ByteArray {
        val buffer: ByteBuffer = ByteBuffer.allocate (Int.SIZE_BYTES)
        buffer.putInt (int)
        return buffer.array ()
    }

    fun intToShortByteList (value: Int): ArrayList<Byte> {
        val list = arrayListOf<Byte> (0, 0)
        // Same byte order as intToShortBytes.
        list [0] = (value shr 8).toByte ()
        list [1] = value.toByte ()
        return list
    }

    fun bytesToShort (high: Byte, low: Byte): Short {
        return ByteBuffer.allocate (2).put (high).put (low).getShort (0)
    }

    fun getVersion (): Byte {
        return protocolVersion
    }

    open fun createRemoteControlRequest (command: Int, turn: Int, drive: Int, flag: Boolean, timeout: Long = 500, retries: Int = 0): Packet {
        // No index bytes. The packet is keyed by the negated remote-control command.
        var p = startMessage (getRemoteControlCommand ())
        // Upper nibble carries a rolling sequence number, bit 1 the flag
        p.add (((incrementID () % 15 shl 4) or if (flag) 2 else 0).toByte ())
        // Drive and turn keep only their low 8 bits. A zero byte ends the payload.
        p.add (drive.toByte ())
        p.add (turn.toByte ())
        p.add (0.toByte ())
        return buildRequest (p, -getRemoteControlCommand (), command, timeout, retries)
    }

    /*********************** EEPROM PARAMETER RELATED *******************/

    fun createWriteEepromParamListRequest (command: Int, eepromParamIds: List<Pair<Any, Long>>, timeout: Long = 3000, retries: Int = 2): Packet {
        // Lists over 100 entries return a 3-byte zero packet with index and command -1, and no
        // sequence number is consumed.
        if (eepromParamIds.size > 100) {
            return Packet (ByteArray (3), -1, -1, 0L, 0)
        }
        val index = incrementID ()
        var p = startMessage (getWriteEepromCommand (), index)
        eepromParamIds.forEach { pair ->
            addShort (p, pair.first as Int)
            // Each entry is a 2-byte id followed by the low 32 bits of the value, high byte first,
            // so six bytes per pair.
            val longToByteArray = ByteBuffer.wrap (ByteArray(Int.SIZE_BYTES))
                    .putInt(pair.second.toInt ())
                    .array ()
            for (byte in longToByteArray) {
                p.add (byte)
            }
        }
        return buildRequest (p, index, command, timeout, retries)
    }

    open fun getOptionalParamIds (): IntArray {
        return IntArray (0)
    }

    /* COMMAND CODES */

    abstract fun getAutomaticOperationCommand (): Byte
    // The command byte an implementor returns is placed at offset 3 of the message.
    abstract fun getBitCommand (): Byte
    abstract fun getPairResponseCommand (): Byte
    abstract fun getEepromDefaultCommand (): Byte
    abstract fun getExternalDataCommand (): Byte
    abstract fun getReadEepromCommand (): Byte
    abstract fun getFactoryCommand (): Byte
    abstract fun getRemoteControlCommand (): Byte
    abstract fun getFakeButtonPressCommand (): Byte
    abstract fun getAuxiliaryCommand (): Byte
    abstract fun getTelemetryCommand (): Byte
    abstract fun getMiscellaneousCommand (): Byte
    abstract fun getDeviceStatusCommand (): Byte
    abstract fun getCredentialsCommand (): Byte
    abstract fun getPairRequestCommand (): Byte
    abstract fun getWriteEepromCommand (): Byte

    /* PARAMETER IDS */

    abstract fun getBatteryLevelParamId (): Int
    abstract fun getBatteryVoltageParamId (): Int
    abstract fun getCuttingHeightParamId (): Int
    abstract fun getRainSensorParamId (): Int
    abstract fun getRainSensitivityParamId (): Int
    abstract fun getAntiTheftParamId (): Int
    abstract fun getChildLockParamId (): Int
    abstract fun getEdgeModeParamId (): Int
    abstract fun getBaseTypeParamId (): Int
    abstract fun getTurboModeParamId (): Int
    abstract fun getSlopeSensorParamId (): Int
    abstract fun getLanguageParamId (): Int
    abstract fun getTimeFormatParamId (): Int
    abstract fun getUnitsParamId (): Int
    abstract fun getRobotStateParamId (): Int
    abstract fun getNearWireParamId (): Int
    abstract fun getPerimeterSignalParamId (): Int
    abstract fun getOperationTimeParamId (): Int
    abstract fun getTotalMowingHoursParamId (): Int
    abstract fun getBladeHoursParamId (): Int
    abstract fun getLastErrorParamId (): Int
    abstract fun getSoftwareVersionParamId (): Int
    abstract fun getSerialNumberParamId (): Int
    abstract fun getMainboardVersionParamId (): Int
    abstract fun getLcdVersionParamId (): Int
    abstract fun getGsmStatusParamId (): Int
    abstract fun getGsmSignalParamId (): Int
    abstract fun getBluetoothStatusParamId (): Int
    abstract fun getDisplayBrightnessParamId (): Int
    abstract fun getSoundParamId (): Int
    abstract fun getEcoModeParamId (): Int
    abstract fun getSeasonalModeParamId (): Int
    abstract fun getInactiveDaysParamId (): Int
    abstract fun getMowingCycleParamId (): Int
    abstract fun getBorderCutParamId (): Int
    abstract fun getBoundaryTypeParamId (): Int
    abstract fun getWireDistanceParamId (): Int
    abstract fun getDockingModeParamId (): Int
    abstract fun getChargingStatusParamId (): Int
    abstract fun getChargingCurrentParamId (): Int
    abstract fun getMotorTemperatureParamId (): Int
    abstract fun getTiltSensorParamId (): Int
    abstract fun getLiftSensorParamId (): Int
    abstract fun getPinCodeParamId (): Int
    abstract fun getAutoModeParamId (): Int

    // The zone may be null, and implementors must handle that case.
    abstract fun getZoneStartParamId (zone: Int?): Int
    abstract fun getZoneSizeParamId (zone: Int?): Int
    abstract fun getZoneDistanceParamId (zone: Int?): Int
    abstract fun getZoneEntryParamId (zone: Int?): Int
    abstract fun getZoneEnabledParamId (zone: Int?): Int
    abstract fun getZonePowerParamId (zone: Int?): Int
    abstract fun getZoneExitParamId (zone: Int?): Int

    abstract fun getDayStartTimeParamId (day: Int): Int
    abstract fun getDayDurationParamId (day: Int): Int
    abstract fun getDayEnabledParamId (day: Int): Int
    abstract fun getDayProgramParamId (day: Int): Int
    abstract fun getProgramStartParamId (program: Int): Int
    abstract fun getProgramEndParamId (program: Int): Int
    abstract fun getProgramDaysParamId (program: Int): Int
    abstract fun getProgramZoneParamId (program: Int): Int
    abstract fun getProgramEnabledParamId (program: Int): Int
    abstract fun getProgramDurationParamId (program: Int): Int
    abstract fun getProgramRepeatParamId (program: Int): Int
    abstract fun getProgramPowerParamId (program: Int): Int

    abstract fun getCodeForType (p0: RobotConstants.ZoneId): Int

    /* PARAMETER ID ARRAYS */

    abstract fun getTelemetryParamIds (): IntArray
    abstract fun getStatusParamIds (): IntArray
    abstract fun getSettingsParamIds (): IntArray
    abstract fun getScheduleParamIds (): IntArray
    abstract fun getZoneParamIds (): IntArray
    abstract fun getVersionParamIds (): IntArray
    abstract fun getStatisticsParamIds (): IntArray

    /* COLLECTIONS */

    abstract fun getEntries (): ArrayList<Pair<Int, Long>>

    abstract fun getZoneSettingPayload (zone: Int): ArrayList<Byte>
    abstract fun getDayProgramPayload (day: Int): ArrayList<Byte>
    abstract fun getDayStartTimePayload (day: Int): ArrayList<Byte>
    abstract fun getDayDurationPayload (day: Int): ArrayList<Byte>
    abstract fun getDayEnabledPayload (day: Int): ArrayList<Byte>
    abstract fun getProgramPayload (program: Int): ArrayList<Byte>
    abstract fun getZonePayload (zone: Int): ArrayList<Byte>
    abstract fun getZoneDurationPayload (zone: Int): ArrayList<Byte>

    abstract fun getAutoModePayload (enabled: Boolean): ArrayList<Byte>
    abstract fun getScheduleModePayload (enabled: Boolean): ArrayList<Byte>
    abstract fun getDailyProgramPayload (day: Int, program: DailyProgram): ArrayList<Byte>

    abstract fun setGsmTesting (enabled: Boolean = false): ByteArray

    /****************************************************/
    /* THE REQUESTS AND IDS THAT THE REQUEST LAYER USES  */
    /****************************************************/

    fun createRequest (command: Int, identifier: Int, data: ByteArray = byteArrayOf (-1), timeout: Long = 3000, retries: Int = 2): Packet =
        createMiscellaneousRequest (command, identifier, data, timeout, retries)
    abstract fun createBasicRequest (command: Int): Packet
    abstract fun createQueryRequest (command: Int, identifier: Int): Packet
    abstract fun createQueryRequest (command: Int, timeout: Long, retries: Int): Packet
    abstract fun createDataRequest (command: Int, data: ByteArray): Packet
    abstract fun createIntArrayRequest (command: Int, ids: IntArray): Packet
    abstract fun createListRequest (command: Int, params: List<Pair<Int, Long>>): Packet
    abstract fun createReadRequest (command: Int, group: Int, data: ByteArray?, timeout: Long, retries: Int): Packet
    abstract fun createRawSetRequest (command: Int, identifier: Int, timeout: Long, retries: Int): Packet
    abstract fun createResultRequest (command: Int, timeout: Long, retries: Int): Packet
    abstract fun createParamIdsRequest (command: Int, params: IntArray): Packet
    abstract fun createTimedRequest (command: Int, params: IntArray, timeoutMs: Long, retryCount: Int): Packet
    abstract fun buildReadRequest (command: Int, ids: IntArray, timeout: Long = 3000, retries: Int = 2): Packet
    abstract fun buildBulkReadRequest (command: Int, ids: IntArray, timeout: Long): Packet
    abstract fun buildWriteRequest (command: Int, fields: List<Pair<Int?, Long>>, timeout: Long = 3000, retries: Int = 2): Packet
    abstract fun buildValueList (value: Int): ByteArray
    abstract fun createDailyProgramParams (day: Int, program: DailyProgram?): ArrayList<Pair<Int, Long>>
    abstract fun gsmTestParameters (): ByteArray
    abstract val defaultRobotSetting: Byte
    abstract val firstTimedParams: IntArray
    abstract val secondTimedParams: IntArray
    abstract val augustFeatureType: Int
    abstract val availabilityGroup: Int
    abstract fun bladeLevelNotificationParams(value: Int): ArrayList<Pair<Int, Long>>
    abstract fun bladeLevelParams(value: Int): ArrayList<Pair<Int, Long>>
    abstract val booleanShortType: Int
    abstract val byteParamsGroup: Int
    abstract val commandStatusType: Int
    abstract fun cuttingHeightNotificationParams(value: Int): ArrayList<Pair<Int, Long>>
    abstract val defaultParamIds: IntArray
    abstract fun edgeCutParams(value: Int): ArrayList<Pair<Int, Long>>
    abstract fun eepromParameterAddress(value: Int): Int
    abstract val enabledZonesAddresses: IntArray
    abstract val enabledZonesType: Int
    abstract val energySaverCommand: Int
    abstract val robotStateQuery: Int
    abstract val scheduleQuery: Int
    abstract fun createConfigRequest(command: Int, timeout: Long, retries: Int): Packet
    abstract fun energySaverNotificationParams(value: Int): ArrayList<Pair<Int, Long>>
    abstract fun engagementCodeNotificationParams(value: Int): ArrayList<Pair<Int, Long>>
    abstract val extendedStatusType: Int
    abstract val extraStateType: Int
    abstract val extraZoneSettingsAddresses: IntArray
    abstract fun featureEnabledParams(value: Boolean): ArrayList<Pair<Int, Long>>
    abstract val featureGroup: Int
    abstract fun getCutPerimeterKey(zone: Int?): Int
    abstract fun getCuttingHeightKey(zone: Int?): Int
    abstract fun getIndexKey(zone: Int?): Int
    abstract fun getMinSizeKey(zone: Int?): Int
    abstract fun getMowEdgeKey(zone: Int?): Int
    abstract fun getSizeIdKey(zone: Int?): Int
    abstract fun getSubZoneCuttingHeightKey(index: Int): Int
    abstract fun getSubZoneEnabledKey(index: Int): Int
    abstract fun getSubZoneMowEdgeKey(index: Int): Int
    abstract fun getSubZoneSizeIdKey(index: Int): Int
    abstract fun getUseBoundaryKey(zone: Int?): Int
    abstract val gsmHttpTestType: Int
    abstract val gsmStatusQuery: Int
    abstract val gsmTestGroup: Int
    abstract val headerValuesType: Int
    abstract val lastOperationsGroup: Int
    abstract val lastOperationsType: Int
    abstract val learnDistanceType: Int
    abstract val mainParameterIds: IntArray
    abstract val mowingAreaAddresses: IntArray
    abstract fun mowingHeightAddress(value: Int): Int
    abstract val mowingScheduleType: Int
    abstract val networkInfoType: Int
    abstract val notificationSettingsAddresses: IntArray
    abstract val notificationSettingsType: Int
    abstract val operatorGroup: Int
    abstract val powerStatusQuery: Int
    abstract val primaryTimeoutCommand: Int
    abstract val programActiveKey: Int
    abstract fun rainDelayParams(value: Boolean): ArrayList<Pair<Int, Long>>
    abstract fun rainSensorNotificationParams(value: Int): ArrayList<Pair<Int, Long>>
    abstract val rkOnlyFlagType: Int
    abstract val rkOnlyGroup: Int
    abstract val rkOnlyValueType: Int
    abstract val robotInfoGroup: Int
    abstract val robotInfoType: Int
    abstract val robotSettingQueryType: Int
    abstract val robotSettingType: Int
    abstract fun robotSpeedAddress(value: Int): Int
    abstract val rtOnlyGroup: Int
    abstract val rtRkByteType: Int
    abstract val rtRkShortType: Int
    abstract val rtRkStateGroup: Int
    abstract val rtRkStateType: Int
    abstract val safetySettingsType: Int
    abstract val scheduleSettingsType: Int
    abstract val secondaryTimeoutCommand: Int
    abstract val sensorStatusType: Int
    abstract val settingsStatusType: Int
    abstract val statusQuery: Int
    abstract val subZoneIdsAddress: Int
    abstract val subZoneParameterIds: IntArray
    abstract val unsetOperationType: Int
    abstract val weeklyProgramGroup: Int
    abstract val weeklyProgramType: Int
    abstract val weeklyScheduleGroup: Int
    abstract val weeklyScheduleType: Int
    abstract fun wifiEnabledParams(value: Boolean): ArrayList<Pair<Int, Long>>
    abstract val wifiSettingType: Int
    abstract val zoneCommandType: Int
    abstract fun zoneDurationAddress(value: Int): Int
    abstract fun zoneEnabledAddress(value: Int): Int
    abstract fun zoneIntensityAddress(value: Int): Int
    abstract val zoneIntensityType: Int
    abstract fun zoneLedAddress(value: Int): Int
    abstract val zoneLedCommand: Int
    abstract val zoneLedType: Int
    abstract val wifiStatusType: Int
    abstract fun zoneOffsetAddress(value: Int): Int
    abstract val zoneSettingsAddresses: IntArray
}
