/*
 * Decodes a robot response frame and writes its fields into the shared robot data store, choosing
 * a parser by command id. processMessage returns false at once when no robot model is set.
 * Otherwise it takes the lawn, telemetry, weekly program and GSM objects from the store, runs the
 * parser that matches commandId, then calls finishResponse and returns true, even for ids with no
 * branch. Each parser reads the payload at offsets counted from length, mostly through the private
 * getters at the end of the class, so those getters only make sense while this frame is being
 * processed. The ten-operation parser also merges its records into the stored operation history.
 */
package app.robot.response2

import com.google.android.gms.maps.model.LatLng
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.model.response.Error
import com.selrotro.selrotro.data.model.response.ProductOperation
import com.selrotro.selrotro.data.model.robotmodel.DailyProgram
import com.selrotro.selrotro.data.model.robotmodel.GsmProperties
import com.selrotro.selrotro.data.model.robotmodel.ScheduleConfig
import com.selrotro.selrotro.data.model.robotmodel.RobotState2 as Telemetry
import com.selrotro.selrotro.data.model.robotmodel.WeeklyProgram
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ExtendedResponse
import com.selrotro.selrotro.extensions.getBleManager
import com.selrotro.selrotro.extensions.parseTimestamp
import app.common.DebugLogger.Logging
import app.robot.packet.PacketFrame
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Every payload offset below is counted from length, so length + 3 is the fourth payload byte; the
 * getters re-read the frame on each access instead of caching.
 */
class RtResponseMiscellaneous(validMessage: PacketFrame) : ExtendedResponse(validMessage) {
    override fun processMessage(): Boolean {
        // Leaving here skips both the store writes and finishResponse.
        if (robotModel == null) {
            return false
        }
        val dataStore = dataManager.dataStore.robotData
        val lawn = dataStore.lawn
        val telemetry = dataStore.telemetry
        val weeklyProgram = dataStore.weeklyProgram
        val gsmProperties = dataStore.gsmProperties
        // Ids with no branch do nothing here but still reach finishResponse; 12 and 14 only pass a
        // note to toBeImplemented, and 68 only logs.
        when (commandId) {
            5 -> parseLawnArea()
            8 -> parseRobotInfo()
            11 -> parseRobotState(telemetry, weeklyProgram)
            12 -> dataStore.toBeImplemented("anti theft deactivation succeeded")
            13 -> parseWeeklyProgram(weeklyProgram)
            14 -> dataStore.toBeImplemented("user message cleared")
            18 -> parseZoneInformation(lawn)
            39 -> parseMiscInformation()
            68 -> Logging.debug("ENERGY:   energy has been saved!!")
            75 -> parseGsmLastSeen()
            76 -> parseTenLastOperations()
            77 -> parseLastOperation()
            78 -> parseRobotConfig()
            79 -> parseSupportedFeatures()
            80 -> parseGsmStatus(gsmProperties)
            81 -> parseGsmCounters(gsmProperties)
            82 -> parseGsmFlags(gsmProperties)
            83 -> parseGsmLocation(gsmProperties)
        }
        // Runs after every parser that returns normally, whatever the id.
        finishResponse()
        return true
    }

    private fun noOpHook() {}

    private fun parseZoneInformation(lawn: ScheduleConfig) {
        Logging.logEvent(
            RobotConstants.LogCategory.RESPONSE,
            "RtResponseMiscellaneous: parseZoneInformation: GOT ZONES INFO"
        )
        // A payload starting 03 01 sets limit to 3 and currentIndex to 1.
        lawn.limit = zoneId
        lawn.currentIndex = zoneIndex
    }

