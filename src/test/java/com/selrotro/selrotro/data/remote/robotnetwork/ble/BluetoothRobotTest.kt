package com.selrotro.selrotro.data.remote.robotnetwork.ble

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import app.data.DataManager
import app.events.BluetoothServiceEvent
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import app.protocol3.ZoneCommandSet
import app.ui.home.HomeCardFragment
import barcodescan.BarcodeScanFragment
import com.selrotro.selrotro.features.setup.foundrobot.FoundRobotFragment
import bluetooth.RobotStandIn
import cloud.CloudStandIn
import com.selrotro.selrotro.data.model.robotmodel.Packet
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ResponseParserFactory2
import com.selrotro.selrotro.features.App
import com.selrotro.selrotro.features.main.dashboard.AppModule
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import com.selrotro.selrotro.features.main.wifi.WifiActivity
import com.selrotro.selrotro.R
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImagePairBinding
import java.util.Calendar
import keystore.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.dropEarlierProcessesSubscribersAsAndroidDoes
import testsupport.idleUntil
import testsupport.signInWithOneRobot

/** The robot over Bluetooth: the robot stand-in at BleService's GATT. */
@RunWith(RobolectricTestRunner::class)
class BluetoothRobotTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = FakeAndroidKeyStore.install()
    }

    private val cloud = CloudStandIn()
    private val app = RuntimeEnvironment.getApplication()
    private var screen: ActivityController<MainActivity>? = null

    @Before
    fun startCloud() {
        dropEarlierProcessesSubscribersAsAndroidDoes()
        cloud.start()
        // The reply parsers (a singleton, which outlives one test's application) read the robot
        // family of this test's application.
        App.appComponent.inject(ResponseParserFactory2.getInstance())
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
    }

    @After
    fun stopCloud() {
        screen?.pause()?.stop()?.destroy()
        cloud.stop()
    }

    /** The signed-in user's main screen, which finds the robot and connects to it. */
    private fun mainScreenFinding(robot: RobotStandIn): DataManager {
        // The cloud does not report the robot's family: its config reply gives it.
        val dataManager = signInWithOneRobot(cloud, CloudStandIn.Robot(robot.serialNumber, "Back lawn", null))
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(idleUntil { robot.isScannedFor() })
        robot.advertise()
        return dataManager
    }

    @Test
    fun theMainScreenConnectsToTheRobotSetsItsClockAndMowNowStartsItOverBluetooth() {
        val robot = RobotStandIn("RK123456789", 4)
        val dataManager = mainScreenFinding(robot)

        assertTrue(idleUntil { robot.clock != null })
        assertEquals(4.toByte(), dataManager.localDataManager.robotModel.robotConfig.rawType)
        val now = Calendar.getInstance()
        assertEquals(listOf(now[Calendar.DATE], now[Calendar.MONTH] + 1, now[Calendar.YEAR]), robot.clock!!.take(3))

        // Once the dashboard has asked the robot for its status, Mow now sends the automatic
        // operation: the robot scans its lawn.
        assertTrue(idleUntil { ZoneCommandSet().getDeviceStatusCommand() in robot.received })
        dashboard().binding.actionButton.performClick()
        assertTrue(idleUntil { robot.operation == 1 })
    }

    private fun dashboard() = screen!!.get().supportFragmentManager.findFragmentById(android.R.id.content) as AppModule

    @Test
    fun aTypeFourRobotThatReportsItsShuntWithItsStatusIsNotStartedByMowNow() {
        val robot = RobotStandIn("RK123456789", 4).apply { shunt = listOf(2, 3, 4) }
        val dataManager = mainScreenFinding(robot)

        // The dashboard asks the robot for its status, which reports the robot's shunt.
        assertTrue(idleUntil { dataManager.localDataManager.robot.rkShunt.value() == 2 })

        // Mow now then sends the automatic operation 0: the robot stays idle.
        dashboard().binding.actionButton.performClick()
        val automaticOperation = ZoneCommandSet().getAutomaticOperationCommand()
        assertTrue(idleUntil { automaticOperation in robot.received })
        assertEquals(0, robot.operation)
    }

    @Test
    fun anAccountWithoutRobotsAddsOneByItsSerialNumberAndPairsWithIt() {
        val robot = RobotStandIn("RK123456789", 4)
        cloud.unlinkedRobots.add(CloudStandIn.Robot("RK123456789", "Back lawn", 4))
        val dataManager = signInWithOneRobot(cloud, robot = null)
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val shown = { screen!!.get().supportFragmentManager.findFragmentById(android.R.id.content) }

        // The new robot's card opens the add-robot screen, where the label's serial number is typed.
        (shown() as HomeCardFragment).binding.card.performClick()
        assertTrue(idleUntil { (shown() as? BarcodeScanFragment)?.view != null })
        shown()!!.requireView().findViewById<EditText>(R.id.barcode_serial).setText("RK123456789")
        shown()!!.requireView().findViewById<View>(R.id.barcode_add).performClick()

        // The robot is linked to the account and stored; the found robot's screen shows it.
        assertTrue(idleUntil { (shown() as? FoundRobotFragment)?.view != null })
        assertEquals("Back lawn", shown()!!.requireView().findViewById<TextView>(R.id.found_robot_name).text.toString())
        assertEquals("RK123456789", cloud.account("ada@example.com").robots.single().serialNumber)
        assertTrue(dataManager.localDataManager.robotsBySerial!!.containsKey("RK123456789"))

        // Connect scans for the robot and pairs: the connection flow sets its clock, and the dashboard shows.
        shown()!!.requireView().findViewById<View>(R.id.found_robot_connect).performClick()
        assertTrue(idleUntil { robot.isScannedFor() })
        robot.advertise()
        assertTrue(idleUntil { robot.clock != null })
        assertTrue(idleUntil { shown() is AppModule })
    }

    @Test
    fun theWifiSetUpListsTheRobotsNetworksStrongestFirstAndStopsAtTheCredentialsNoBuilderForms() {
        val dataManager = mainScreenFinding(RobotStandIn("RK123456789", 4))
        assertTrue(idleUntil { dataManager.localDataManager.robotModel.robotConfig.rawType == 4.toByte() })

        // Opened as the set-up wizard opens it, the flow asks the robot for the networks it sees.
        val wifi = Robolectric.buildActivity(WifiActivity::class.java).setup()
        val text = { id: Int -> wifi.get().findViewById<TextView>(id).text.toString() }
        assertEquals("Searching for networks…", text(R.id.wifi_status))
        // The robot's scan result (type 39, sequence number 0): an open network with a weak
        // signal, a secured one with a strong signal, the module on and the scan finished.
        val networks = frame(39, 0, 0, *"Shed".codes(), 0x40, 0, 9, *"Garden".codes(), 0xC4, 3, 9, 1, 1)
        EventBus.post(BluetoothServiceEvent(106.toByte(), Bundle().apply { putByteArray("c", networks) }))
        val list = wifi.get().findViewById<RecyclerView>(R.id.wifi_networks)
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(1) != null })
        val rows = (0..1).map { ImagePairBinding.bind(list.findViewHolderForAdapterPosition(it)!!.itemView).text }
        assertEquals(listOf("Garden", "Shed"), rows.map { it.text.toString() })

        // The secured network asks for its password; its credentials cannot be sent (no builder
        // gives the command), so the robot never joins and the failure screen offers the diagnosis.
        rows[0].performClick()
        assertTrue(idleUntil { text(R.id.wifi_title) == "Password of Garden" })
        wifi.get().findViewById<EditText>(R.id.wifi_password).setText("secret")
        wifi.get().findViewById<View>(R.id.wifi_primary).performClick()
        assertTrue(idleUntil { text(R.id.wifi_title) == "The robot is joining the network…" })
        assertTrue(idleUntil { text(R.id.wifi_title) == "The robot could not join the network" })
        wifi.get().findViewById<View>(R.id.wifi_secondary).performClick()
        assertTrue(idleUntil { wifi.get().findViewById<View>(R.id.diagnose_result) != null })
        wifi.pause().stop().destroy()
    }

    private fun String.codes() = map { it.code }.toIntArray()

    @Test
    fun aReadReplyReachesItsParserWhichAppliesItAndCompletesItsGroupOnce() {
        val dataManager = signInWithOneRobot(cloud, CloudStandIn.Robot("RK123456789", "Back lawn", 4))
        val bleManager = dataManager.remoteDataManager.robotNetworkManager.getBleManager(dataManager)
        val groups = mutableListOf<RobotRequestGroupCompletedEvent>()
        EventBus.subscribe(this, RobotRequestGroupCompletedEvent::class.java) { if (it.groupId == 1099) groups.add(it) }

        // A pending read of parameter 442 (the main zone's size), sequence number 7; its reply
        // (type 32) carries the value 3.
        bleManager.packetListener.emit(Packet(frame(32, 0, 7, 0x01, 0xBA), 7, 1099, 3000, 2))
        EventBus.post(BluetoothServiceEvent(106.toByte(), Bundle().apply { putByteArray("c", frame(32, 0, 7, 0, 0, 0, 3)) }))

        assertTrue(idleUntil { groups.isNotEmpty() })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, groups.size)
        assertEquals(3, dataManager.robotStore.robotState.rsRcStartingPoints.zones[0].sizeId)
        EventBus.disposeSubscription(this, RobotRequestGroupCompletedEvent::class.java)
    }

    /** A frame: preamble, length, fixed byte, message type, payload, inverted byte sum. */
    private fun frame(type: Int, vararg payload: Int): ByteArray {
        val body = byteArrayOf(0xAA.toByte(), (payload.size + 5).toByte(), 0x1F, type.toByte()) + payload.map { it.toByte() }.toByteArray()
        return body + body.sum().inv().toByte()
    }
}
