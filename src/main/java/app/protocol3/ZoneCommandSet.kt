/*
 * Maps robot zone ids from RobotConstants.ZoneId to numeric parameter keys, exposes fixed command
 * bytes and parameter lists, and builds request packets for device status, automatic operation,
 * remote control and external data. Every per-zone key map answers -1 for a zone it has no branch
 * for. The list builders return Pair(key, value) entries, where the key is a parameter number and
 * the value is what gets written to it. Each request builder follows the same order on top of
 * RobotMessageBuilder: take one sequence number from incrementID, open the field list with
 * startMessage, append payload bytes, then pass the list to buildRequest.
 */
package app.protocol3

import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.model.robotmodel.DailyProgram
import com.selrotro.selrotro.data.model.robotmodel.Packet
import com.selrotro.selrotro.extensions.logDebugTagged
import java.util.Calendar

/**
 * Mesaj tipleri ve parametre numaraları; bölge kimliklerini parametre numaralarına eşler
 * ve istek paketlerini oluşturur.
 */
class ZoneCommandSet : RobotMessageBuilder() {

    /**
     * Only getFieldO reads this, and nothing in this class assigns it, so that getter returns 0.
     */
    private var zoneCount: Int = 0
    /**
     * valueI0 copies this 0, and valueO0 through valueU0, codeW0 and codeY0 copy that chain.
     * getFieldG0, getFieldL0Value, getFieldR0Value, getFieldS0 and getFieldE0Value therefore all
     * return 0.
     */
    private var defaultFlag: Byte = 0
    /**
     * Four of these bytes serve as command identifiers through the overrides: codeM for automatic
     * operation, codeQ for device status, codeP for remote control and codeS for external data.
     * The rest are handed out through the getByte getters.
     */
    private val codeE: Byte = 1
    private val codeF: Byte = 2
    private val codeG: Byte = 3
    private val codeH: Byte = 5
    private val codeI: Byte = 8
    private val codeJ: Byte = 9
    private val codeK: Byte = 11
    private val codeL: Byte = 12
    private val codeM: Byte = 21
    private val codeN: Byte = 22
    private val codeO: Byte = 23
    private val codeP: Byte = 26
    private val codeQ: Byte = 27
    private val codeR: Byte = 28
    private val codeS: Byte = 29
    private val codeT: Byte = 31
    private val codeU: Byte = 32
    private val codeV: Byte = 33
    private val codeW: Byte = 39
    private val codeX: Byte = 40
    private val codeY: Byte = 41
    private val codeZ: Byte = 4
    private val valueB = 2
    private val valueC = 1
    private val valueD = 18
    private val valueE = 11
    private val valueF = 14
    private val valueG = 12
    private val valueH = 13
    private val valueI = 45
    private val valueJ = 34
    private val valueK = 82
    private val valueL = 73
    private val valueM = 83
    private val valueN = 2
    private val valueO = 4
    private val valueP = 5
    private val valueQ = 6
    private val valueR = 8
    private val valueS = 10
    private val valueT = 20
    private val valueU = 61
    private val valueV = 22
    private val valueW = 85
    private val valueX = 24
    private val valueY = 35
    private val valueZ = 31
    private val valueA0 = 50
    private val valueB0 = 58
    private val valueC0 = 25
    private val valueD0 = 112
    private val valueE0 = 113
    private val valueF0 = 127
    private val valueG0 = 126
    private val valueH0 = 131
    private val valueI0 = defaultFlag.toInt()
    private val valueJ0 = 111
    private val valueK0 = 105
    private val valueL0 = 106
    private val valueM0 = 107
    private val valueN0 = 108
    private val valueO0 = valueI0
    private val valueP0 = valueO0
    private val valueQ0 = valueP0
    private val valueR0 = 57
    private val valueS0 = 46
    private val valueT0 = valueQ0
    private val valueU0 = valueT0
    private val valueV0 = 39
    private val codeW0: Byte = valueU0.toByte()
    private val codeX0: Byte = 7
    private val codeY0: Byte = valueU0.toByte()
    private val codeZ0: Byte = 13
    private val codeA0: Byte = 15
    private val codeB0: Byte = 1