    private fun parseWeeklyProgram(weeklyProgram: WeeklyProgram) {
        Logging.logEvent(
            RobotConstants.LogCategory.RESPONSE,
            "RtResponseMiscellaneous: parseWeeklyProgram: GOT WEEKLY PROGRAM"
        )
        // Layout: byte 0 holds the day activity bits, byte 1 the program flag, offsets 2 and 4 the
        // active range, then three 7-byte day tables at 6..12, 13..19 and 20..26.
        val zoneFlags = getByteAsInt(length)
        val programFlag = getByteAsInt(length + 1)
        val activeProgramFrom = getIntAtIndex(length + 2)
        val activeProgramTo = getIntAtIndex(length + 4)
        val startTimeBytes = weeklyPlanBytes
        val scheduleBytes = scheduleBytes
        val overrideBytes = programBytes
        // These two are read at fixed positions of the message
        val validMessage = getByteAsInt(35)
        getByteAtIndex(36)
        weeklyProgram.programActivityMap = zoneFlags
        // Must follow the assignment above, because applyZoneFlags reads programActivityMap from
        // the object.
        applyZoneFlags(weeklyProgram)
        weeklyProgram.isActive1 = programFlag == 1
        weeklyProgram.active1From = activeProgramFrom
        weeklyProgram.active1To = activeProgramTo
        val weekDayEntries = weeklyProgram.days.entries
        // Keys are treated as 1-based, so key 1 reads index 0 of each table; a key outside 1..7
        // would index past the 7-byte arrays and throw.
        for ((key, value) in weekDayEntries) {
            val i = key - 1
            val dayProgram: DailyProgram = value
            // Byte.toInt keeps the sign, so a raw 0xC8 becomes -56, not 200.
            dayProgram.startTime = startTimeBytes[i].toInt()
            dayProgram.endTime = scheduleBytes[i].toInt()
            // Raw values 0, 1 and 2 are kept, 3 maps to 1, 4 maps to 2, and anything else becomes
            // 0; for example, raw 4 is stored as 2.
            dayProgram.dayOverride = when (overrideBytes[i].toInt()) {
                0 -> 0
                1 -> 1
                2 -> 2
                3 -> 1
                4 -> 2
                else -> 0
            }
        }
        val telemetry: Telemetry = dataManager.dataStore.robotData.telemetry
        // True only when absolute byte 35 equals exactly 1.
        telemetry.programFlag = (validMessage == 1)
    }

    /**
     * Copies the decoded state bits into telemetry, the weekly program, anti-theft, child lock and
     * energy saver; later steps override some of the earlier writes, so the order of the
     * statements matters.
     */
    private fun parseRobotState(telemetry: Telemetry, weeklyProgram: WeeklyProgram) {
        Logging.logEvent(
            RobotConstants.LogCategory.RESPONSE,
            "RtResponseMiscellaneous: parseRobotState: GOT ROBOT STATE"
        )
        noOpHook()
        telemetry.operationMode = operatingMode
        telemetry.isFinishCycle = isRobotCharging
        weeklyProgram.isEnabled = isAutoStartFlag
        telemetry.rainDelayState = robotState
        telemetry.battery = signalStrength
        weeklyProgram.nextDepartTime = maxCycles
        telemetry.error = lawnSize
        val dataStore = dataManager.dataStore.robotData
        dataStore.telemetry.batteryState = robotBatteryLevel
        getByteAsInt(length + 8)
        // The reason from byte 9 can still be replaced below, with 15 or with 0.
        weeklyProgram.noDepartReason = getByteAsInt(length + 9)
        val antiTheft = dataStore.antiTheft
        antiTheft.isAntiTheftEnabled = isAntiTheftEnabled
        antiTheft.isAutoMode = isAutoModeOn
        isFlagBit2Set
        antiTheft.isLocked = isFlagBit2Set
        isTelemetryBit3Set
        dataStore.childLock.isChildLockActive = isChildLockActive
        telemetry.boundarySensorOk = isBoundarySensorOk
        telemetry.isTelemetryActive = isSmartLawnEnabled
        // With bit 1 of byte 11 set, a reported reason of 0 is stored as 15 instead.
        if (isSmartLawnEnabled && weeklyProgram.noDepartReason == 0) weeklyProgram.noDepartReason = 15
        dataStore.energySaver.isEnergySaverActive = this.isTelemetryActive
        isEnergySaverActive
        telemetry.isEnergySaverActive = isWeeklyProgramEnabled

        // With bit 4 of byte 11 clear, the reason becomes 0, nextDepartTime becomes 0xffff
        // (65535), and robotState 2 changes rainDelayState to 1. operatingMode only yields 0 to 3,
        // so with the bit set the second branch always runs, forcing rainDelayState to 2 and
        // resetting defaultState.
        if (!this.isWeeklyProgramEnabled) {
            weeklyProgram.noDepartReason = 0
            weeklyProgram.nextDepartTime = 0xffff
            if (robotState == 2) telemetry.rainDelayState = 1
        } else if (this.isWeeklyProgramEnabled && operatingMode != 4) {
            telemetry.rainDelayState = 2
            telemetry.defaultState = Telemetry.StateDefaults.zeroValue
        }

        chargeState
        statusCode
        // rainDelay comes from payload byte 13.
        telemetry.rainDelay = rainDelay
        Logging.verbose("Antitheft_ value is $antiTheft")
    }

