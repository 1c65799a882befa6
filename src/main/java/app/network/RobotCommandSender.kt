/*
 * Turns app-level robot settings and queries into protocol requests. Each request is built with
 * the message builder held by quameVia.protocolHolder and passed to sendRobotRequest. Setters pack
 * small fixed-layout byte payloads, filling inputs left out (-1 or null) from the robot state in
 * dataManager.localDataManager or with defaults, then attach a command number, a message type, a
 * timeout and a retry count. A few methods route through quameVia.commandFactory instead, and some
 * send two requests in a fixed order. The companion object encodes a value by swapping digit pairs
 * and adding a date product, which sendBooleanShortCommand applies when the robot state lists
 * supported features.
 */
package app.network

import app.data.DataManager
import app.protocol3.RobotMessageBuilder
import com.selrotro.selrotro.data.constant.RobotConstants as Constants
import com.selrotro.selrotro.data.model.robotmodel.SetupProgress
import com.selrotro.selrotro.extensions.getStatsRepository
import com.selrotro.selrotro.extensions.logDebugFor
import java.util.Calendar

/** Sends robot commands. */
class RobotCommandSender(
    private val dataManager: DataManager,
) : BaseRobotRequests(dataManager) {
    /**
     * Appends each signed byte's unsigned value one at a time, so the debug logs show bytes as
     * 0..255; for example -1 becomes 255. Only the two log calls below use it.
     */
    private fun ByteArray.toUnsignedBytes(): UByteArray {
        var output = UByteArray(0)
        for (b in this) {
            output += b.toUByte()
        }
        return output
    }

    /**
     * Builds a 7-byte payload: a marker byte, first and second cut to one byte each, then the
     * first four bytes intToBytes returns for third. The marker is 0 when second is 0 and 1 for
     * any other value, so (5, 0, 7) starts 0, 5, 0 and (5, 3, 7) starts 1, 5, 3.
     */
    private fun buildHeaderBytes(
        first: Int,
        second: Int,
        third: Int,
    ): ByteArray {
        val intArray = quameVia.protocolHolder.messageBuilder.intToBytes(third)
        val magicNumber = if (second == 0) 0.toByte() else 1.toByte()
        return byteArrayOf(magicNumber, first.toByte(), second.toByte(), intArray[0], intArray[1], intArray[2], intArray[3])
    }

    /**
     * Lays out 11 bytes for setMowingSchedule: key, value1 as one byte, four bytes of value2,
     * value3 and value4, then three flag bytes. Null numbers count as 0 and null flags as false.
     */
    private fun buildSettingsPayload(
        commandKey: Int,
        value1: Int?,
        value2: Int?,
        value3: Int?,
        value4: Int?,
        flag1: Boolean?,
        flag2: Boolean?,
        flag3: Boolean,
    ): ByteArray {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        val safeValue1 = value1 ?: 0
        val safeValue2 = value2 ?: 0
        val safeValue3 = value3 ?: 0
        val safeValue4 = value4 ?: 0
        val enabledByte1 = if (flag1 == true) 1 else 0
        val enabledByte2 = if (flag2 == true) 1 else 0
        val value2Bytes = messageBuilder.intToBytes(safeValue2)
        // value3 and value4 are shifted down by one, so 1 is sent as 0 and a null (0) as -1, the
        // byte 0xFF. Every toByte keeps only the low eight bits, so value1 = 300 goes out as 44.
        return byteArrayOf(
            commandKey.toByte(),
            safeValue1.toByte(),
            value2Bytes[0],
            value2Bytes[1],
            value2Bytes[2],
            value2Bytes[3],
            (safeValue3 - 1).toByte(),
            (safeValue4 - 1).toByte(),
            enabledByte1.toByte(),
            enabledByte2.toByte(),
            (if (flag3) 1 else 0).toByte(),
        )
    }

    /**
     * Sends a request with no payload of its own, typed as sensorStatusType with a 6-second
     * timeout and one retry; requestSubZoneIds and requestSensorStatus differ only in the command
     * number.
     */
    private fun sendSimpleRequest(command: Int) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        sendRobotRequest(
            messageBuilder.createRequest(command, messageBuilder.sensorStatusType, timeout = 6_000L, retries = 1),
        )
    }

    /** Values outside 0..1 keep the flag stored in the robot state. */
    private fun buildSafetyFlags(
        childLock: Int,
        energySaver: Int,
        edgeMode: Int,
        mowingSpeed: Int,
        mowingBladeSpeed: Int,
        smartTurns: Int,
    ): ByteArray {
        // Six flags in fixed order. Each caller passes -1 for the five slots it leaves alone, so
        // those go out as their stored values. For example, setEnergySaverEnable(1) with every
        // stored flag false yields [0, 1, 0, 0, 0, 0], while setEnergySaverEnable(2) sends the
        // stored energy saver flag instead of 2.
        val bytes = ByteArray(6)
        if (childLock in 0..1) {
            bytes[0] = childLock.toByte()
        } else {
            bytes[0] = if (dataManager.localDataManager.robotState.childLock.enabled) 1 else 0
        }
        if (energySaver in 0..1) {
            bytes[1] = energySaver.toByte()
        } else {
            bytes[1] = if (dataManager.localDataManager.robotState.energySaver.enabled) 1 else 0
        }
        if (edgeMode in 0..1) {
            bytes[2] = edgeMode.toByte()
        } else {
            bytes[2] = if (dataManager.localDataManager.robotState.edgeMode.edgeEnabled) 1 else 0
        }
        if (mowingSpeed in 0..1) {
            bytes[3] = mowingSpeed.toByte()
        } else {
            bytes[3] = if (dataManager.localDataManager.robotState.audioEnabled) 1 else 0
        }
        if (mowingBladeSpeed in 0..1) {
            bytes[4] = mowingBladeSpeed.toByte()
        } else {
            bytes[4] = if (dataManager.localDataManager.robotState.operationalData) 1 else 0
        }
        if (smartTurns in 0..1) {
            bytes[5] = smartTurns.toByte()
        } else {
            bytes[5] = if (dataManager.localDataManager.robotState.smartTurnsAtWire) 1 else 0
        }
        return bytes
    }

    /** Values outside 0..1 keep the notification flag stored in the robot state. */
    private fun buildNotificationFlags(
        main: Int,
        email: Int,
        push: Int,
        sms: Int,
        voice: Int,
    ): ByteArray {
        // Every call sends all five slots, with the stored notification flags filling any slot
        // given outside 0..1.
        val bytes = ByteArray(5)
        val notifications = dataManager.localDataManager.robotState.notifications
        if (main in 0..1) {
            bytes[0] = main.toByte()
        } else {
            bytes[0] = if (notifications.main) 1 else 0
        }
        if (email in 0..1) {
            bytes[1] = email.toByte()
        } else {
            bytes[1] = if (notifications.email) 1 else 0
        }
        if (push in 0..1) {
            bytes[2] = push.toByte()
        } else {
            bytes[2] = if (notifications.push) 1 else 0
        }
        if (sms in 0..1) {
            bytes[3] = sms.toByte()
        } else {
            bytes[3] = if (notifications.sms) 1 else 0
        }
        if (voice in 0..1) {
            bytes[4] = voice.toByte()
        } else {
            bytes[4] = if (notifications.voice) 1 else 0
        }
        return bytes
    }

    /**
     * Serializes the weekly program from the local robot state into 11 bytes: the complemented
     * activity map, then for each of the two windows an enabled byte and the from and to times as
     * two bytes each, in the order shortToByteArray returns them. Times are cut to Short first, so
     * only their low 16 bits survive.
     */
    private fun buildWeeklyProgramPayload(
        dataManager: DataManager,
        messageBuilder: RobotMessageBuilder,
    ): ByteArray {
        val weeklyProgram = dataManager.localDataManager.robotState.weeklyProgram
        // inv() flips every bit and toByte keeps the low eight, so a map of 3 goes out as 0xFC and
        // a map of 0 as 0xFF.
        val byteValue = (weeklyProgram.programActivityMap.inv().toByte())
        val enabledByte1 = if (weeklyProgram.isActive1) 1 else 0

        // b is reused for each time value, so each pair is copied out before the next call
        // overwrites it.
        var b = messageBuilder.shortToByteArray(weeklyProgram.active1From.toShort())
        val active1FromLow = b[0]
        val active1FromHigh = b[1]

        b = messageBuilder.shortToByteArray(weeklyProgram.active1To.toShort())
        val active1ToLow = b[0]
        val active1ToHigh = b[1]
        val enabledByte2 = if (weeklyProgram.isActive2) 1 else 0

        b = messageBuilder.shortToByteArray(weeklyProgram.active2From.toShort())
        val active2FromLow = b[0]
        val active2FromHigh = b[1]

        // The last window end is read straight from b inside the array below rather than copied
        // into named values.
        b = messageBuilder.shortToByteArray(weeklyProgram.active2To.toShort())
        return byteArrayOf(
            byteValue,
            enabledByte1.toByte(),
            active1FromLow,
            active1FromHigh,
            active1ToLow,
            active1ToHigh,
            enabledByte2.toByte(),
            active2FromLow,
            active2FromHigh,
            b[0],
            b[1],
        )
    }

    /**
     * Uses the same 11-byte layout as buildWeeklyProgramPayload, but reads the weekly program from
     * the stats repository instead of the local robot state. getOperationStub sends it under the
     * same command 2001 and type that sendWeeklyProgram uses.
     */
    private fun buildCurrentWeeklyProgramPayload(
        dataManager: DataManager,
        messageBuilder: RobotMessageBuilder,
    ): ByteArray {
        val weeklyProgram = dataManager.getStatsRepository().weeklyProgram
        val byteValue = (weeklyProgram.programActivityMap.inv().toByte())
        val enabledByte1 = if (weeklyProgram.isActive1) 1 else 0

        var b = messageBuilder.shortToByteArray(weeklyProgram.active1From.toShort())
        val active1FromLow = b[0]
        val active1FromHigh = b[1]

        b = messageBuilder.shortToByteArray(weeklyProgram.active1To.toShort())
        val active1ToLow = b[0]
        val active1ToHigh = b[1]
        val enabledByte2 = if (weeklyProgram.isActive2) 1 else 0

        b = messageBuilder.shortToByteArray(weeklyProgram.active2From.toShort())
        val active2FromLow = b[0]
        val active2FromHigh = b[1]

        b = messageBuilder.shortToByteArray(weeklyProgram.active2To.toShort())
        return byteArrayOf(
            byteValue,
            enabledByte1.toByte(),
            active1FromLow,
            active1FromHigh,
            active1ToLow,
            active1ToHigh,
            enabledByte2.toByte(),
            active2FromLow,
            active2FromHigh,
            b[0],
            b[1],
        )
    }

    /**
     * Emits two bytes per pair, zone id then intensity value, so three pairs give six bytes and an
     * empty array gives none.
     */
    private fun buildZoneIntensityBytes(zoneIntensityPairs: Array<Pair<Constants.ZoneId, Any?>>): ByteArray {
        val bytes = ByteArray(zoneIntensityPairs.size * 2)
        for (i in zoneIntensityPairs.indices) {
            val zoneIntensityPair = zoneIntensityPairs[i]
            bytes[i * 2] = zoneIntensityPair.first.toInt().toByte()
            // The second value must be a Constants.Intensity. Any other value, including
            // null, makes the cast throw, and nothing is sent.
            bytes[i * 2 + 1] = (zoneIntensityPair.second as Constants.Intensity).numericValue.toByte()
        }
        return bytes
    }

    /** Sends a safety settings payload with the given command. */
    private fun sendPayload(
        command: Int,
        payload: ByteArray,
    ) {
        // Every caller passes a six-byte buildSafetyFlags payload; each request has a 3-second
        // timeout and two retries.
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        sendRobotRequest(
            messageBuilder.createMiscellaneousRequest(command, messageBuilder.safetySettingsType, payload, 3000L, 2),
        )
    }

    /** Sends a misc request that takes a flag, a short value and a second flag. */
    private fun sendBooleanShortCommand(
        firstFlag: Boolean,
        value: Short,
        secondFlag: Boolean,
        command: Int,
    ) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        // When the robot state lists at least one supported feature, the short first goes through
        // encodeValue, which depends on today's date; otherwise it is sent as given. For example,
        // 123 on March 5 becomes 2301 + 15 = 2316. The result is cut back to Short, keeping its
        // low 16 bits.
        val encoded =
            messageBuilder.shortToByteArray(
                if (dataManager.localDataManager.robotState.supportedFeatures.featureCount > 0) {
                    encodeValue(value.toInt()).toShort()
                } else {
                    value
                },
            )
        // Four bytes: first flag, the two bytes of the possibly encoded short, second flag.
        val payload =
            byteArrayOf(
                (if (firstFlag) 1 else 0).toByte(),
                encoded[0],
                encoded[1],
                (if (secondFlag) 1 else 0).toByte(),
            )
        sendRobotRequest(
            messageBuilder.createMiscellaneousRequest(command, messageBuilder.booleanShortType, payload, 2000L, 1),
        )
    }

    /**
     * Carries the five notification flags for setNotificationSettings, typed as
     * notificationSettingsType with a 3-second timeout and two retries.
     */
    private fun sendExtendedPayload(
        command: Int,
        payload: ByteArray,
    ) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        sendRobotRequest(
            messageBuilder.createMiscellaneousRequest(command, messageBuilder.notificationSettingsType, payload, 3000L, 2),
        )
    }

    override fun setZoneLedRequest(
        message: Boolean,
        zoneId: Int,
    ) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        // The single payload byte is zoneId cut to eight bits, and no timeout or retry arguments
        // are passed, unlike most requests here.
        val message =
            quameVia.protocolHolder.messageBuilder.createRequest(
                1074,
                messageBuilder.zoneLedType,
                byteArrayOf(zoneId.toByte()),
            )
        sendRobotRequest(message)
    }

    override fun setRkOnlyValue(rkOnlyValue: Int) {
        // Only the sixth slot takes rkOnlyValue; the other five keep their stored flags.
        sendPayload(1031, buildSafetyFlags(-1, -1, -1, -1, -1, rkOnlyValue))
    }

    override fun getRkAugust2021Feature() {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        // The same fixed 12-byte payload is sent on every call.
        val payload = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)
        val request = messageBuilder.createMiscellaneousRequest(2017, messageBuilder.augustFeatureType, payload, 3000L, 2)
        sendRobotRequest(request)
    }

    override fun getTenLastOperations(value: Int) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        val message = messageBuilder.createRequest(1077, messageBuilder.lastOperationsType, timeout = 3000L, retries = 2)
        sendRobotRequest(message)
    }

    override fun getOperationStub() {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        // The payload comes from the stats repository's weekly program, not the local robot state
        // that sendWeeklyProgram reads.
        val currentWeeklyProgramPayload = buildCurrentWeeklyProgramPayload(dataManager, messageBuilder)
        val message =
            messageBuilder.createMiscellaneousRequest(2001, messageBuilder.weeklyProgramType, currentWeeklyProgramPayload, 2000L, 1)
        sendRobotRequest(message)
    }

    override fun setWifiEnabled(enabled: Boolean) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        // Two bytes: a constant 1, then 1 or 0 for enabled.
        val message = byteArrayOf(1, if (enabled) 1 else 0)
        sendRobotRequest(
            messageBuilder.createMiscellaneousRequest(2003, messageBuilder.wifiSettingType, message, 3000L, 2),
        )
    }

    override fun getWeeklySchedule(weeklyScheduleCommand: Int) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        // The caller picks the command; the type is always weeklyScheduleType, which
        // getEnabledZones also uses.
        val message =
            messageBuilder.createRequest(
                weeklyScheduleCommand,
                messageBuilder.weeklyScheduleType,
                timeout = 2_000L,
                retries = 1,
            )
        sendRobotRequest(message)
    }

    override fun setZoneIntensityPairs(
        intensityValue: Int,
        zoneIntensityPairs: Array<Pair<Constants.ZoneId, Any?>>,
    ) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        // For n pairs the payload is 1 + 2n bytes: intensityValue cut to one byte, then the zone
        // and intensity pairs.
        val payload = byteArrayOf(intensityValue.toByte()) + buildZoneIntensityBytes(zoneIntensityPairs)
        sendRobotRequest(
            messageBuilder.createMiscellaneousRequest(2002, messageBuilder.zoneIntensityType, payload, 2000L, 1),
        )
    }

    override fun setMowingSchedule(
        commandKey: Int,
        value1: Int?,
        value2: Int?,
        value3: Int?,
        value4: Int?,
        flag1: Boolean?,
        flag2: Boolean?,
        flag3: Boolean,
    ) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        // All eight inputs go into the buildSettingsPayload layout, so a null value3 or value4
        // reaches the robot as 0xFF.
        val payload = buildSettingsPayload(commandKey, value1, value2, value3, value4, flag1, flag2, flag3)
        sendRobotRequest(
            messageBuilder.createMiscellaneousRequest(2008, messageBuilder.mowingScheduleType, payload, 2000L, 1),
        )
    }

    override fun getRkOnlyValue() {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        val message = messageBuilder.createRequest(3006, messageBuilder.rkOnlyValueType, timeout = 3000L, retries = 2)
        sendRobotRequest(message)
    }

    override fun setRobotRequesterClassName(
        robotRequesterClassName: String,
        command: Int,
    ) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        // Two zero bytes, typed like setWifiEnabled's message, sent under whatever command the
        // caller passes.
        val message = byteArrayOf(0, 0)
        sendRobotRequest(
            messageBuilder.createMiscellaneousRequest(command, messageBuilder.wifiSettingType, message, 3000L, 2),
        )
    }

    override fun testGsmHttpConnection(value: Int) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        // value is cut to a single byte.
        val message = byteArrayOf(value.toByte())
        sendRobotRequest(
            messageBuilder.createMiscellaneousRequest(1060, messageBuilder.gsmHttpTestType, message, 3000L, 2),
        )
    }

    override fun getRkOnlyCommand() {
        val robotMessageBuilder = quameVia.protocolHolder.messageBuilder
        // No retries are passed here, unlike most requests in this class, and the request is
        // logged only after sendRobotRequest has been called.
        val message = robotMessageBuilder.createRequest(5001, robotMessageBuilder.wifiStatusType, timeout = 6_000L, retries = 0)
        sendRobotRequest(message)

        logDebugFor(
            this,
            "Wifi Flow: sending get wifi status miscellaneous request with value = ${message.packet.toUnsignedBytes().contentToString()}",
        )
    }

    override fun setZonesIdForRk(zonesId: List<Number>) {
        // One zone command per entry in list order; Number.toInt drops any fraction, and an empty
        // list sends nothing.
        for (intVal in zonesId) {
            sendZoneCommand(intVal.toInt())
        }
    }

    override fun sendGsmEnabledState() {
        // The bytes are 1 or 0 for GSM enabled, then a fixed 1, under command 2021. They go
        // through commandFactory's commands, so when either is null the safe calls skip the send
        // without error.
        val gsmFlag = if (dataManager.localDataManager.robotState.gsmProperties.enabled) 1 else 0
        quameVia.commandFactory?.commands
            ?.setRtRkByteParams(gsmFlag.toByte(), 1.toByte(), 2021)
    }

    override fun requestNetworkInfo() {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        // createQueryRequest is called without timeout or retry arguments.
        sendRobotRequest(messageBuilder.createQueryRequest(5011, messageBuilder.networkInfoType))
    }

    override fun sendWifiCredentials(credentials: ByteArray) {
        val message = quameVia.protocolHolder.messageBuilder.createCredentialsRequest(5003, credentials, 6000L, 1)
        sendRobotRequest(message)

        // Only the credentials length is logged, not their bytes.
        logDebugFor(
            this,
            "Wifi Flow: sending wifi credentials request with ${message.packet.size} bytes",
        )
    }

    override fun sendWifiRequestPair() {
        // Both requests come from one builder call with a 6-second timeout and 0 as the last
        // argument; the first goes to sendRobotRequest and the follow-up to enqueueRequest, in
        // that order.
        val (request, followUpRequest) = quameVia.protocolHolder.messageBuilder.createPairedRequest(5002, 6000L, 0)
        sendRobotRequest(request)
        enqueueRequest(followUpRequest)
    }

    override fun setRtRkShort(shortValue: Short) {
        val robotMessageBuilder = quameVia.protocolHolder.messageBuilder
        val payload = robotMessageBuilder.shortToByteArray(shortValue)
        // Four bytes: a constant 1, the two short bytes, then the stored GSM operator code cut to
        // one byte.
        val message =
            robotMessageBuilder.createMiscellaneousRequest(
                2024,
                robotMessageBuilder.rtRkShortType,
                byteArrayOf(
                    1,
                    payload[0],
                    payload[1],
                    dataManager.localDataManager.robotState.gsmProperties.operatorCode.toByte(),
                ),
                3000L,
                2,
            )
        sendRobotRequest(message)
    }

    override fun setRtRkFlag(flag: Boolean) {
        val gsmProperties = dataManager.localDataManager.robotState.gsmProperties
        // GSM counts as disconnected only when rssi and ber are both exactly 0.0. That bit goes
        // out as the second byte, through commandFactory, under command 2020.
        val isGsmDisconnected = gsmProperties.rssi == 0.0f && gsmProperties.ber == 0.0f
        quameVia.commandFactory?.commands
            ?.setRtRkByteParams((if (flag) 1 else 0).toByte(), (if (isGsmDisconnected) 1 else 0).toByte(), 2020)
    }

    override fun setRkAugustByteSetting(
        robotAugustCommand: Int,
        smartSetupType: Byte,
        mowSetupBorder: Int,
    ) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        // Three bytes: the command value and the border, each cut to one byte, with smartSetupType
        // between them.
        val message =
            messageBuilder.createMiscellaneousRequest(
                2028,
                messageBuilder.learnDistanceType,
                byteArrayOf(
                    robotAugustCommand.toByte(),
                    smartSetupType,
                    mowSetupBorder.toByte(),
                ),
                3000L,
                2,
            )

        // Logged before sending, whereas getRkOnlyCommand logs after.
        logDebugFor(
            this,
            "LearnDistance: sending learn distance action with value = ${message.packet.toUnsignedBytes().contentToString()}",
        )

        sendRobotRequest(message)
    }

    /**
     * Public, unlike the private helpers, and called once per id by setZonesIdForRk; zoneId is cut
     * to one byte.
     */
    fun sendZoneCommand(zoneId: Int) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        sendRobotRequest(
            messageBuilder.createMiscellaneousRequest(1056, messageBuilder.zoneCommandType, byteArrayOf(zoneId.toByte()), 2000L, 1),
        )
    }

    override fun setPrimaryTimeout() {
        // do nothing
    }

    override fun setHeaderValues(
        first: Int,
        second: Int,
        third: Int,
    ) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        val payload = buildHeaderBytes(first, second, third)
        sendRobotRequest(
            messageBuilder.createMiscellaneousRequest(2009, messageBuilder.headerValuesType, payload, 2000L, 1),
        )
    }

    override fun setRkShortFlags(
        recoveryTime: Boolean,
        date: Short,
        conflictingTags: Boolean,
    ) {
        // date is the short that sendBooleanShortCommand may pass through encodeValue.
        sendBooleanShortCommand(recoveryTime, date, conflictingTags, 2006)
    }

    override fun setZoneEnabledFlag(enabled: Boolean) {
        // Even the fixed 0 is encoded when features are supported: encodeValue(0) is just the date
        // product, for example 15 on March 5.
        sendBooleanShortCommand(false, 0.toShort(), enabled, 1032)
    }

    override fun requestSubZoneIds() {
        sendSimpleRequest(1075)
    }

    override fun setRobotSpeedSetting(intensityValue: Int) {
        // Only the fourth slot takes the value; a value outside 0..1 is replaced by that slot's
        // stored flag.
        sendPayload(1035, buildSafetyFlags(-1, -1, -1, intensityValue, -1, -1))
    }

    override fun requestSensorStatus() {
        sendSimpleRequest(1041)
    }

    override fun setMowingHeightSetting(height: Int) {
        // Only the first slot takes the value; a value outside 0..1 is replaced by that slot's
        // stored flag.
        sendPayload(1031, buildSafetyFlags(height, -1, -1, -1, -1, -1))
    }

    override fun setRkBetaValue(rkBetaValue: Int) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        // Two requests in this order: the value as a data request under 5010, then a bare request
        // under 5019.
        sendRobotRequest(messageBuilder.createDataRequest(5010, messageBuilder.buildValueList(rkBetaValue)))

        sendRobotRequest(messageBuilder.createBasicRequest(5019))
    }

    override fun setBladeSpeedSetting(speed: Int) {
        sendPayload(1036, buildSafetyFlags(-1, -1, -1, -1, speed, -1))
    }

    override fun getEnabledZones(value: Int) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        val message2 = messageBuilder.createRequest(2005, messageBuilder.weeklyScheduleType, timeout = 3000L, retries = 2)
        val message = messageBuilder.createRequest(2005, messageBuilder.enabledZonesType, timeout = 3000L, retries = 2)
        // Both requests use command 2005; the enabledZonesType one is sent first even though the
        // weeklyScheduleType one is built first.
        sendRobotRequest(message)
        sendRobotRequest(message2)
    }

    override fun setBladeLevelSetting(height: Int) {
        sendPayload(1062, buildSafetyFlags(-1, -1, height, -1, -1, -1))
    }

    override fun setEnergySaverEnable(enabled: Int) {
        sendPayload(1063, buildSafetyFlags(-1, enabled, -1, -1, -1, -1))
    }

    override fun setRtRkByteParams(
        first: Byte,
        second: Byte,
        command: Int,
    ) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        // Three bytes: a constant 1, then first and second. sendGsmEnabledState, setRtRkFlag and
        // setRtRkFlagShortByte call a setRtRkByteParams of the same shape through commandFactory.
        val message = byteArrayOf(1, first, second)
        sendRobotRequest(
            messageBuilder.createMiscellaneousRequest(command, messageBuilder.rtRkByteType, message, 3000L, 2),
        )
    }

    override fun getUnsetOperation() {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        sendRobotRequest(
            messageBuilder.createRequest(1057, messageBuilder.unsetOperationType, timeout = 2_000L, retries = 1),
        )
    }

    override fun setRtRkShortByte(
        shortValue: Short,
        byteValue: Byte,
    ) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        val payload = messageBuilder.shortToByteArray(shortValue)
        val message =
            messageBuilder.createMiscellaneousRequest(
                2023,
                messageBuilder.rtRkShortType,
                byteArrayOf(
                    1,
                    payload[0],
                    payload[1],
                    byteValue,
                ),
                3000L,
                2,
            )
        sendRobotRequest(message)
    }

    override fun getRtRkStatus() {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        // The single byte is 0 here, while setRtRkByteParams leads with 1 under the same type.
        sendRobotRequest(
            messageBuilder.createMiscellaneousRequest(2018, messageBuilder.rtRkByteType, byteArrayOf(0), 3000L, 2),
        )
    }

    override fun setRtRkFlagShortByte(
        flag: Boolean,
        shortValue: Short,
        byteValue: Byte,
    ) {
        val gsmProperties = dataManager.localDataManager.robotState.gsmProperties
        val isGsmDisconnected = gsmProperties.rssi == 0.0f && gsmProperties.ber == 0.0f
        // The flag and disconnected bytes always go out under 2019 first. Only when flag is true
        // does a second request follow with the short and byte, also under 2019 but typed as
        // rtRkShortType.
        quameVia.commandFactory?.commands
            ?.setRtRkByteParams((if (flag) 1 else 0).toByte(), (if (isGsmDisconnected) 1 else 0).toByte(), 2019)
        if (flag) {
            val messageBuilder = quameVia.protocolHolder.messageBuilder
            val payload = messageBuilder.shortToByteArray(shortValue)
            val message =
                messageBuilder.createMiscellaneousRequest(
                    2019,
                    messageBuilder.rtRkShortType,
                    byteArrayOf(1, payload[0], payload[1], byteValue),
                    3000L,
                    2,
                )
            sendRobotRequest(message)
        }
    }

    override fun getRtRkValue() {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        // The single byte is 0 here, while setRtRkShort and setRtRkShortByte lead with 1 under the
        // same type.
        sendRobotRequest(
            messageBuilder.createMiscellaneousRequest(2022, messageBuilder.rtRkShortType, byteArrayOf(0), 3000L, 2),
        )
    }

    override fun setRkOnlyFlag(flag: Boolean) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        sendRobotRequest(
            messageBuilder.createMiscellaneousRequest(2014, messageBuilder.rkOnlyFlagType, byteArrayOf((if (flag) 1 else 0).toByte()), 3000L, 2),
        )
    }

    override fun getRtRkState() {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        val message = messageBuilder.createRequest(2025, messageBuilder.rtRkStateType, timeout = 3000L, retries = 2)
        sendRobotRequest(message)
    }

    override fun requestCommandStatus(command: Int) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        sendRobotRequest(
            messageBuilder.createRequest(command, messageBuilder.commandStatusType, timeout = 3000L, retries = 2),
        )
    }

    override fun requestRobotInfo() {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        sendRobotRequest(
            messageBuilder.createRequest(1037, messageBuilder.robotInfoType, timeout = 3000L, retries = 2),
        )
    }

    override fun requestExtendedStatus() {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        sendRobotRequest(
            messageBuilder.createRequest(2029, messageBuilder.extendedStatusType, timeout = 3000L, retries = 2),
        )
    }

    /** Sends the notification flags with the command of the first flag given in 0..1. */
    override fun setNotificationSettings(
        main: Int,
        email: Int,
        push: Int,
        sms: Int,
        voice: Int,
    ) {
        logDebugFor(this, "Wifi Flow: setting Notification settings. checking if this is what is messing with the wifi flow")
        val payload = buildNotificationFlags(main, email, push, sms, voice)
        // If no argument is in 0..1, nothing is sent, though the payload has already been built.
        if (main in 0..1) {
            sendExtendedPayload(1044, payload)
        } else if (email in 0..1) {
            sendExtendedPayload(1045, payload)
        } else if (push in 0..1) {
            sendExtendedPayload(1047, payload)
        } else if (sms in 0..1) {
            sendExtendedPayload(1053, payload)
        } else if (voice in 0..1) {
            sendExtendedPayload(1081, payload)
        }
    }

    override fun requestSettingsStatus() {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        sendRobotRequest(
            messageBuilder.createRequest(1046, messageBuilder.settingsStatusType, timeout = 3000L, retries = 2),
        )
    }

    override fun requestRobotSetting() {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        sendRobotRequest(
            messageBuilder.createRequest(4002, messageBuilder.robotSettingQueryType, timeout = 6000L, retries = 1),
        )
    }

    override fun sendRobotSetting(setting: SetupProgress) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        // The payload is whatever setting.toBytes returns.
        sendRobotRequest(
            messageBuilder.createMiscellaneousRequest(4001, messageBuilder.robotSettingType, setting.toBytes(), 3000L, 2),
        )
    }

    override fun sendWeeklyProgram() {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        val weeklyProgramPayload = buildWeeklyProgramPayload(dataManager, messageBuilder)
        sendRobotRequest(
            messageBuilder.createMiscellaneousRequest(2001, messageBuilder.weeklyProgramType, weeklyProgramPayload, 2000L, 1),
        )
    }

    override fun requestScheduleSettings() {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        sendRobotRequest(
            messageBuilder.createRequest(2012, messageBuilder.scheduleSettingsType, timeout = 3000L, retries = 2),
        )
    }

    override fun requestExtraState() {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        sendRobotRequest(
            messageBuilder.createRequest(2026, messageBuilder.extraStateType, timeout = 3000L, retries = 2),
        )
    }

    /** Encodes and decodes values by swapping digit pairs and offsetting them by day of month times month. */
    companion object ChecksumCalculator {
        /**
         * Joins the digits as text, so leading zeros vanish: [0, 1, 2, 3] gives 123. Text that
         * does not parse yields 0.
         */
        private fun decodeToIntValue(digits: Array<Int>): Int = digits.joinToString("").toIntOrNull() ?: 0

        /**
         * Calendar.MONTH counts from 0, hence the +1; the product runs from 1 (January 1) to 372
         * (December 31) and is read fresh on every call.
         */
        private fun toIntDateByte(): Int {
            val calendar = Calendar.getInstance()
            return calendar.get(Calendar.DAY_OF_MONTH) * (calendar.get(Calendar.MONTH) + 1)
        }

        private fun toIntArr(text: String): IntArray =
            text.map {
                // Each character's code minus the code of '0', so "2301" gives [2, 3, 0, 1].
                it.code - '0'.code
            }.toIntArray()

        /**
         * Reverses encodeValue: subtracts the date product, pads to four digits and swaps the
         * halves back. For example, 2316 on March 5 gives a diff of 2301, swapped to [0, 1, 2, 3],
         * which reads as 123. The original comes back only when the date product matches the one
         * used to encode, and a diff of 0 maps straight to 0.
         */
        fun decodeValue(value: Int): Int {
            val diff = value - toIntDateByte()
            return if (diff == 0) {
                0
            } else {
                var intArr = toIntArr(diff.toString())
                intArr = if (intArr.size < 4) padWithZeros(intArr) else intArr
                decodeToIntValue(swapFirstAndSecondHalves(intArr.toTypedArray()).toTypedArray())
            }
        }

        /**
         * Only the first four entries are moved; callers pad shorter inputs to four digits first.
         */
        private fun swapFirstAndSecondHalves(array: Array<Int>): IntArray {
            val newArray = IntArray(array.size)
            newArray[0] = array[2]
            newArray[1] = array[3]
            newArray[2] = array[0]
            newArray[3] = array[1]
            return newArray
        }

        /**
         * Right-aligns the digits in four slots: [1, 2, 3] becomes [0, 1, 2, 3].
         */
        private fun padWithZeros(digits: IntArray): IntArray {
            val paddedArray = IntArray(4) { 0 }
            var targetIndex = 4 - digits.size
            for (digit in digits) {
                paddedArray[targetIndex] = digit
                targetIndex++
            }
            return paddedArray
        }

        /**
         * Pads to four digits, swaps the two halves and adds the date product: 123 becomes 0123,
         * then 2301, plus 15 on March 5 gives 2316. encodeValue(0) yields just the date product.
         */
        fun encodeValue(value: Int): Int {
            var intArr = toIntArr(value.toString())
            intArr = if (intArr.size < 4) padWithZeros(intArr) else intArr
            return decodeToIntValue(swapFirstAndSecondHalves(intArr.toTypedArray()).toTypedArray()) + toIntDateByte()
        }
    }
}