    fun getFieldA0() = valueM0
    /**
     * Builds a one-entry list that writes flag to parameter 308, which is one of the
     * notificationSettingsAddresses keys.
     */
    fun getListA1(flag: Int) = arrayListOf(Pair(308, flag.toLong()))
    fun getFieldB0() = valueV0
    /**
     * Numbers run 0x112 to 0x116 (274 to 278) for MAIN through SUB_4 and reappear as a group in
     * subZoneParameterIds. A null zoneId or a separate zone matches no branch and yields -1.
     */
    override fun getUseBoundaryKey(zoneId: Int?): Int = when (zoneId) {
        RobotConstants.ZoneId.MAIN.toInt() -> 0x112
        RobotConstants.ZoneId.SUB_1.toInt() -> 0x113
        RobotConstants.ZoneId.SUB_2.toInt() -> 0x114
        RobotConstants.ZoneId.SUB_3.toInt() -> 0x115
        RobotConstants.ZoneId.SUB_4.toInt() -> 0x116
        else -> -1
    }

    fun getFieldC0() = valueE
    /**
     * Pairs key 0 with the zone id itself as the value.
     */
    fun getListC1(zoneId: Int) = arrayListOf(Pair(0, zoneId.toLong()))
    fun getFieldD0() = valueD0
    /**
     * Ignores zoneId and always returns 131. getFieldX0 gives the same number through valueH0, and
     * it also appears in getIntArrayN.
     */
    fun getValueD1(zoneId: Int) = 131
    fun getByteD0() = codeN
    /**
     * Returns one entry that writes 0 to parameter 55.
     */
    override fun getEntries() = arrayListOf(Pair(55, 0L))
    fun getFieldE0() = valueO
    fun getValueE1(zoneId: Int) = 0x00
    /**
     * The two separate zones take 443 and 444, between MAIN at 442 and SUB_1 at 445. The range is
     * therefore continuous from 442 to 448, but it does not follow zone order.
     */
    override fun getSizeIdKey(zoneId: Int?): Int = when (zoneId) {
        RobotConstants.ZoneId.MAIN.toInt() -> 442
        RobotConstants.ZoneId.SUB_1.toInt() -> 445
        RobotConstants.ZoneId.SUB_2.toInt() -> 446
        RobotConstants.ZoneId.SUB_3.toInt() -> 447
        RobotConstants.ZoneId.SUB_4.toInt() -> 448
        RobotConstants.ZoneId.SEPARATE_A.toInt() -> 443
        RobotConstants.ZoneId.SEPARATE_B.toInt() -> 444
        else -> -1
    }

    fun getFieldF0() = valueB0
    fun getListF1(zoneId: Int) = arrayListOf(Pair(363, zoneId.toLong()))
    /**
     * Only MAIN and SUB_1 to SUB_4 have keys, 70 to 74. The separate zones and null give -1.
     */
    override fun getMowEdgeKey(zoneId: Int?): Int = when (zoneId) {
        RobotConstants.ZoneId.MAIN.toInt() -> 70
        RobotConstants.ZoneId.SUB_1.toInt() -> 71
        RobotConstants.ZoneId.SUB_2.toInt() -> 72
        RobotConstants.ZoneId.SUB_3.toInt() -> 73
        RobotConstants.ZoneId.SUB_4.toInt() -> 74
        else -> -1
    }

    fun getFieldG0() = valueO0
    /**
     * Keys 34 to 38 cover MAIN through SUB_4. Any other zone, or null, gives -1.
     */
    override fun getCutPerimeterKey(zoneId: Int?): Int = when (zoneId) {
        RobotConstants.ZoneId.MAIN.toInt() -> 34
        RobotConstants.ZoneId.SUB_1.toInt() -> 35
        RobotConstants.ZoneId.SUB_2.toInt() -> 36
        RobotConstants.ZoneId.SUB_3.toInt() -> 37
        RobotConstants.ZoneId.SUB_4.toInt() -> 38
        else -> -1
    }

    /**
     * Keys 282 to 286 cover MAIN through SUB_4. Any other zone, or null, gives -1.
     */
    override fun getMinSizeKey(zoneId: Int?): Int = when (zoneId) {
        RobotConstants.ZoneId.MAIN.toInt() -> 282
        RobotConstants.ZoneId.SUB_1.toInt() -> 283
        RobotConstants.ZoneId.SUB_2.toInt() -> 284
        RobotConstants.ZoneId.SUB_3.toInt() -> 285
        RobotConstants.ZoneId.SUB_4.toInt() -> 286
        else -> -1
    }

