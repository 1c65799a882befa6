/*
 * Maps mower settings, schedule days and commands onto numeric parameter ids and message-type
 * bytes, and builds a date-time request, as a subclass of RobotMessageBuilder. Most members return
 * fixed values: the get...Params builders wrap a caller's value in a one-element list of (id,
 * value) pairs, and the id and type getters hand back private constants. A long chain of ids is
 * seeded from baseCode, so each id in that chain resolves to 0. createDailyProgramParams expands
 * one day of a DailyProgram into four pairs. createExternalDataRequest reads the local clock and
 * frames it with the inherited incrementID, startMessage and buildRequest helpers.
 */
package app.protocol3

import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.model.robotmodel.DailyProgram
import com.selrotro.selrotro.data.model.robotmodel.Packet
import com.selrotro.selrotro.extensions.getMinutesOfWeek
import java.util.Calendar

class RobotMowerProtocol : RobotMessageBuilder() {

    // Parameter ids that are never assigned stay at the default value of baseCode (0)
    private var baseCode: Byte = 0
    /**
     * These three ids are mutable but this class never assigns them after construction, so their
     * getters return 0 unless the fields are changed.
     */
    private var alarmParamId: Int = 0
    private var pinCodeParamId: Int = 0
    private var robotIdParamId: Int = 0

    /**
     * Message-type bytes, read through the get...MessageType getters further down; several of
     * them, such as the read-alarms and read-log types, have no getter here.
     */
    private val connectMessageType: Byte = 1
    private val ackMessageType: Byte = 2
    private val stopMessageType: Byte = 3
    private val pauseMessageType: Byte = 5
    private val startMowingMessageType: Byte = 8
    private val goHomeMessageType: Byte = 9
    private val readStatusMessageType: Byte = 11
    private val readAlarmsMessageType: Byte = 12
    private val readSettingsMessageType: Byte = 21
    private val writeSettingsMessageType: Byte = 22
    private val readZonesMessageType: Byte = 23
    private val writeScheduleMessageType: Byte = 26
    private val readScheduleMessageType: Byte = 27
    private val writeZonesMessageType: Byte = 28
    private val dateTimeMessageType: Byte = 29
    private val writeParamsMessageType: Byte = 31
    private val readParamsMessageType: Byte = 32
    private val readLogMessageType: Byte = 33
    private val readVersionMessageType: Byte = 39
    private val readStatisticsMessageType: Byte = 40
    private val resetStatisticsMessageType: Byte = 41
    /**
     * Byte is signed in Kotlin, so -4 is stored as the bit pattern 0xFC, which is 252 when read as
     * unsigned.
     */
    private val errorMessageType: Byte = -4

    private val mowingHeightParamId: Int = 45
    private val rainDelayParamId: Int = -1
    /**
     * Property initializers run in declaration order and baseCode is already 0 here, so
     * turboModeParamId is 0, and every id chained from it down to nearWireParamId copies that 0.
     * They are vals, so changing baseCode later does not change them.
     */
    private val turboModeParamId: Int = baseCode.toInt()
    private val ecoModeParamId: Int = turboModeParamId
    private val edgeModeParamId: Int = ecoModeParamId
    private val antiTheftParamId: Int = edgeModeParamId
    private val childLockParamId: Int = antiTheftParamId
    private val buzzerParamId: Int = childLockParamId
    private val lightsParamId: Int = buzzerParamId
    private val gpsParamId: Int = lightsParamId
    private val signalStrengthParamId: Int = gpsParamId
    private val rainSensitivityParamId: Int = signalStrengthParamId
    private val multiZoneParamId: Int = rainSensitivityParamId
    private val totalRunHoursParamId: Int = 75
    private val rainSensorParamId: Int = 24
    /**
     * The chain continues from multiZoneParamId past the fixed ids 75 and 24, so boundary, slope
     * and spiral also resolve to 0.
     */
    private val boundaryParamId: Int = multiZoneParamId
    private val slopeParamId: Int = boundaryParamId
    private val spiralParamId: Int = slopeParamId
    private val mowingTimeParamId: Int = 80
    private val chargingTimeParamId: Int = 81
    private val batteryLevelParamId: Int = 82
    private val batteryTemperatureParamId: Int = 83
    private val totalMowingHoursParamId: Int = 78
    private val totalChargingHoursParamId: Int = 79
    private val borderCutParamId: Int = spiralParamId
    private val nearWireParamId: Int = borderCutParamId
    private val zoneCountParamId: Int = -1
    private val robotStateParamId: Int = 2
    private val robotModeParamId: Int = 3
    private val languageParamId: Int = 18
    private val timeFormatParamId: Int = 11
    private val unitsParamId: Int = 14
    private val activeZoneParamId: Int = 23
    private val lastErrorParamId: Int = 12
    private val operationStateParamId: Int = 39
    private val serialNumberParamId: Int = 68
    private val softwareVersionParamId: Int = 6
    private val hardwareVersionParamId: Int = 5
    private val mainboardVersionParamId: Int = 8
    private val powerboardVersionParamId: Int = 22
    private val baseStationParamId: Int = 61
    private val wireSignalParamId: Int = 13
    private val totalDistanceParamId: Int = 77
    private val operationCountParamId: Int = 76
    private val chargeCountParamId: Int = 73

