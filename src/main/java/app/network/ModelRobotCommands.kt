/*
 * Turns robot operations into protocol requests. Most methods fetch
 * quameVia.protocolHolder.messageBuilder, build a read, miscellaneous, list or int-array request
 * with a fixed numeric id and a payload, and pass it to the inherited sendRequest. Payload values
 * come from call arguments or from the robot model held in dataManager.localDataManager. Several
 * RtRk methods do not send directly but go through quameVia.commandFactory's commands object, so
 * they depend on the factory being set up and do nothing when it or its commands is null.
 * getOperationStub is the only caller of buildWeeklyProgramBytes.
 */
package app.network

import app.data.DataManager
import com.selrotro.selrotro.data.constant.RobotConstants
import java.nio.ByteBuffer

/**
 * Keeps its own private reference to dataManager so methods can read the robot model and its GSM
 * properties.
 */
class ModelRobotCommands(private val dataManager: DataManager) :
    BaseRobotRequests(dataManager) {

    // Packs the weekly program and the telemetry flag into a 29-byte payload
    private fun buildWeeklyProgramBytes(): ByteArray {
        val builder = quameVia.protocolHolder.messageBuilder
        val robotModel = dataManager.localDataManager.robotModel
        val weeklyProgram = robotModel.weeklyProgram
        // If shortToByteArray yields two bytes, as the [0] and [1] indexing elsewhere implies, the
        // fields add up to 1 + 1 + 1 + 2 + 2 + 7 + 7 + 7 + 1 = 29, and any extra byte would raise
        // BufferOverflowException.
        val buffer = ByteBuffer.allocate(29)
        // One slot per weekday; days missing from the map stay zero in all three arrays.
        val startTimes = ByteArray(7)
        val endTimes = ByteArray(7)
        val days = ByteArray(7)
        // -1 is stored as the single byte 0xFF at position 0.
        buffer.put(-1)
        // toByte keeps only the low 8 bits, so a value of 300 would go out as 44.
        buffer.put(weeklyProgram.programActivityMap.toByte())
        buffer.put(if (weeklyProgram.isActive1) 1.toByte() else 0.toByte())
        // The from and to values are narrowed to Short before encoding, so anything outside
        // -32768..32767 wraps.
        buffer.put(builder.shortToByteArray(weeklyProgram.active1From.toShort()))
        buffer.put(builder.shortToByteArray(weeklyProgram.active1To.toShort()))

        // Keys are taken as 1-based weekdays: key 1 fills index 0 and key 7 fills index 6, while a
        // key of 0 or above 7 throws ArrayIndexOutOfBoundsException.
        for (entry in weeklyProgram.days.entries) {
            val key = entry.key
            val value = entry.value
            val index = key - 1
            startTimes[index] = value.startTime.toByte()
            endTimes[index] = value.endTime.toByte()
            // A null dayOverride throws NullPointerException and aborts the whole build.
            days[index] = value.dayOverride!!.toByte()
        }

        // Written as three blocks of seven (all starts, then all ends, then all overrides) rather
        // than interleaved per day.
        buffer.put(startTimes)
        buffer.put(endTimes)
        buffer.put(days)
        // The last byte, at position 28, carries the telemetry flag as 1 or 0.
        buffer.put(if (dataManager.localDataManager.robotModel.telemetry.isEnabled) 1.toByte() else 0.toByte())

        // Returns the whole backing array, so any position left unwritten would go out as zero.
        return buffer.array()
    }

    /**
     * Reads the robot-info group for the caller's id with no payload; 3000L and 2 are the values
     * shared by most requests in this class.
     */
    override fun getRtRobotInfo(param: Int) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder

        sendRequest(
            messageBuilder.createReadRequest(
                param,
                messageBuilder.robotInfoGroup,
                null,
                3000L,
                2
            )
        )
    }

    /**
     * Sends id 2017 to the feature group with a single payload byte of 1.
     */
    override fun getRkAugust2021Feature() {
        val param = 2017
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        val currentBit: Byte = 1

        sendRequest(
            messageBuilder.createMiscellaneousRequest(
                param,
                messageBuilder.featureGroup,
                byteArrayOf(currentBit),
                3000L,
                2
            )
        )
    }

    override fun getTenLastOperations(count: Int) {
        // Negative counts clamp to 0, but counts above 255 are not capped and wrap in toByte: 300
        // becomes 44, and 200 goes out as the bit pattern of -56.
        val safeCount = if (count < 0) 0 else count
        val param = 1077
        val messageBuilder = quameVia.protocolHolder.messageBuilder

        sendRequest(
            messageBuilder.createMiscellaneousRequest(
                param,
                messageBuilder.lastOperationsGroup,
                byteArrayOf(safeCount.toByte()),
                3000L,
                2
            )
        )
    }

    /**
     * Writes the weekly program and telemetry flag, as packed by buildWeeklyProgramBytes, to the
     * weekly-program group under id 3008.
     */
    override fun getOperationStub() {
        val param = 3008
        val messageBuilder = quameVia.protocolHolder.messageBuilder

        // Passes 2000L and 1 instead of the 3000L and 2 used by the other requests here.
        sendRequest(
            messageBuilder.createMiscellaneousRequest(
                param,
                messageBuilder.weeklyProgramGroup,
                buildWeeklyProgramBytes(),
                2000L,
                1
            )
        )
    }

    /**
     * Builds a list request under id 3010 whose parameters come from wifiEnabledParams for the
     * given flag.
     */
    override fun setWifiEnabled(wifiEnabled: Boolean) {
        val param = 3010
        val messageBuilder = quameVia.protocolHolder.messageBuilder

        sendRequest(
            messageBuilder.createListRequest(
                param,
                messageBuilder.wifiEnabledParams(wifiEnabled)
            )
        )
    }

    /**
     * Same shape as getRtRobotInfo but aimed at the weekly-schedule group.
     */
    override fun getWeeklySchedule(param: Int) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder

        sendRequest(
            messageBuilder.createReadRequest(
                param,
                messageBuilder.weeklyScheduleGroup,
                null,
                3000L,
                2
            )
        )
    }

    /**
     * Sends an int-array request under the caller's code, carrying
     * messageBuilder.getDefaultParamIds().
     */
    override fun setRobotRequesterClassName(robotRequesterClassName: String, code: Int) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder

        sendRequest(
            messageBuilder.createIntArrayRequest(code, messageBuilder.getDefaultParamIds())
        )
    }

    /**
     * Sends id 1060 to the GSM test group, with param as the single payload byte truncated to its
     * low 8 bits.
     */
    override fun testGsmHttpConnection(param: Int) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder

        sendRequest(
            messageBuilder.createMiscellaneousRequest(
                1060,
                messageBuilder.gsmTestGroup,
                byteArrayOf(param.toByte()),
                3000L,
                2
            )
        )
    }

    /**
     * Reports GSM registration as 1 or 0, followed by a second byte of 1, under id 2021 by calling
     * setRtRkByteParams on the factory's commands object, which may be a different instance from
     * this one.
     */
    override fun getRtRkOperation() {
        val isRegistered =
            if (dataManager.localDataManager.robotModel.gsmProperties.isRegistered) 1 else 0

        // If commandFactory or commands is null, the safe calls skip the send without any error.
        quameVia.commandFactory?.commands?.setRtRkByteParams(
            isRegistered.toByte(),
            1.toByte(),
            2021
        )
    }

    /**
     * The payload is four bytes: a leading 1, the two encoded bytes of operatorCode, then the
     * stored operator code from gsmProperties narrowed to one byte.
     */
    override fun setRtRkShort(operatorCode: Short) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        val encodedCode = messageBuilder.shortToByteArray(operatorCode)

        sendRequest(
            messageBuilder.createMiscellaneousRequest(
                2024,
                messageBuilder.operatorGroup,
                byteArrayOf(
                    1.toByte(),
                    encodedCode[0],
                    encodedCode[1],
                    dataManager.localDataManager.robotModel.gsmProperties.operatorCode.toByte()
                ),
                3000L,
                2
            )
        )
    }

    /**
     * Sends the flag and an error byte under id 2020 through the factory's setRtRkByteParams.
     */
    override fun setRtRkFlag(param: Boolean) {
        val gsmProperties = dataManager.localDataManager.robotModel.gsmProperties
        // The error byte is 1 only when rssi and ber are both exactly 0.0f; rssi 0.0f with ber
        // 0.5f gives 0.
        val errorFlag = if (gsmProperties.rssi == 0.0f && gsmProperties.ber == 0.0f) 1 else 0

        quameVia.commandFactory?.commands?.setRtRkByteParams(
            if (param) 1.toByte() else 0.toByte(),
            errorFlag.toByte(),
            2020
        )
    }

    /**
     * Sends two requests under the caller's id: an int-array request listing the codes for zones
     * SUB_1 and SUB_2, then a weekly-schedule read.
     */
    override fun getEnabledZones(param: Int) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder

        val zoneRequest = messageBuilder.createIntArrayRequest(
            param,
            intArrayOf(
                messageBuilder.getCodeForType(RobotConstants.ZoneId.SUB_1),
                messageBuilder.getCodeForType(RobotConstants.ZoneId.SUB_2)
            )
        )

        val fallbackRequest = messageBuilder.createReadRequest(
            param,
            messageBuilder.weeklyScheduleGroup,
            null,
            3000L,
            2
        )

        // Both requests are sent unconditionally, the zone request first.
        sendRequest(zoneRequest)
        sendRequest(fallbackRequest)
    }

    /**
     * Shared three-byte payload for byte-parameter writes: a leading 1 followed by the two bytes,
     * under whatever id the caller passes (2019, 2020 and 2021 within this class).
     */
    override fun setRtRkByteParams(param1: Byte, param2: Byte, param: Int) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder

        sendRequest(
            messageBuilder.createMiscellaneousRequest(
                param,
                messageBuilder.byteParamsGroup,
                byteArrayOf(1.toByte(), param1, param2),
                3000L,
                2
            )
        )
    }

    /**
     * Same four-byte layout as setRtRkShort, but under id 2023 and with the last byte taken from
     * the caller instead of the model.
     */
    override fun setRtRkShortByte(param: Short, param2: Byte) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder
        val encodedParam = messageBuilder.shortToByteArray(param)

        sendRequest(
            messageBuilder.createMiscellaneousRequest(
                2023,
                messageBuilder.operatorGroup,
                byteArrayOf(
                    1.toByte(),
                    encodedParam[0],
                    encodedParam[1],
                    param2
                ),
                3000L,
                2
            )
        )
    }

    /**
     * Byte-parameter read under id 2018; its payload is a single 0, where the writes in this class
     * lead with 1.
     */
    override fun getRtRkStatus() {
        val messageBuilder = quameVia.protocolHolder.messageBuilder

        sendRequest(
            messageBuilder.createMiscellaneousRequest(
                2018,
                messageBuilder.byteParamsGroup,
                byteArrayOf(0.toByte()),
                3000L,
                2
            )
        )
    }

    /**
     * First it always sends the flag and the rssi/ber error byte through the factory under id
     * 2019. Only when param1 is true does it follow with a four-byte operator write, also under
     * 2019, carrying param2 and param3.
     */
    override fun setRtRkFlagShortByte(param1: Boolean, param2: Short, param3: Byte) {
        val gsmProperties = dataManager.localDataManager.robotModel.gsmProperties
        val errorFlag = if (gsmProperties.rssi == 0.0f && gsmProperties.ber == 0.0f) 1 else 0

        quameVia.commandFactory?.commands?.setRtRkByteParams(
            if (param1) 1.toByte() else 0.toByte(),
            errorFlag.toByte(),
            2019
        )

        // When param1 is false, param2 and param3 are ignored.
        if (param1) {
            val messageBuilder = quameVia.protocolHolder.messageBuilder
            val encodedParam = messageBuilder.shortToByteArray(param2)

            sendRequest(
                messageBuilder.createMiscellaneousRequest(
                    2019,
                    messageBuilder.operatorGroup,
                    byteArrayOf(
                        1.toByte(),
                        encodedParam[0],
                        encodedParam[1],
                        param3
                    ),
                    3000L,
                    2
                )
            )
        }
    }

    /**
     * Operator-group read under id 2022 with a lone 0 payload byte.
     */
    override fun getRtRkValue() {
        val messageBuilder = quameVia.protocolHolder.messageBuilder

        sendRequest(
            messageBuilder.createMiscellaneousRequest(
                2022,
                messageBuilder.operatorGroup,
                byteArrayOf(0.toByte()),
                3000L,
                2
            )
        )
    }

    /**
     * Plain read under id 2025 with no payload.
     */
    override fun getRtRkState() {
        val messageBuilder = quameVia.protocolHolder.messageBuilder

        sendRequest(
            messageBuilder.createReadRequest(
                2025,
                messageBuilder.rtRkStateGroup,
                null,
                3000L,
                2
            )
        )
    }

    /**
     * Writes one caller-supplied byte to the rt-only group under id 3001.
     */
    override fun setRtOnlyByte(param: Byte) {
        val messageBuilder = quameVia.protocolHolder.messageBuilder

        sendRequest(
            messageBuilder.createMiscellaneousRequest(
                3001,
                messageBuilder.rtOnlyGroup,
                byteArrayOf(param),
                3000L,
                2
            )
        )
    }

    /**
     * Plain read under id 3011 with no payload.
     */
    override fun getRkOnlyOperation() {
        val messageBuilder = quameVia.protocolHolder.messageBuilder

        sendRequest(
            messageBuilder.createReadRequest(
                3011,
                messageBuilder.rkOnlyGroup,
                null,
                3000L,
                2
            )
        )
    }

    /**
     * Plain read under id 2026 with no payload.
     */
    override fun getRtRkAvailability() {
        val messageBuilder = quameVia.protocolHolder.messageBuilder

        sendRequest(
            messageBuilder.createReadRequest(
                2026,
                messageBuilder.availabilityGroup,
                null,
                3000L,
                2
            )
        )
    }
}