    fun getFieldH0() = valueQ
    fun getListH1(zoneId: Int) = arrayListOf(Pair(307, zoneId.toLong()))
    /**
     * Keys 57 to 61 cover MAIN through SUB_4. Any other zone, or null, gives -1.
     */
    override fun getIndexKey(zoneId: Int?): Int = when (zoneId) {
        RobotConstants.ZoneId.MAIN.toInt() -> 57
        RobotConstants.ZoneId.SUB_1.toInt() -> 58
        RobotConstants.ZoneId.SUB_2.toInt() -> 59
        RobotConstants.ZoneId.SUB_3.toInt() -> 60
        RobotConstants.ZoneId.SUB_4.toInt() -> 61
        else -> -1
    }

    fun getFieldI0() = valueJ
    fun getListI1(zoneId: Int) = arrayListOf(Pair(821, zoneId.toLong()))
    /**
     * MAIN has no entry and yields -1. The values 13 to 16 equal those from getSubZoneCuttingHeightKey.
     */
    override fun getCuttingHeightKey(zoneId: Int?): Int = when (zoneId) {
        RobotConstants.ZoneId.SUB_1.toInt() -> 13
        RobotConstants.ZoneId.SUB_2.toInt() -> 14
        RobotConstants.ZoneId.SUB_3.toInt() -> 15
        RobotConstants.ZoneId.SUB_4.toInt() -> 16
        else -> -1
    }

    fun getFieldJ0() = valueS
    fun getByteX0() = codeU
    /**
     * Takes a non-null Int, unlike getCuttingHeightKey, but answers with the same keys 13 to 16
     * for SUB_1 to SUB_4.
     */
    override fun getSubZoneCuttingHeightKey(zoneId: Int): Int = when (zoneId) {
        RobotConstants.ZoneId.SUB_1.toInt() -> 0x0D
        RobotConstants.ZoneId.SUB_2.toInt() -> 0x0E
        RobotConstants.ZoneId.SUB_3.toInt() -> 0x0F
        RobotConstants.ZoneId.SUB_4.toInt() -> 0x10
        else -> -1
    }

    /**
     * Parameter 821 also appears in notificationSettingsAddresses, getListI1 and getListO1.
     */
    fun getIntArrayN1() = intArrayOf(821)
    fun getFieldK0() = valueG0
    fun getFieldL0() = valueY
    /**
     * Collects the keys written by getListZ1 (305), getListH1 (307), getListA1 (308), getListF1
     * (363) and getListI1 (821). As a getter, it builds a new array on every read.
     */
    override val notificationSettingsAddresses get() = intArrayOf(305, 307, 308, 363, 821)
    /**
     * Five of these numbers come back from other members: 185 from getValueL1, 188 from
     * getValueM1, 131 from getValueD1, 287 from getValueR1, and 168 is the key of getListW1.
     */
    fun getIntArrayN() = intArrayOf(188, 185, 131, 287, 377, 168)
    fun getFieldM0() = valueK
    fun getFieldN0() = valueU
    fun getFieldO() = zoneCount
    fun getFieldO0() = valueG
    fun getFieldX0() = valueH0
    fun getFieldY0() = valueM
    /**
     * Same numbers as getSizeIdKey minus MAIN: 0x1BB = 443 up to 0x1C0 = 448. MAIN gives -1 here.
     */
    override fun getSubZoneSizeIdKey(zoneId: Int): Int = when (zoneId) {
        RobotConstants.ZoneId.SUB_1.toInt() -> 0x1BD
        RobotConstants.ZoneId.SUB_2.toInt() -> 0x1BE
        RobotConstants.ZoneId.SUB_3.toInt() -> 0x1BF
        RobotConstants.ZoneId.SUB_4.toInt() -> 0x1C0
        RobotConstants.ZoneId.SEPARATE_A.toInt() -> 0x1BB
        RobotConstants.ZoneId.SEPARATE_B.toInt() -> 0x1BC
        else -> -1
    }