    private fun parseTenLastOperations() {
        Logging.logEvent(
            RobotConstants.LogCategory.RESPONSE,
            "RtResponseMiscellaneous: parseTenLastOperations: GOT 10 LAST OPERATIONS"
        )

        // Formats a number with at least two digits
        fun Int.twoDigits(): String = if (this < 10) "0$this" else this.toString()

        val productOperations = mutableListOf<ProductOperation>()
        // Each operation record takes 14 bytes
        for (i in 0 until 10) {
            // Record i starts at 14 * i, so record 3 begins at length + 42. Its bytes are: 0 year
            // minus 2000, 1 month, 2 day, 3 and 4 the start hour and minute, 5 and 6 the end hour
            // and minute, 7 the duration state, 8 and 9 the error pair given to decodeError, and
            // 10 onward the operation id.
            val startIndex = 14 * i
            val year = getByteAsInt(length + startIndex) + 2000
            val month = getByteAsInt(length + startIndex + 1)
            val day = getByteAsInt(length + startIndex + 2)
            val startHour = getByteAsInt(length + startIndex + 3)
            val startMinute = getByteAsInt(length + startIndex + 4)
            val endHour = getByteAsInt(length + startIndex + 5)
            val endMinute = getByteAsInt(length + startIndex + 6)
            val durationState = getByteAsInt(length + startIndex + 7)
            val errorId: Short = getBleManager(dataManager).bleProtocol.codec
                .decodeError(getByteAtIndex(length + startIndex + 8), getByteAtIndex(length + startIndex + 9))

            val operationId = getLongAtIndex(length + startIndex + 10)
            // Set only when the decoded error is 0.
            val isRobotModel = (errorId == 0.toShort())
            // Year byte 24, month 5, day 7 and a 9:05 start give "2024-05-07T09:05:00".
            val date = "$year-${month.twoDigits()}-${day.twoDigits()}T${startHour.twoDigits()}:${startMinute.twoDigits()}:00"
            // Both calendars add hours and minutes to the current time rather than setting them,
            // so only their gap counts, and it is taken as an absolute value. A 9:05 start and a
            // 10:30 end give 85 minutes; a 23:00 start and a 1:00 end give 1320, because no day
            // wrap is applied.
            val startCalendar = Calendar.getInstance()
            startCalendar.add(Calendar.HOUR_OF_DAY, startHour)
            startCalendar.add(Calendar.MINUTE, startMinute)

            val endCalendar = Calendar.getInstance()
            endCalendar.add(Calendar.HOUR_OF_DAY, endHour)
            endCalendar.add(Calendar.MINUTE, endMinute)

            val durationInMinutes: Int = if (endCalendar.after(startCalendar)) {
                ((endCalendar.timeInMillis - startCalendar.timeInMillis) / (1000 * 60)).toInt()
            } else {
                ((startCalendar.timeInMillis - endCalendar.timeInMillis) / (1000 * 60)).toInt()
            }
            val error = Error(errorId.toInt(), null, null)
            val errors = listOf(error)
            val checkedDate = Calendar.getInstance()
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val parsedDate = simpleDateFormat.parse(date)
            if (parsedDate != null) {
                checkedDate.time = parsedDate
            }
            val currentDate = Calendar.getInstance()
            // A record is kept only if its date parsed, its month byte is not 99, and its date is
            // before now.
            val ininilization: Boolean = parsedDate != null && month != 99 && checkedDate.before(currentDate)
            if (ininilization) {
                productOperations.add(ProductOperation(operationId, isRobotModel, date, null, null, null, durationInMinutes, durationState.toString(), errors))
            }
        }

        // When no record passed the filter, the stored history is left as it is. An empty history
        // is replaced outright. Otherwise the lists are trimmed, appended, deduplicated by id and
        // sorted newest first.
        if (productOperations.size > 0) {
            val dataStore = dataManager.dataStore.robotData
            if (dataStore.lastOperations.isEmpty()) {
                dataStore.lastOperations = productOperations
            } else {
                // After an earlier merge the list is sorted newest first, so removing ten from the
                // tail drops the oldest ones; with 20 stored and 10 new, 20 remain before
                // deduplication.
                if (dataStore.lastOperations.size >= 20) {
                    for (i in 0 until 10) {
                        dataStore.lastOperations.removeAt(dataStore.lastOperations.size - 1)
                    }
                }

                dataStore.lastOperations.addAll(productOperations)
                // Stored entries come before the new ones, so when ids clash the stored record is
                // kept.
                dataStore.lastOperations = removeDuplicateOperations(dataStore.lastOperations)
                if (dataStore.lastOperations.size > 1) {
                    // Newest operations first
                    dataStore.lastOperations.sortWith { o1, o2 ->
                        compareValues(parseTimestamp(o2.productOperationDate), parseTimestamp(o1.productOperationDate)) }
                }
            }
        }
    }

