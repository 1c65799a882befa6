package app.protocol3

import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.model.robotmodel.DailyProgram

/**
 * Every override returns a fixed value or its own argument and reads no stored state, so repeated
 * calls give equal results. List and array getters build a new instance on each access, so callers
 * may change the result without affecting later calls.
 */
class SettingsDefaults : RobotMessageBuilder() {
    override val fieldA0: Int
        get() = 0

    /**
     * Returns one pair keyed 0 whose value is the argument widened to Long; a negative argument
     * stays negative, so -5 gives [(0, -5)].
     */
    override fun getListA1(i: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, i.toLong()))
    }

    override val fieldB0: Int
        get() = 0

    /**
     * Null and non-null arguments both give 0.
     */
    override fun getValueB1(integer: Int?): Int {
        return 0
    }

    override val fieldC0: Int
        get() = 0

    override fun getListC1(i: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, i.toLong()))
    }

    override val fieldD0: Int
        get() = 0

    override fun getValueD1(i: Int): Int {
        return i
    }

    override val entries: ArrayList<Pair<Int, Long>>
        get() = arrayListOf(Pair(0, 0L))

    override val fieldE0: Int
        get() = 0

    override fun getValueE1(i: Int): Int {
        return i
    }

    /**
     * Gives -1 for any argument, including null, as do getIndexG and getIndexJ. getIndexG1,
     * getIndexH and getIndexI give 0 instead.
     */
    override fun getIndexF(integer: Int?): Int {
        return -1
    }

    override val fieldF0: Int
        get() = 0

    override fun getListF1(i: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, i.toLong()))
    }

    override fun getIndexG(integer: Int?): Int {
        return -1
    }

    override val fieldG0: Int
        get() = 0

    override fun getIndexG1(integer: Int?): Int {
        return 0
    }

    override fun getIndexH(integer: Int?): Int {
        return 0
    }

    override val fieldH0: Int
        get() = 0

    override fun getListH1(i: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, i.toLong()))
    }

    override fun getIndexI(integer: Int?): Int {
        return 0
    }

    override val fieldI0: Int
        get() = 0

    override fun getListI1(i: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, i.toLong()))
    }

    override fun getIndexJ(integer: Int?): Int {
        return -1
    }

    override val fieldJ0: Int
        get() = 0

    override val fieldK0: Int
        get() = 0

    override val fieldL0: Int
        get() = 0

    override val fieldM0: Int
        get() = 0

    override val fieldN0: Int
        get() = 0

    override val fieldO: Int
        get() = -1

    override val fieldO0: Int
        get() = 0

    /**
     * Gives -1 whatever the argument, as do getValueZ0, getValueB0 and getValueC0.
     */
    override fun getValueP(i: Int): Int {
        return -1
    }

    override val fieldP0: Int
        get() = 0

    override val byteQ: Byte
        get() = 0

    override val fieldQ0: Int
        get() = 0

    override val byteR: Byte
        get() = 0

    override val fieldR0: Int
        get() = 0

    override val fieldS0: Int
        get() = 0

    override val fieldT0: Int
        get() = 0

    /**
     * Every zone id maps to 0.
     */
    override fun getCodeForType(zoneId: RobotConstants.ZoneId): Int {
        return 0
    }

    override val byteU0: Byte
        get() = 0

    /**
     * This is the only field here that gives 1; fieldO and fieldW give -1 and the rest give 0.
     */
    override val fieldV: Int
        get() = 1

    override val fieldW: Int
        get() = -1

    override val byteW0: Byte
        get() = 0

    override val byteX: Byte
        get() = 0

    override val byteX0: Byte
        get() = 0

    override val byteY: Byte
        get() = 0

    override val byteY0: Byte
        get() = 0

    override val byteZ: Byte
        get() = 0

    override fun getValueZ0(i: Int): Int {
        return -1
    }

    override val byteA0: Byte
        get() = 0

    override fun getValueB0(i: Int): Int {
        return -1
    }

    override val byteB1: Byte
        get() = 0

    override fun getValueC0(i: Int): Int {
        return -1
    }

    override val byteD0: Byte
        get() = 0

    override val byteD1: Byte
        get() = 0

    override val fieldE0Value: Int
        get() = 0

    override val fieldF0Value: Int
        get() = 0

    override val byteF1: Byte
        get() = 0

    override val fieldG0Value: Int
        get() = 0

    override val byteG1: Byte
        get() = 0

    override val fieldH0Value: Int
        get() = 0

    override val byteH1: Byte
        get() = 0

    override val fieldI0Value: Int
        get() = 0

    override val fieldJ0Value: Int
        get() = 0

    override val fieldK0Value: Int
        get() = 0

    override val fieldL0Value: Int
        get() = 0

    override fun getValueL1(i: Int): Int {
        return i
    }

    override val fieldM0Value: Int
        get() = 0

    override fun getValueM1(i: Int): Int {
        return i
    }

    override val fieldN0Value: Int
        get() = 0

    override val fieldO0Value: Int
        get() = 0

    override fun getListO1(i: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, i.toLong()))
    }

    override val fieldP0Value: Int
        get() = 0

    override fun getValueP1(i: Int): Int {
        return i
    }

    override val fieldQ0Value: Int
        get() = 0

    override fun getValueQ1(i: Int): Int {
        return i
    }

    override val fieldR0Value: Int
        get() = 0

    override fun getValueR1(i: Int): Int {
        return i
    }

    override val fieldS0Value: Int
        get() = 0

    /**
     * The flag becomes 1L for true and 0L for false, so true gives [(0, 1)].
     */
    override fun getListS1(bool: Boolean): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, if (bool) 1L else 0L))
    }

    override val fieldT0Value: Int
        get() = 0

    override fun getListT1(bool: Boolean): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, if (bool) 1L else 0L))
    }

    override val fieldU0: Int
        get() = 0

    /**
     * Both arguments are ignored, including a null program; the single pair is always (0, 0L).
     */
    override fun getListU1(integer: Int, program: DailyProgram?): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, 0L))
    }

    override val fieldV0: Int
        get() = 0

    override fun getValueV1(i: Int): Int {
        return i
    }

    override val fieldW0: Int
        get() = 0

    override fun getListW1(i: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, i.toLong()))
    }

    override val fieldX0: Int
        get() = 0

    /**
     * The array has length 0 for either flag value.
     */
    override fun getBytesX1(bool: Boolean): ByteArray {
        return byteArrayOf()
    }

    override val fieldY0: Int
        get() = 0

    override val fieldZ0: Int
        get() = 0

    override fun getListZ1(i: Int): ArrayList<Pair<Int, Long>> {
        return arrayListOf(Pair(0, i.toLong()))
    }

    /**
     * Holds a single -1, while intArrayC1, intArrayI1, intArrayN and intArrayM hold a single 0 and
     * intArrayN1 and intArrayV0 are empty. None of them is ever null despite the nullable type.
     */
    override val intArrayA1: IntArray?
        get() = intArrayOf(-1)

    override val intArrayC1: IntArray?
        get() = intArrayOf(0)

    override val intArrayI1: IntArray?
        get() = intArrayOf(0)

    override val intArrayN1: IntArray?
        get() = intArrayOf()

    override val intArrayN: IntArray?
        get() = intArrayOf(0)

    override val intArrayM: IntArray?
        get() = intArrayOf(0)

    override val intArrayV0: IntArray?
        get() = intArrayOf()

    companion object
}
