package com.selrotro.selrotro.features.main.mainActivity

import android.bluetooth.BluetoothManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import cloud.CloudStandIn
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
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import com.selrotro.selrotro.R
import testsupport.connectOverTheCloud
import testsupport.idleUntil
import testsupport.signInWithOneRobot

@RunWith(RobolectricTestRunner::class)
class MainConnectionTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = FakeAndroidKeyStore.install()
    }

    private val cloud = CloudStandIn()
    private val app = RuntimeEnvironment.getApplication()
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    @Before
    fun startCloud() {
        cloud.start()
    }

    @After
    fun stopCloud() = cloud.stop()

    @Test
    fun withBluetoothOffTheMainScreenReportsTheRobotUnreachable() {
        shadowOf(adapter).setEnabled(false)
        signInWithOneRobot(cloud)
        Robolectric.buildActivity(MainActivity::class.java).setup()

        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text
        assertEquals(app.getString(R.string.explain_not_connected), message.toString())
    }

    /** Over the cloud link: the JVM's TLS, which trusts the broker stand-in. */
    @ConscryptMode(ConscryptMode.Mode.OFF)
    @Test
    fun overTheCloudARobotThatGoesOfflineIsShownOutOfRange() {
        shadowOf(adapter).setEnabled(false)
        val dataManager = signInWithOneRobot(cloud)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().dismiss()
        connectOverTheCloud(dataManager, "RT1234567")

        // The cloud reports the robot disconnected (901).
        cloud.broker.publish("RT1234567", """{"type":901,"source":2,"deviceId":"RT1234567"}""")
        val message = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        assertTrue(idleUntil { message() == app.getString(R.string.common_popup_settings_out_of_range_description) })
        screen.pause().stop().destroy()
    }

    @Test
    fun withBluetoothOnTheMainScreenScansForTheSelectedRobot() {
        shadowOf(adapter).setEnabled(true)
        signInWithOneRobot(cloud)
        Robolectric.buildActivity(MainActivity::class.java).setup()

        assertTrue(idleUntil { shadowOf(adapter.bluetoothLeScanner).scanCallbacks.isNotEmpty() })
    }
}
