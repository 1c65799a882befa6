/*
 * Checks what the application sets up at start and how incoming robot frames are handled. One test
 * checks that App gives WorkManager a configuration with AppWorkerFactory. Two others push
 * hand-built frames through PacketProcessor and read the result from the DataManager that the
 * ResponseParserFactory2 singleton holds. Because that singleton outlives each test's application,
 * @Before resets the robot type first, and dataManager() reaches the current instance through a
 * ValidatedResponse.
 */
package com.selrotro.selrotro.features

import app.data.DataManager
import app.injection.AppWorkerFactory
import app.network.RobotCommandSender
import app.robot.packet.PacketFrame
import app.robot.packet.PacketProcessor
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ResponseParserFactory2
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ValidatedResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import keystore.FakeAndroidKeyStore

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = FakeAndroidKeyStore.install()
    }

    /** The parser factory outlives one test's application, so each test starts with no robot family. */
    @Before
    fun forgetRobotFamily() {
        // Without this reset, a type set by the config test would still be there in the
        // bad-checksum test whenever that one runs second.
        ResponseParserFactory2.getInstance().dataManager.localDataManager.robotModel.robotConfig.type = (-1).toByte()
    }

    /** The DataManager that this test's application hands the responses it parses. */
    private fun dataManager(): DataManager = ValidatedResponse(PacketFrame(frame(4))).dataManager

    /** A robot frame: preamble, length, fixed byte, message type, payload, inverted byte sum. */
    private fun frame(type: Int, vararg payload: Int): ByteArray {
        // The length byte counts the four header bytes plus the checksum. For frame(15, 4, 3,
        // 0x01, 0x2C, 5), the five payload bytes give a length of 10, and the whole frame is 10
        // bytes long.
        val body = byteArrayOf(0xAA.toByte(), (payload.size + 5).toByte(), 0x1F, type.toByte()) +
            payload.map { it.toByte() }.toByteArray()
        // The sum is taken over signed bytes as an Int, but only its low 8 bits survive toByte(),
        // so the checksum equals the inverted low byte of the unsigned byte sum.
        return body + body.sum().inv().toByte()
    }

    @Test
    fun applicationStartsWithTheWorkerFactoryItsComponentInjects() {
        val app = RuntimeEnvironment.getApplication()
        // The application Robolectric starts for the test must be the app's own App class.
        assertTrue(app is App)
        assertTrue((app as App).workManagerConfiguration.workerFactory is AppWorkerFactory)
    }

    @Test
    fun configFrameSetsTheRobotFamilyAndItsCommandSender() {
        // Payload read as checked below: type 4, software version 3, release 0x01 0x2C (high byte
        // first, 1 × 256 + 44 = 300), mainboard 5.
        PacketProcessor().process(frame(15, 4, 3, 0x01, 0x2C, 5))

        val config = dataManager().localDataManager.robotModel.robotConfig
        assertEquals(4.toByte(), config.type)
        assertEquals(3, config.softwareVersion)
        assertEquals(300, config.softwareVersionRelease)
        assertEquals(5, config.mainboardVersion)
        // Parsing the config also chooses the command sender the network manager hands out.
        assertTrue(dataManager().remoteDataManager.robotNetworkManager.getQuameVia() is RobotCommandSender)
    }

    @Test
    fun frameWithABadChecksumChangesNothing() {
        // Adding one to the last byte, the checksum, spoils the frame. Its type byte is 5, so a
        // wrongly applied frame would show up as 5 rather than -1.
        val bad = frame(15, 5, 3, 0x01, 0x2C, 5).also { it[it.lastIndex] = (it.last() + 1).toByte() }
        PacketProcessor().process(bad)

        // The type stays at the -1 set in @Before, so the bad frame was dropped before reaching
        // the config.
        assertEquals((-1).toByte(), dataManager().localDataManager.robotModel.robotConfig.rawType)
    }
}
