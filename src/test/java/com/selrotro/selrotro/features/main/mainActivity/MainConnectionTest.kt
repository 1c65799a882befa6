package com.selrotro.selrotro.features.main.mainActivity

import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import cloud.CloudStandIn
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleService
import com.selrotro.selrotro.features.setup.SetupActivity
import com.selrotro.selrotro.features.splash.SplashActivity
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
        // Binding BleService hands over its binder, as Android does.
        val service = Robolectric.setupService(BleService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, BleService::class.java), service.onBind(Intent()))
    }

    @After
    fun stopCloud() = cloud.stop()

    /** Signs a user with one robot in through the launcher, which opens the main screen. */
    private fun signIn() {
        val account = cloud.addAccount("ada@example.com", "secret1")
        account.robots.add(CloudStandIn.Robot("RT1234567", "Front lawn", 5))
        val dataManager = Robolectric.buildActivity(SetupActivity::class.java).create().get().dataManager
        dataManager.localDataManager.account.token = cloud.openSession(account)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(idleUntil { shadowOf(splash).nextStartedActivity?.component?.className == MainActivity::class.java.name })
    }

    @Test
    fun withBluetoothOffTheMainScreenReportsTheRobotUnreachable() {
        shadowOf(adapter).setEnabled(false)
        signIn()
        Robolectric.buildActivity(MainActivity::class.java).setup()

        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text
        assertEquals(app.getString(R.string.explain_not_connected), message.toString())
    }

    @Test
    fun withBluetoothOnTheMainScreenScansForTheSelectedRobot() {
        shadowOf(adapter).setEnabled(true)
        signIn()
        Robolectric.buildActivity(MainActivity::class.java).setup()

        assertTrue(idleUntil { shadowOf(adapter.bluetoothLeScanner).scanCallbacks.isNotEmpty() })
    }
}