    fun getFieldP0() = valueX
    /**
     * Ignores both zoneId and program and always returns the single entry (0, 0).
     */
    override fun createDailyProgramParams(zoneId: Int, program: DailyProgram?) = arrayListOf(Pair(0, 0L))
    override fun getAutomaticOperationCommand() = codeM
    fun getFieldQ0() = valueL
    fun getIntArrayV0() = intArrayOf(0)
    fun getByteW0() = codeJ
    fun getByteR() = codeG
    fun getFieldR0() = valueD
    fun getFieldS0() = valueT0
    fun getFieldT0() = valueI
    /**
     * Returns 0 for every zone.
     */
    override fun getCodeForType(zoneId: RobotConstants.ZoneId) = 0
    fun getByteU0() = codeZ
    fun getFieldV() = valueB
    /**
     * 0x116 = 278, the same number getUseBoundaryKey gives for SUB_4.
     */
    fun getFieldW() = 0x116
    override fun getExternalDataCommand() = codeS
    fun getByteY() = codeI
    override fun getRemoteControlCommand() = codeP
    fun getByteZ() = codeK
    /**
     * Each zone gets its own key from 0x127 (295) to 0x12D (301): MAIN takes 0x127, the separate
     * zones take 0x128 and 0x129, and SUB_1 to SUB_4 take 0x12A to 0x12D. subZoneParameterIds
     * lists them with the separate zones first, as 296, 297, 295, 298 and so on.
     */
    override fun getSubZoneEnabledKey(zoneId: Int): Int = when (zoneId) {
        RobotConstants.ZoneId.MAIN.toInt() -> 0x127
        RobotConstants.ZoneId.SUB_1.toInt() -> 0x12A
        RobotConstants.ZoneId.SUB_2.toInt() -> 0x12B
        RobotConstants.ZoneId.SUB_3.toInt() -> 0x12C
        RobotConstants.ZoneId.SUB_4.toInt() -> 0x12D
        RobotConstants.ZoneId.SEPARATE_A.toInt() -> 0x128
        RobotConstants.ZoneId.SEPARATE_B.toInt() -> 0x129
        else -> -1
    }
    fun getByteB1() = codeF
    /**
     * Holds every per-zone number from getSizeIdKey, getMowEdgeKey, getCuttingHeightKey, getSubZoneEnabledKey, getUseBoundaryKey,
     * getCutPerimeterKey, getIndexKey and getMinSizeKey, grouped in that order. A zone number changed in one of
     * those maps must be changed here too.
     */
    override val subZoneParameterIds get() = intArrayOf(
        442, 445, 446, 447, 448, 443, 444,
        70, 71, 72, 73, 74,
        13, 14, 15, 16,
        296, 297, 295, 298, 299, 300, 301,
        274, 275, 276, 277, 278,
        34, 35, 36, 37, 38,
        57, 58, 59, 60, 61,
        282, 283, 284, 285, 286,
    )
    fun getFieldZ0() = valueT
    fun getListZ1(zoneId: Int) = arrayListOf(Pair(305, zoneId.toLong()))


    fun getByteA0() = codeB0
    /**
     * Parameter 183 is the same key that getListS1 writes.
     */
    fun getIntArrayC1() =
        intArrayOf(183)

    /**
     * Same numbers as getMowEdgeKey for SUB_1 to SUB_4, but MAIN yields -1 here.
     */
    override fun getSubZoneMowEdgeKey(zoneId: Int): Int = when (zoneId) {
        RobotConstants.ZoneId.SUB_1.toInt() -> 71
        RobotConstants.ZoneId.SUB_2.toInt() -> 72
        RobotConstants.ZoneId.SUB_3.toInt() -> 73
        RobotConstants.ZoneId.SUB_4.toInt() -> 74
        else -> -1
    }

