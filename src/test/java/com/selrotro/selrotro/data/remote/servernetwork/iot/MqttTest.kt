package com.selrotro.selrotro.data.remote.servernetwork.iot

import android.os.Looper
import app.data.DataManager
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import com.selrotro.selrotro.data.constant.RobotConstants
import cloud.CloudStandIn
import com.selrotro.selrotro.features.setup.SetupActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import org.robolectric.annotation.ConscryptMode
import testsupport.connectOverTheCloud
import testsupport.idleUntil
import testsupport.startProcessAsAndroidDoes

/** The JVM's TLS (which reads the trust store the broker stand-in sets, as a phone trusts its CAs) instead of Conscrypt's. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class MqttTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = FakeAndroidKeyStore.install()
    }

    private val cloud = CloudStandIn()

    @Before
    fun startCloud() {
        startProcessAsAndroidDoes()
        cloud.start()
    }

    @After
    fun stopCloud() = cloud.stop()

    /** A signed-in user's app on the cloud link: the robot's certificate fetched, the IoT client connected. */
    private fun signedInOnTheCloud(): Triple<DataManager, ActivityController<SetupActivity>, CloudStandIn.Account> {
        val account = cloud.addAccount("ada@example.com", "secret1")
        account.robots.add(CloudStandIn.Robot("RT1234567", "Front lawn", 5))
        // setup() leaves the screen resumed; its data manager is the one the rest of the test
        // works through.
        val screen = Robolectric.buildActivity(SetupActivity::class.java).setup()
        val dataManager = screen.get().dataManager
        dataManager.localDataManager.account.token = cloud.openSession(account)
        // Set before connecting, so the current robot is the one whose certificate and topic
        // connectOverTheCloud uses.
        dataManager.localDataManager.encryptedStore.currentSerialRobot = "RT1234567"
        connectOverTheCloud(dataManager, "RT1234567")
        // The screen is returned so a test can pause and resume it to move the app between
        // background and foreground.
        return Triple(dataManager, screen, account)
    }

    @Test
    fun overTheCloudLinkTheAppConnectsWithItsClientCertificateAndHearsTheRobotStartMowing() {
        val (dataManager, _, account) = signedInOnTheCloud()

        // The app starts mowing through the IoT API; the robot reports it over MQTT.
        val groups = mutableListOf<RobotRequestGroupCompletedEvent>()
        // Collects every completed group. The assertion below picks out the session group and
        // ignores the others.
        EventBus.subscribe(this, RobotRequestGroupCompletedEvent::class.java) { groups.add(it) }
        dataManager.remoteDataManager.robotNetworkManager.currentCommunication!!.startMowing("RT1234567", 30, 2, false, true)
        assertEquals(2, account.robots[0].mowingZone)
        // The request group's success comes later, once the robot's MQTT report is handled, so
        // this waits for it.
        assertTrue(idleUntil { groups.any { it.groupId == RobotConstants.RequestGroup.UpdateCreateSession && it.isSuccess } })
    }

    @Test
    fun awayFromTheAppItsCloudSessionIsKeptAliveAndOnReturnTheStaleOneIsClosed() {
        val (dataManager, screen, _) = signedInOnTheCloud()
        val preferences = dataManager.localDataManager.appSharedPreferences

        // The app's last screen stops; the process reports it after its delay.
        screen.pause().stop()
        // Moves the main looper's clock on by one second, so the delayed background report is due
        // and runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A time above zero shows the app recorded when its cloud session was left open in the
        // background.
        assertTrue(idleUntil { preferences.closingSessionUpdateTime > 0 })

        screen.start().resume()
        assertTrue(idleUntil { cloud.requests.contains("POST api/V6/1/device/RT1234567/close-session") })
    }
}
