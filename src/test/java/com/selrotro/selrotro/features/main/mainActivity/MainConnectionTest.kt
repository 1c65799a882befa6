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
import org.robolectric.shadows.ShadowDialog
import android.widget.TextView
import com.selrotro.selrotro.R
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
    /**
     * This adapter is the one MainActivity gets from the same application, so shadow changes made
     * here are what the screen sees.
     */
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    @Before
    fun startCloud() {
        cloud.start()
    }

    @After
    fun stopCloud() = cloud.stop()

    @Test
    fun withBluetoothOffTheMainScreenAsksForBluetooth() {
        // The adapter is disabled before the activity is built, so the screen finds Bluetooth off
        // on its first check.
        shadowOf(adapter).setEnabled(false)
        signInWithOneRobot(cloud)
        Robolectric.buildActivity(MainActivity::class.java).setup()

        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        // This reads the dialog's standard message view; the !! fails the test if the dialog has
        // no such view.
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text
        assertEquals(app.getString(R.string.connection_bluetooth_off), message.toString())
    }

    @Test
    fun withBluetoothOnTheMainScreenScansForTheSelectedRobot() {
        shadowOf(adapter).setEnabled(true)
        signInWithOneRobot(cloud)
        Robolectric.buildActivity(MainActivity::class.java).setup()

        // A scan counts as started once at least one callback is registered on the shadow LE
        // scanner; the test does not check the scan filter.
        assertTrue(idleUntil { shadowOf(adapter.bluetoothLeScanner).scanCallbacks.isNotEmpty() })
    }
}