    /**
     * Keeps the first operation seen for each productOperationId and preserves list order; all
     * null ids count as one id.
     */
    private fun removeDuplicateOperations(operations: MutableList<ProductOperation>): MutableList<ProductOperation> {
        val unique = mutableListOf<ProductOperation>()
        val seenIds = mutableSetOf<Any?>()
        operations.forEach { operation ->
            if (seenIds.add(operation.productOperationId)) {
                unique.add(operation)
            }
        }
        return unique
    }

    private fun parseLastOperation() {
        Logging.logEvent(
            RobotConstants.LogCategory.RESPONSE,
            "RtResponseMiscellaneous: parseLastOperation: GOT LAST OPERATION"
        )
        val year = getByteAsInt(length) + 2000
        val month = getByteAsInt(length + 1)
        val day = getByteAsInt(length + 2)
        val startHour = getByteAsInt(length + 3)
        val startMinute = getByteAsInt(length + 4)
        val endHour = getByteAsInt(length + 5)
        val endMinute = getByteAsInt(length + 6)
        val noDepartReason = getByteAsInt(length + 7)
    }

    private fun parseLawnArea() {
        Logging.logEvent(
            RobotConstants.LogCategory.RESPONSE,
            "RtResponseMiscellaneous: parseLawnArea: GOT LAWN AREA"
        )
        val area = getByteAsInt(length)
        // The area id is the first payload byte.
        dataManager.dataStore.robotData.robotConfig.rtLawnAreaId = area
    }