    /**
     * Manual-drive command bytes: forward and backward are 6 and 7, right is 13 and left is 14.
     */
    private val manualForwardCommand: Byte = 6
    private val manualBackwardCommand: Byte = 7
    private val manualLeftCommand: Byte = 14
    private val manualRightCommand: Byte = 13
    private val manualStopCommand: Byte = 15
    /**
     * Holds 1, the same byte as connectMessageType.
     */
    private val pingMessageType: Byte = 1

    /**
     * A single pair (0, 0L); id 0 is also the value that the baseCode chain, getTurboParams and
     * getResetParamIds use.
     */
    override fun getEntries(): ArrayList<Pair<Int, Long>> {
        return arrayListOf<Pair<Int, Long>>(Pair(0, 0L))
    }

    /**
     * Each builder below returns a new one-element list that pairs a fixed id with the Int value
     * widened to Long, so the sign is kept: -5 becomes -5L.
     */
    fun getZoneFrequencyParams(value: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(308, value.toLong()))
    }

    fun getMowingHeightParams(value: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(mowingHeightParamId, value.toLong()))
    }

    fun getZoneEntryParams(value: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(363, value.toLong()))
    }

    fun getZoneDistanceParams(value: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(307, value.toLong()))
    }

    fun getRainDelayParams(value: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(821, value.toLong()))
    }

    /**
     * Writes id 0, the same value that turboModeParamId resolves to through the baseCode chain.
     */
    fun getTurboParams(value: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, value.toLong()))
    }

    fun getEdgeParams(value: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(43, value.toLong()))
    }

    fun getZoneAreaParams(value: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(305, value.toLong()))
    }

    /**
     * Id 183 is the same id that getAutoModeParamIds reports; true is sent as 1L and false as 0L.
     */
    fun getAutoModeParams(enabled: Boolean): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(183, if (enabled) 1L else 0L))
    }

    /**
     * Id 140 is the one entry that getDefaultParamIds returns.
     */
    fun getDefaultParams(enabled: Boolean): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(140, if (enabled) 1L else 0L))
    }

    // Each day of the week (1..7) has its own set of four parameter ids
    override fun createDailyProgramParams(day: Int, dailyProgram: DailyProgram?): ArrayList<Pair<Int, Long>> {
        // For day d from 1 to 7, the ids are 154+d, 140+d, 147+d and 294+d. For example, day 3
        // gives 157, 143, 150 and 297. Any other day, such as 0 or 8, gives an empty list without
        // reading dailyProgram.
        return when (day) {
            1 -> {
                // For days 1 to 7 a null dailyProgram throws NullPointerException at the !!. A
                // null dayOverride is sent as 0L, and isEnabled becomes 1L or 0L.
                val program = dailyProgram!!
                arrayListOf(
                    Pair(155, program.dayOverride?.toLong() ?: 0L),
                    Pair(141, program.calendar.getMinutesOfWeek()),
                    Pair(148, program.startTime.toLong()),
                    Pair(295, if (program.isEnabled) 1L else 0L)
                )
            }
            2 -> {
                val program = dailyProgram!!
                arrayListOf(
                    Pair(156, program.dayOverride?.toLong() ?: 0L),
                    Pair(142, program.calendar.getMinutesOfWeek()),
                    Pair(149, program.startTime.toLong()),
                    Pair(296, if (program.isEnabled) 1L else 0L)
                )
            }
            3 -> {
                val program = dailyProgram!!
                arrayListOf(
                    Pair(157, program.dayOverride?.toLong() ?: 0L),
                    Pair(143, program.calendar.getMinutesOfWeek()),
                    Pair(150, program.startTime.toLong()),
                    Pair(297, if (program.isEnabled) 1L else 0L)
                )
            }
            4 -> {
                val program = dailyProgram!!
                arrayListOf(
                    Pair(158, program.dayOverride?.toLong() ?: 0L),
                    Pair(144, program.calendar.getMinutesOfWeek()),
                    Pair(151, program.startTime.toLong()),
                    Pair(298, if (program.isEnabled) 1L else 0L)
                )
            }
            5 -> {
                val program = dailyProgram!!
                arrayListOf(
                    Pair(159, program.dayOverride?.toLong() ?: 0L),
                    Pair(145, program.calendar.getMinutesOfWeek()),
                    Pair(152, program.startTime.toLong()),
                    Pair(299, if (program.isEnabled) 1L else 0L)
                )
            }
            6 -> {
                val program = dailyProgram!!
                arrayListOf(
                    Pair(160, program.dayOverride?.toLong() ?: 0L),
                    Pair(146, program.calendar.getMinutesOfWeek()),
                    Pair(153, program.startTime.toLong()),
                    Pair(300, if (program.isEnabled) 1L else 0L)
                )
            }
            7 -> {
                val program = dailyProgram!!
                arrayListOf(
                    Pair(161, program.dayOverride?.toLong() ?: 0L),
                    Pair(147, program.calendar.getMinutesOfWeek()),
                    Pair(154, program.startTime.toLong()),
                    Pair(301, if (program.isEnabled) 1L else 0L)
                )
            }
            else -> ArrayList()
        }
    }

    /**
     * Matches the id written by getDefaultParams.
     */
    override fun getDefaultParamIds(): IntArray {
        return intArrayOf(
            140
        )
    }

    /**
     * The getter builds a new array on every access. These are the ids written by
     * getZoneAreaParams (305), getZoneDistanceParams (307), getZoneFrequencyParams (308) and
     * getZoneEntryParams (363).
     */
    override val notificationSettingsAddresses: IntArray
        get() = intArrayOf(
            305, 307, 308, 363
        )

    /**
     * 188, 185, 323, 287 and 131 are the ids returned by the mowing-cycles, mowing-hours,
     * charging-hours, charge-cycles and distance getters, and 43 is the id getEdgeParams writes.
     */
    fun getStatisticParamIds(): IntArray {
        return intArrayOf(
            188, 185, 323, 287, 131, 377, 43
        )
    }

    fun getDisabledParamIds(): IntArray {
        return intArrayOf(-1)
    }

    /**
     * Matches the id written by getAutoModeParams.
     */
    fun getAutoModeParamIds(): IntArray {
            return intArrayOf(
                183
            )
    }

    fun getResetParamIds(): IntArray {
        return intArrayOf(0)
    }

    fun getExtraParamIds(): IntArray {
        return intArrayOf()
    }

    override fun getOptionalParamIds(): IntArray {
        return intArrayOf()
    }

    /**
     * This getter and the nullable-index getters after it ignore their argument, accept null, and
     * always return -1.
     */
    fun getHeightParamId(valueToUse: Int?): Int {
        return -1
    }

    fun getEventParamId(index: Int?): Int {
        return -1
    }

    fun getAlarmCodeParamId(index: Int?): Int {
        return -1
    }

    fun getMessageParamId(index: Int?): Int {
       return -1
    }

    fun getFaultParamId(index: Int?): Int {
        return -1

    }

    fun getWarningParamId(index: Int?): Int {
        return -1
    }

    fun getNotificationParamId(index: Int?): Int {
        return -1
    }

    /**
     * The Int-index getters from here on also ignore the index. The zone getters return -1 and the
     * edge and search time getters return 0.
     */
    fun getZoneDaysParamId(index: Int): Int {
        return -1
    }

    fun getEdgeTimeParamId(index: Int): Int {
        return 0
    }

    fun getSearchTimeParamId(index: Int): Int {
        return 0
    }

    /**
     * Index 0 and index 5 both give 131; the same holds for the cycle, hours and travel-time
     * getters below.
     */
    fun getDistanceParamId(index: Int): Int {
        return 131
    }

    fun getMowingCyclesParamId(index: Int): Int {
        return 188
    }

    fun getMowingHoursParamId(index: Int): Int {
       return 185
    }

    fun getChargeCyclesParamId(index: Int): Int {
        return 287
    }

    fun getChargingHoursParamId(index: Int): Int {
        return 323
    }

    fun getTravelTimeParamId(index: Int): Int {
        return 181
    }

    fun getZoneEndParamId(index: Int): Int {
        return -1
    }

    fun getZoneStartParamId(index: Int): Int {
        return -1
    }

    fun getZoneTimeParamId(index: Int): Int {
        return -1
    }

    /**
     * SUB_1 to SUB_4 map to the consecutive codes 13 to 16, and every other ZoneId maps to 0.
     */
    override fun getCodeForType(zoneId: RobotConstants.ZoneId): Int {
       return when (zoneId){
           RobotConstants.ZoneId.SUB_1 -> 13
           RobotConstants.ZoneId.SUB_2 -> 14
           RobotConstants.ZoneId.SUB_3 -> 15
           RobotConstants.ZoneId.SUB_4 -> 16
           else -> 0
       }
    }

    override fun getBatteryLevelParamId(): Int {
        return batteryLevelParamId
    }

    fun getOperationStateParamId(): Int {
        return operationStateParamId
    }

    override fun getTimeFormatParamId(): Int {
        return timeFormatParamId
    }

    /**
     * borderCutParamId is 0 through the baseCode chain. The same holds for the antiTheft, spiral,
     * buzzer, gps, rainSensitivity, turbo, multiZone, edgeMode, slope, childLock, nearWire,
     * lights, boundary, eco and signalStrength getters.
     */
    override fun getBorderCutParamId(): Int {
        return borderCutParamId
    }

    override fun getAntiTheftParamId(): Int {
        return antiTheftParamId
    }

    fun getSpiralParamId(): Int {
        return spiralParamId
    }

    override fun getSoftwareVersionParamId(): Int {
        return softwareVersionParamId
    }

    fun getBuzzerParamId(): Int {
        return buzzerParamId
    }

    fun getBaseStationParamId(): Int {
        return baseStationParamId
    }

    fun getGpsParamId(): Int {
       return gpsParamId
    }
    /**
     * Unlike the val chain, this reads the var at call time, so it would reflect any later
     * assignment to pinCodeParamId.
     */
    override fun getPinCodeParamId(): Int {
        return pinCodeParamId
    }
    fun getPowerboardVersionParamId(): Int {
        return powerboardVersionParamId
    }
    /**
     * Returns -1, the same value that the stub getters above return.
     */
    fun getRainDelayParamId(): Int {
        return rainDelayParamId
    }
    override fun getRainSensitivityParamId(): Int {
        return rainSensitivityParamId
    }
    fun getZoneCountParamId(): Int {
        return zoneCountParamId
    }
    override fun getLastErrorParamId(): Int {
        return lastErrorParamId
    }
    override fun getRainSensorParamId(): Int {
        return rainSensorParamId
    }
    override fun getTurboModeParamId(): Int {
        return turboModeParamId
    }
    override fun getLanguageParamId(): Int {
        return languageParamId
    }
    override fun getSerialNumberParamId(): Int {
        return serialNumberParamId
    }
    fun getMowingHeightParamId(): Int {
        return mowingHeightParamId
    }
    override fun getRobotStateParamId(): Int {
        return robotStateParamId
    }
    fun getDockingParamId(): Int {
        return -1
    }
    fun getActiveZoneParamId(): Int {
        return activeZoneParamId
    }
    override fun getUnitsParamId(): Int {
        return unitsParamId
    }
    fun getMultiZoneParamId(): Int {
        return multiZoneParamId
    }
    fun getMowingTimeParamId(): Int {
        return mowingTimeParamId
    }
    fun getChargingTimeParamId(): Int {
        return chargingTimeParamId
    }
    override fun getEdgeModeParamId(): Int {
        return edgeModeParamId
    }
    fun getSlopeParamId(): Int {
        return slopeParamId
    }
    fun getHardwareVersionParamId(): Int {
        return hardwareVersionParamId
    }
    override fun getChildLockParamId(): Int {
        return childLockParamId
    }
    override fun getNearWireParamId(): Int {
        return nearWireParamId
    }
    fun getLightsParamId(): Int {
       return lightsParamId
    }
    /**
     * Like getPinCodeParamId and getRobotIdParamId, this reads a var that is 0 unless reassigned.
     */
    fun getAlarmParamId(): Int {
        return alarmParamId
    }
    override fun getTotalMowingHoursParamId(): Int {
        return totalMowingHoursParamId
    }
    override fun getMainboardVersionParamId(): Int {
        return mainboardVersionParamId
    }
    fun getBatteryTemperatureParamId(): Int {
       return batteryTemperatureParamId
    }
    fun getWireSignalParamId(): Int {
        return wireSignalParamId
    }
    fun getTotalChargingHoursParamId(): Int {
        return totalChargingHoursParamId
    }
    fun getOperationCountParamId(): Int {
        return operationCountParamId
    }
    fun getBoundaryParamId(): Int {
        return boundaryParamId
    }
    fun getRobotIdParamId(): Int {
        return robotIdParamId
    }
    override fun getEcoModeParamId(): Int {
        return ecoModeParamId
    }
    fun getSignalStrengthParamId(): Int {
        return signalStrengthParamId
    }

    /**
     * The type getters from here down return the byte constants declared at the top; read
     * settings, for example, is 21.
     */
    fun getReadSettingsMessageType(): Byte {
        return readSettingsMessageType
    }

    fun getStopMessageType(): Byte {
        return stopMessageType
    }

    fun getErrorMessageType(): Byte {
        return errorMessageType
    }

    fun getGoHomeMessageType(): Byte {
        return goHomeMessageType
    }

    /**
     * createExternalDataRequest uses this as the type for startMessage, so changing the returned
     * byte changes that packet's type.
     */
    override fun getExternalDataCommand(): Byte {
        return dateTimeMessageType
    }

    fun getStartMowingMessageType(): Byte {
        return startMowingMessageType
    }
    fun getReadStatusMessageType(): Byte {
          return readStatusMessageType
    }

    fun getWriteSettingsMessageType(): Byte {
        return writeSettingsMessageType
    }

    fun getReadVersionMessageType(): Byte {
        return readVersionMessageType
    }

    fun getReadStatisticsMessageType(): Byte {
       return readStatisticsMessageType
    }

    fun getReadScheduleMessageType(): Byte {
       return readScheduleMessageType
    }
    fun getReadParamsMessageType(): Byte {
      return readParamsMessageType
    }
    fun getWriteParamsMessageType(): Byte {
      return writeParamsMessageType
    }
    /**
     * Returns the same byte, 1, as connectMessageType.
     */
    fun getPingMessageType(): Byte {
        return pingMessageType
    }
    fun getAckMessageType(): Byte {
      return ackMessageType
    }
    fun getWriteScheduleMessageType(): Byte {
      return writeScheduleMessageType
    }

    // Second byte is 18, or 20 when enabled
    override fun setGsmTesting(enabled: Boolean): ByteArray {
        // Index 0 is whatever the inherited getVersion returns; only index 1 depends on enabled. A
        // new array is made on each call, so the change at index 1 never touches an earlier
        // result.
        val command = byteArrayOf(getVersion(), 18)
        if (enabled) {
            command[1] = 20
        }
        return command
    }

    override fun createExternalDataRequest(robotAddress: Int, callbackTimeout: Long, remainingRetry: Int): Packet {
        // The same packetId goes to both startMessage and buildRequest, so incrementID is called
        // once per request and the header and request carry the same id.
        val packetId = incrementID()
        val message = startMessage(getExternalDataCommand(), packetId)
        // Calendar.getInstance uses the default time zone, so every field below is local time.
        val now = Calendar.getInstance()
        val year = now.get(Calendar.YEAR)
        // Calendar months are zero-based, so March is read as 2 and sent as 3.
        val mon = now[Calendar.MONTH] + 1
        val mday = now[Calendar.DAY_OF_MONTH]
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7 and is sent unchanged.
        val wday = now[Calendar.DAY_OF_WEEK]
        // HOUR_OF_DAY is 0 to 23, so the hour is always in 24-hour form whatever the time-format
        // setting is.
        val hour = now[Calendar.HOUR_OF_DAY]
        val min = now[Calendar.MINUTE]

        // Two fixed bytes, 0 then 1, come before the date fields.
        message.add(0)
        message.add(1)
        // The day of the month comes before the month.
        message.add(mday.toByte())
        message.add(mon.toByte())
        // The year does not fit in a byte, so it is split by intToShortByteList. For example, 2000 needs
        // two bytes.
        message.addAll(intToShortByteList(year))
        // The weekday, hour and minute each fit in one byte, since their largest values are 7, 23
        // and 59.
        message.add(wday.toByte())
        message.add(hour.toByte())
        message.add(min.toByte())
        // Seconds are never read from now; the payload ends with a fixed zero byte.
        message.add(0x00)
        // The address, timeout and retry count are passed to buildRequest unchanged.
        return buildRequest(message, packetId, robotAddress, callbackTimeout, remainingRetry)
    }
}