    override fun getDeviceStatusCommand() = codeQ
    fun getFieldE0Value() = valueU0
    fun getFieldF0Value() = valueF
    fun getByteF1() = codeX
    fun getFieldG0Value() = valueV
    fun getByteG1() = codeW
    fun getFieldH0Value() = valueK0
    fun getByteH1() = codeT
    fun getFieldI0Value() = valueL0
    /**
     * Logs a debug line tagged with the class's simple name on every call, then returns a new
     * array. Its 278 equals getUseBoundaryKey for SUB_4 and getFieldW.
     */
    fun getZones(): IntArray {
        val simpleName = this.javaClass.simpleName
        logDebugTagged(simpleName, "getZones() called")
        return intArrayOf(185, 188, 189, 190, 191, 186, 187, 278, 475, 476, 474, 477, 478, 479, 480)
    }
    fun getFieldJ0Value() = valueN
    fun getFieldK0Value() = valueA0
    fun getFieldL0Value() = valueP0
    /**
     * getValueL1, getValueM1, getValueP1, getValueQ1, getValueR1 and getValueV1 ignore their
     * argument and return a fixed number.
     */
    fun getValueL1(zoneId: Int) = 185
    fun getFieldM0Value() = valueP
    fun getValueM1(zoneId: Int) = 188
    fun getFieldN0Value() = valueE0

    fun getFieldO0Value() = valueR
    /**
     * Modes 0 and 1 set 305 against 821 and 823 in opposite directions: mode 1 gives 305=1, 821=0
     * and 823=0. Any other mode falls back to a single (0, mode) entry, so mode 7 yields [(0, 7)].
     */
    fun getListO1(mode: Int): ArrayList<Pair<Int, Long>> = when (mode) {
        0 -> arrayListOf(Pair(305, 0L), Pair(821, 1L), Pair(823, 1L))
        1 -> arrayListOf(Pair(305, 1L), Pair(821, 0L), Pair(823, 0L))
        else -> arrayListOf(Pair(0, mode.toLong()))
    }

    fun getFieldP0Value() = valueF0
    fun getValueP1(zoneId: Int) = 0x00

    fun getFieldQ0Value() = valueC0
    fun getValueQ1(flag: Int) = 0x00
    fun getFieldR0Value() = valueQ0
    fun getValueR1(zoneId: Int) = 287

    fun getFieldS0Value() = valueN0
    /**
     * Writes 1 to parameter 183 when flag is true and 0 otherwise.
     */
    fun getListS1(flag: Boolean): ArrayList<Pair<Int, Long>> =
        arrayListOf(Pair(183, if (flag) 1L else 0L))

    fun getFieldT0Value() = valueH
    fun getFieldU0() = valueJ0
    fun getListT1(flag: Boolean): ArrayList<Pair<Int, Long>> {
        // Writes the same on/off value to all seven getSubZoneEnabledKey parameters (0x127 to 0x12D),
        // separate zones first.
        return arrayListOf(
            Pair(0x128, if (flag != false) 1L else 0L),
            Pair(0x129, if (flag != false) 1L else 0L),
            Pair(0x127, if (flag != false) 1L else 0L),
            Pair(0x12A, if (flag != false) 1L else 0L),
            Pair(0x12B, if (flag != false) 1L else 0L),
            Pair(0x12C, if (flag != false) 1L else 0L),
            Pair(0x12D, if (flag != false) 1L else 0L)
        )
    }

    fun getFieldV0() = valueS0
    fun getValueV1(zoneId: Int) = 0xB5
    fun getFieldW0() = valueZ
    /**
     * Pairs parameter 168 with the zone id as the value.
     */
    fun getListW1(zoneId: Int) = arrayListOf(Pair(168, zoneId.toLong()))
    /**
     * Returns two bytes: the getVersion() byte, then 19 (0x13). A true flag replaces the second
     * byte with 0x19 (25).
     */
    override fun setGsmTesting(flag: Boolean): ByteArray {
        val b =  byteArrayOf(getVersion(), 19)
        if (flag == true) {
            b[1] = 0x19
        }
        return b
    }

    /**
     * Passes a fixed 3000 ms timeout and 0 retries to buildRequest. The payload holds nothing
     * beyond what startMessage adds.
     */
    override fun createDeviceStatusRequest(targetAddr: Int, timeoutMs: Long, maxRetries: Int): Packet {
        val seq = incrementID()
        val fields = startMessage(getDeviceStatusCommand(), seq)
        return buildRequest(fields, seq, targetAddr, 3000L, 0)
    }