    private fun parseSupportedFeatures() {
        // The payload is a list of two-byte pairs
        val listLength = (messageLength - length - 1) / 2
        val supportedFeatures: MutableList<Pair<Int, Int>> = ArrayList()
        for (i in 0 until listLength) {
            val commandId = getByteAsInt(length + 2 * i)
            val featureId = getByteAsInt(length + 2 * i + 1)
            supportedFeatures.add(commandId to featureId)
        }
        for ((commandId, featureId) in supportedFeatures) {
            // Only pairs whose first byte is 1 register their second byte as a feature; all other
            // pairs are ignored.
            if (commandId == 1) {
                dataManager.dataStore.robotData.supportedFeatures.addSupportedFeature(featureId)
            }
        }
    }

    private fun parseMiscInformation() {
        Logging.logEvent(
            RobotConstants.LogCategory.RESPONSE,
            "RtResponseMiscellaneous: parseMiscInformation: GOT MISC INFO"
        )
    }

    private fun parseRobotInfo() {
        Logging.logEvent(
            RobotConstants.LogCategory.RESPONSE,
            "RtResponseMiscellaneous: parseRobotInfo: GOT ROBOT INFO"
        )
        // Byte 0 is the model id, byte 1 the max cycles, and offset 2 the max lawn area id.
        val modelId = getByteAsInt(length)
        val maxCycles = getByteAsInt(length + 1)
        val maxLawnAreaId = getIntAtIndex(length + 2)
        val robotConfig = dataManager.dataStore.robotData.robotConfig
        robotConfig.rtRobotModelId = modelId
        robotConfig.rtMaxCycles = maxCycles
        robotConfig.rtMaxLawnAreaId = maxLawnAreaId
    }

    private fun parseRobotConfig() {
        Logging.logEvent(RobotConstants.LogCategory.RESPONSE, "RtResponseMiscellaneous: parseRobotConfig: GOT ROBOT CONFIG MISC")
        // Seven values are read at even offsets 0 to 12, but only those at 4, 6 and 12 are stored.
        getIntAtIndex(length)
        getIntAtIndex(length + 2)
        val appVersion = getIntAtIndex(length + 4)
        val appTestVersion = getIntAtIndex(length + 6)
        getIntAtIndex(length + 8)
        getIntAtIndex(length + 10)
        val rbleVersion = getIntAtIndex(length + 12)
        val robotConfig = dataManager.dataStore.robotData.robotConfig
        robotConfig.rbleVersion = rbleVersion
        robotConfig.softwareVersionIndex = appVersion
        robotConfig.softwareTestVersionIndex = appTestVersion
    }

    private fun parseGsmStatus(gsmProperties: GsmProperties) {
        // The first byte selects the layout. With 0, the registration byte (true only for exactly
        // 1) and floats at 2 and 6 are stored. With 1, only the lac byte is stored. Any other
        // value leaves gsmProperties unchanged.
        val flag = getByteAtIndex(length)
        if (flag == 0x0.toByte()) {
            val isRegistered = getByteAtIndex(length + 1) == 0x1.toByte()
            val rssi = getFloatAtIndex(length + 2)
            val ber = getFloatAtIndex(length + 6)
            gsmProperties.isRegistered = isRegistered
            gsmProperties.rssi = rssi
            gsmProperties.ber = ber
        } else if (flag == 0x1.toByte()) {
            val lac = getByteAtIndex(length + 1)
            // Byte.toInt sign-extends, so bytes 0x80 and above become negative.
            gsmProperties.lac = lac.toInt()
        }
    }

    private fun parseGsmCounters(gsmProperties: GsmProperties) {
        // The first byte is skipped; the cell id is read from offset 1 and the operator byte from
        // offset 3.
        getByteAtIndex(length)
        val cellId = getIntAtIndex(length + 1)
        val operatorId = getByteAtIndex(length + 3)
        gsmProperties.cellId = cellId
        gsmProperties.operatorCode = operatorId.toInt()
    }

