/*
 * Supplies fixed answers for the RobotMessageBuilder contract: every override returns a constant
 * whatever its arguments, with key lookups giving 0 or -1, command getters giving byte 0, and list
 * builders giving one pair keyed 0. The extra members follow three patterns: Int and Byte
 * properties that are constants, getValue methods that hand back their argument, and getList
 * methods that wrap their argument in a one-pair list. Nothing is stored, so calls may come in any
 * order, and each list or array getter builds a new collection on every call.
 */
package app.protocol3

import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.model.robotmodel.DailyProgram

class SettingsDefaults : RobotMessageBuilder() {
    val fieldA0: Int
        get() = 0

    /**
     * Widens the argument to Long and makes it the value of a single pair keyed 0, so getListA1(7)
     * gives [(0, 7L)] and getListA1(-3) gives [(0, -3L)]. getListC1, F1, H1, I1, O1, W1 and Z1
     * build their lists the same way.
     */
    fun getListA1(i: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, i.toLong()))
    }

    val fieldB0: Int
        get() = 0

    /**
     * Returns 0 for any argument, null included, so it sits with the 0-returning keys rather than
     * the -1 group.
     */
    override fun getUseBoundaryKey(integer: Int?): Int {
        return 0
    }

    val fieldC0: Int
        get() = 0

    fun getListC1(i: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, i.toLong()))
    }

    val fieldD0: Int
        get() = 0

    /**
     * Returns the argument unchanged, so getValueD1(5) is 5. getValueE1, L1, M1, P1, Q1, R1 and V1
     * behave identically.
     */
    fun getValueD1(i: Int): Int {
        return i
    }

    /**
     * Always the single pair (0, 0L), and a new list each time, so a caller that appends to it
     * does not change later results.
     */
    override fun getEntries(): ArrayList<Pair<Int, Long>> = arrayListOf(Pair(0, 0L))

    val fieldE0: Int
        get() = 0

    fun getValueE1(i: Int): Int {
        return i
    }

    /**
     * Gives -1 for any argument, including null, as do getMowEdgeKey and getCuttingHeightKey. getCutPerimeterKey,
     * getMinSizeKey and getIndexKey give 0 instead.
     */
    override fun getSizeIdKey(integer: Int?): Int {
        return -1
    }

    val fieldF0: Int
        get() = 0

    fun getListF1(i: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, i.toLong()))
    }

    override fun getMowEdgeKey(integer: Int?): Int {
        return -1
    }

    val fieldG0: Int
        get() = 0

    override fun getCutPerimeterKey(integer: Int?): Int {
        return 0
    }

    override fun getMinSizeKey(integer: Int?): Int {
        return 0
    }

    val fieldH0: Int
        get() = 0

    fun getListH1(i: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, i.toLong()))
    }

    override fun getIndexKey(integer: Int?): Int {
        return 0
    }

    val fieldI0: Int
        get() = 0

    fun getListI1(i: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, i.toLong()))
    }

    override fun getCuttingHeightKey(integer: Int?): Int {
        return -1
    }

    val fieldJ0: Int
        get() = 0

    val fieldK0: Int
        get() = 0

    val fieldL0: Int
        get() = 0

    val fieldM0: Int
        get() = 0

    val fieldN0: Int
        get() = 0

    /**
     * One of only three non-zero Int properties: fieldO and fieldW give -1 and fieldV gives 1,
     * while every other Int and Byte property here gives 0.
     */
    val fieldO: Int
        get() = -1

    val fieldO0: Int
        get() = 0

    /**
     * Gives -1 whatever the argument, as do getSubZoneCuttingHeightKey, getSubZoneEnabledKey and getSubZoneMowEdgeKey.
     */
    override fun getSubZoneSizeIdKey(i: Int): Int {
        return -1
    }

    val fieldP0: Int
        get() = 0

    /**
     * All four command getters in this class (automatic operation, external data, remote control,
     * device status) return byte 0.
     */
    override fun getAutomaticOperationCommand(): Byte = 0

    val fieldQ0: Int
        get() = 0

    val byteR: Byte
        get() = 0

    val fieldR0: Int
        get() = 0

    val fieldS0: Int
        get() = 0

    val fieldT0: Int
        get() = 0

    /**
     * Every ZoneId maps to 0, so callers cannot tell zone types apart by this code.
     */
    override fun getCodeForType(zoneId: RobotConstants.ZoneId): Int {
        return 0
    }

    val byteU0: Byte
        get() = 0

    val fieldV: Int
        get() = 1

    val fieldW: Int
        get() = -1

    val byteW0: Byte
        get() = 0

    override fun getExternalDataCommand(): Byte = 0

    val byteX0: Byte
        get() = 0

    val byteY: Byte
        get() = 0

    override fun getRemoteControlCommand(): Byte = 0

    val byteZ: Byte
        get() = 0

    override fun getSubZoneCuttingHeightKey(i: Int): Int {
        return -1
    }

    val byteA0: Byte
        get() = 0

    override fun getSubZoneEnabledKey(i: Int): Int {
        return -1
    }

    val byteB1: Byte
        get() = 0

    override fun getSubZoneMowEdgeKey(i: Int): Int {
        return -1
    }

    val byteD0: Byte
        get() = 0

    override fun getDeviceStatusCommand(): Byte = 0

    val fieldE0Value: Int
        get() = 0

    val fieldF0Value: Int
        get() = 0

    val byteF1: Byte
        get() = 0

    val fieldG0Value: Int
        get() = 0

    val byteG1: Byte
        get() = 0

    val fieldH0Value: Int
        get() = 0

    val byteH1: Byte
        get() = 0

    val fieldI0Value: Int
        get() = 0

    val fieldJ0Value: Int
        get() = 0

    val fieldK0Value: Int
        get() = 0

    val fieldL0Value: Int
        get() = 0

    fun getValueL1(i: Int): Int {
        return i
    }

    val fieldM0Value: Int
        get() = 0

    fun getValueM1(i: Int): Int {
        return i
    }

    val fieldN0Value: Int
        get() = 0

    val fieldO0Value: Int
        get() = 0

    fun getListO1(i: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, i.toLong()))
    }

    val fieldP0Value: Int
        get() = 0

    fun getValueP1(i: Int): Int {
        return i
    }

    val fieldQ0Value: Int
        get() = 0

    fun getValueQ1(i: Int): Int {
        return i
    }

    val fieldR0Value: Int
        get() = 0

    fun getValueR1(i: Int): Int {
        return i
    }

    val fieldS0Value: Int
        get() = 0

    /**
     * Encodes the flag as a Long: true gives [(0, 1L)] and false gives [(0, 0L)]. getListT1
     * encodes it the same way.
     */
    fun getListS1(bool: Boolean): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, if (bool) 1L else 0L))
    }

    val fieldT0Value: Int
        get() = 0

    fun getListT1(bool: Boolean): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, if (bool) 1L else 0L))
    }

    val fieldU0: Int
        get() = 0

    /**
     * Ignores both the index and the program, a null program included, and returns [(0, 0L)].
     */
    override fun createDailyProgramParams(integer: Int, program: DailyProgram?): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, 0L))
    }

    val fieldV0: Int
        get() = 0

    fun getValueV1(i: Int): Int {
        return i
    }

    val fieldW0: Int
        get() = 0

    fun getListW1(i: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, i.toLong()))
    }

    val fieldX0: Int
        get() = 0

    /**
     * Returns an empty byte array whether the flag is true or false.
     */
    override fun setGsmTesting(bool: Boolean): ByteArray {
        return byteArrayOf()
    }

    val fieldY0: Int
        get() = 0

    val fieldZ0: Int
        get() = 0

    fun getListZ1(i: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, i.toLong()))
    }

    /**
     * One element, -1, which matches the -1 given by the sub-zone key getters.
     */
    override val subZoneParameterIds: IntArray
        get() = intArrayOf(-1)

    /**
     * Declared nullable, yet none of these IntArray getters return null. intArrayC1, intArrayI1
     * and intArrayN give [0], while intArrayN1 and intArrayV0 give an empty array.
     */
    val intArrayC1: IntArray?
        get() = intArrayOf(0)

    val intArrayI1: IntArray?
        get() = intArrayOf(0)

    val intArrayN1: IntArray?
        get() = intArrayOf()

    val intArrayN: IntArray?
        get() = intArrayOf(0)

    /**
     * A single address, 0.
     */
    override val notificationSettingsAddresses: IntArray
        get() = intArrayOf(0)

    val intArrayV0: IntArray?
        get() = intArrayOf()

    companion object
}