    // Otomatik işlem isteği: [işlem, mod/bölge, isteğe bağlı 3. bayt]
    override fun createAutomaticOperationRequest(
        targetAddr: Int,
        operation: Byte,
        modeOrZoneId: Byte,
        threeByte3ctx: Byte?,
        fallback3rdByte: Byte,
        timeoutMs: Long,
        maxRetries: Int,
        ctxEqTwo: Boolean,
    ): Packet {
        // startMessage and buildRequest both receive this one sequence number. Fetching it twice
        // would give them different numbers.
        val seq = incrementID()
        val fields = startMessage(getAutomaticOperationCommand(), seq)
        fields.add(operation)
        fields.add(modeOrZoneId)

        // 3rd byte logic
        if (threeByte3ctx != null && threeByte3ctx != 0xFF.toByte()) {
            // 0xFF acts as the "absent" marker for both candidates, so the payload holds two or
            // three bytes. With threeByte3ctx null and fallback 0x02, it becomes [operation,
            // modeOrZoneId, 0x02]. With both set to 0xFF, only the first two bytes are sent.
            fields.add(threeByte3ctx)
        } else if (fallback3rdByte != 0xFF.toByte()) {
            fields.add(fallback3rdByte)
        }
        // else: no third byte

        val effectiveTimeout = when (operation) {
            // Operations 0, 9 and 10 are capped at 500 ms. Every other operation keeps the
            // caller's timeoutMs.
            0.toByte() -> 500L
            9.toByte() -> 500L
            10.toByte() -> 500L
            else -> timeoutMs
        }
        val effectiveRetries = when (operation) {
            // The retry count depends only on the operation: 1 to 5 get 0 retries, and every other
            // value, including 0, 9 and 10, gets 20.
            1.toByte(), 2.toByte(), 3.toByte(), 4.toByte(), 5.toByte() -> 0
            else -> 20
        }
        return buildRequest(fields, seq, targetAddr, effectiveTimeout, effectiveRetries)
    }

    override fun createRemoteControlRequest(
        targetAddr: Int,
        remoteByte3: Int,
        remoteByte4: Int,
        ctxEqTwo: Boolean,
        timeoutMs: Long,
        maxRetries: Int,
    ): Packet {
        val seq = incrementID()
        val fields = startMessage(getRemoteControlCommand(), seq)

        // Üst 4 bit: sıra numarası % 15; ctxEqTwo=true: ek bayrak ekle (0x02)
        val flags = (seq % 15 shl 4) or (if (ctxEqTwo) 0x02 else 0x00)
        fields.add(flags.toByte())

        // remoteByte4 goes before remoteByte3. toByte keeps only the low 8 bits, so 300 is sent as
        // 44.
        fields.add(remoteByte4.toByte())
        fields.add(remoteByte3.toByte())
        // Closes the four-byte payload with a zero after the flags and the two remote bytes.
        fields.add(0)

        return buildRequest(fields, seq, targetAddr, timeoutMs, maxRetries)
    }

    override fun createExternalDataRequest(targetAddr: Int, timeoutMs: Long, maxRetries: Int): Packet {
        val seq = incrementID()
        val fields = startMessage(getExternalDataCommand(), seq)
        // Reads the device's current local date and time from the default time zone when the
        // request is built, not when it is sent.
        val cal = Calendar.getInstance()
        val year = cal.get(java.util.Calendar.YEAR)
        // Calendar months start at 0, so March comes back as 2 and is sent as 3.
        val month = (cal.get(java.util.Calendar.MONTH) + 1).toByte()
        val day = cal.get(java.util.Calendar.DATE).toByte()
        // Calendar counts SUNDAY as 1 through SATURDAY as 7, so subtracting 1 gives 0 to 6.
        // Tuesday, for example, is sent as 2.
        val dow = (cal.get(java.util.Calendar.DAY_OF_WEEK) - 1).toByte()  // 0=Sun
        val hour = cal.get(java.util.Calendar.HOUR_OF_DAY).toByte()
        val minute = cal.get(java.util.Calendar.MINUTE).toByte()

        // Format: [0][1][day][month][year word][dow][hour][min][0]
        fields.add(0)
        fields.add(0x01)
        fields.add(day)         // day
        fields.add(month)       // month
        // The year goes into the packet as the byte list that intToShortByteList builds, rather
        // than as a single byte, since a year does not fit in one byte.
        fields.addAll(intToShortByteList(year))  // year word
        fields.add(dow)         // day of week (0=Sun)
        fields.add(hour)
        fields.add(minute)
        fields.add(0)

        return buildRequest(fields, seq, targetAddr, timeoutMs, maxRetries)
    }
}