    private fun parseGsmFlags(gsmProperties: GsmProperties) {
        val isRoaming = getByteAtIndex(length)
        val networkType = getByteAtIndex(length + 1)
        val lastError = getByteAtIndex(length + 2)
        // Any nonzero byte counts as roaming.
        gsmProperties.isRoaming = (isRoaming != 0x0.toByte())
        gsmProperties.networkType = networkType.toInt()
        gsmProperties.lastError = lastError.toInt()
    }

    private fun parseGsmLocation(gsmProperties: GsmProperties) {
        val registrationStatus = getByteAtIndex(length)
        // The status is always stored, but only status 0 carries the two floats at offsets 1 and
        // 5. Those floats are also saved as the session robotLocation, stamped with the current
        // time in milliseconds.
        gsmProperties.registrationStatus = registrationStatus.toInt()
        if (registrationStatus == 0x0.toByte()) {
            val latitude = getFloatAtIndex(length + 1)
            val longitude = getFloatAtIndex(length + 5)
            gsmProperties.temperature = latitude
            gsmProperties.voltage = longitude
            val mainDataStore = dataManager.dataStore
            mainDataStore.sessionData.robotLocation = LatLng(latitude.toDouble(), longitude.toDouble())
            mainDataStore.sessionData.robotLocationTime = Calendar.getInstance().timeInMillis
        }
    }

    private fun parseGsmLastSeen() {
        Logging.logEvent(
            RobotConstants.LogCategory.RESPONSE,
            "RtResponseMiscellaneous: parseGsmLastSeen: GOT GSM LAST SEEN"
        )
        getLongAtIndex(length)
    }

    // Day 1 uses bit 6 of the activity map, days 2..7 use bits 0..5
    private fun applyZoneFlags(weeklyProgram: WeeklyProgram) {
        // For example, a map of 65 (0b1000001) enables day 1 (shift 6), enables day 2 (shift 0),
        // and disables day 3 (shift 1, bit 0).
        for ((day, dayProgram) in weeklyProgram.days) {
            val shifted = if (day != 1) {
                weeklyProgram.programActivityMap shr (day - 2)
            } else {
                weeklyProgram.programActivityMap shr 6
            }
            when (shifted and 1) {
                0 -> dayProgram.isEnabled = false
                1 -> dayProgram.isEnabled = true
            }
        }
    }

    /**
     * Bit 4 of payload byte 0.
     */
    private val isAutoStartFlag: Boolean
        get() = (getByteAsInt(length) shr 4 and 1) == 1

    /**
     * In the state payload this value at offset 3 becomes nextDepartTime.
     */
    val maxCycles: Int
        get() = getIntAtIndex(length + 3)

    /**
     * Each of the three table getters builds a fresh 7-byte array on every read: bytes 6..12 here,
     * 13..19 and 20..26 below.
     */
    private val weeklyPlanBytes: ByteArray
        get() {
            val bytes = ByteArray(7)
            bytes[0] = getByteAtIndex(length + 6)
            bytes[1] = getByteAtIndex(length + 7)
            bytes[2] = getByteAtIndex(length + 8)
            bytes[3] = getByteAtIndex(length + 9)
            bytes[4] = getByteAtIndex(length + 10)
            bytes[5] = getByteAtIndex(length + 11)
            bytes[6] = getByteAtIndex(length + 12)
            return bytes
        }

    private val scheduleBytes: ByteArray
        get() {
            val bytes = ByteArray(7)
            bytes[0] = getByteAtIndex(length + 13)
            bytes[1] = getByteAtIndex(length + 14)
            bytes[2] = getByteAtIndex(length + 15)
            bytes[3] = getByteAtIndex(length + 16)
            bytes[4] = getByteAtIndex(length + 17)
            bytes[5] = getByteAtIndex(length + 18)
            bytes[6] = getByteAtIndex(length + 19)
            return bytes
        }

    private val programBytes: ByteArray
        get() {
            val bytes = ByteArray(7)
            bytes[0] = getByteAtIndex(length + 20)
            bytes[1] = getByteAtIndex(length + 21)
            bytes[2] = getByteAtIndex(length + 22)
            bytes[3] = getByteAtIndex(length + 23)
            bytes[4] = getByteAtIndex(length + 24)
            bytes[5] = getByteAtIndex(length + 25)
            bytes[6] = getByteAtIndex(length + 26)
            return bytes
        }

    /**
     * Bits 5 and 6 of byte 11 give a value from 0 to 3; for example, 0x40 gives 2.
     */
    private val chargeState: Int
        get() = (getByteAsInt(length + 11) and 0x60) shr 5

    /**
     * Bit 1 of byte 10; the anti-theft flag below is bit 0 of the same byte.
     */
    val isAutoModeOn: Boolean
        get() = (getByteAsInt(length + 10) shr 1 and 1) == 1

    val isAntiTheftEnabled: Boolean
        get() = (getByteAsInt(length + 10) and 1) == 1


    /**
     * Priority comes from the bits of byte 0: bit 2 gives 3, otherwise bit 0 gives 2, otherwise
     * bit 1 gives 1, else 0; for example, 0b101 gives 3.
     */
    private val operatingMode: Int
        get() {
            val loops: Int
            val travelOn = (getByteAsInt(length) and 1) == 1
            val onAutoDepart = (getByteAsInt(length) shr 1 and 1) == 1
            val onDeepSleep = (getByteAsInt(length) shr 2 and 1) == 1
            loops = if (onDeepSleep) 3 else if (travelOn) 2 else if (onAutoDepart) 1 else 0
            return loops
        }

    val isRobotCharging: Boolean
        get() = (getByteAsInt(length) shr 3 and 1) == 1
    /**
     * Bits 4, 3 and 2 of byte 10; the getters below read bits 0 to 4 of byte 11.
     */
    private val isChildLockActive: Boolean
        get() = (getByteAsInt(length + 10) shr 4 and 1) == 1
    private val isTelemetryBit3Set: Boolean
        get() = (getByteAsInt(length + 10) shr 3 and 1) == 1
    private val isFlagBit2Set: Boolean
        get() = (getByteAsInt(length + 10) shr 2 and 1) == 1
    private val isBoundarySensorOk: Boolean
        get() = (getByteAsInt(length + 11) and 1) > 0
    private val isSmartLawnEnabled: Boolean
        get() = (getByteAsInt(length + 11) shr 1 and 1) > 0
    private val isEnergySaverActive: Boolean
        get() = (getByteAsInt(length + 11) shr 3 and 1) == 1
    private val isTelemetryActive: Boolean
        get() = (getByteAsInt(length + 11) shr 2 and 1) == 1
    private val isWeeklyProgramEnabled: Boolean
        get() = (getByteAsInt(length + 11) shr 4 and 1) == 1
    private val zoneIndex: Int
        get() = getByteAsInt(length + 1)
    private val zoneId: Int
        get() = getByteAsInt(length)
    /**
     * Shares byte 1 with zoneIndex; it means the state only when read from a state payload.
     */
    val robotState: Int
        get() = getByteAsInt(length + 1)
    val lawnSize: Int
        get() = getIntAtIndex(length + 5)
    private val statusCode: Int
        get() = getByteAsInt(length + 12)
    private val signalStrength: Int
        get() = getByteAsInt(length + 2)
    private val rainDelay: Int
        get() = getByteAsInt(length + 13)
    /**
     * The signed byte keeps only values from 1 to 127; zero and raw bytes 0x80 to 0xFF give 0.
     */
    private val robotBatteryLevel: Int
        get() {
            val level = getByteAtIndex(length + 7)
            return if (level > 0) level.toInt() else 0
        }
}
