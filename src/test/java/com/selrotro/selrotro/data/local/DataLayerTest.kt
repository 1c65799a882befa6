/*
 * Builds RobotSession over the application's shared preferences and encrypted store. One test
 * checks that saved account and robot data come back in a second session built over the same
 * stores. The other checks that EventBus delivers posts on the main looper until the subscription
 * is disposed.
 */
package com.selrotro.selrotro.data.local

import android.content.Context
import android.os.Looper
import app.events.EventBus
import com.google.gson.Gson
import com.selrotro.selrotro.data.model.robotmodel.RobotState
import com.selrotro.selrotro.data.model.usermodel.AccountDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import keystore.FakeAndroidKeyStore

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = FakeAndroidKeyStore.install()
    }

    /** The session as AppModule builds it, over the stores the application keeps. */
    private fun newSession(): RobotSession {
        val context = RuntimeEnvironment.getApplication()
        val gson = Gson()
        return RobotSession(
            PreferencesStore(context.getSharedPreferences("selrotro", Context.MODE_PRIVATE), gson),
            EncryptedSharedPreferencesDataStore(gson, context),
            RobotState(), HashMap(), HashMap(), HashMap(), AccountDetails(), ConnectionState()
        )
    }

    @Test
    fun accountAndSelectedRobotSurviveARestart() {
        val session = newSession()
        session.user.token = "token-1"
        session.user.firstName = "Ada"
        session.persistAccount()
        // As sign-in does after fetching the account's robots: a fresh install has no robot map.
        session.robotsBySerial = HashMap()
        session.robot.robotConfig.serialNumber = "SN-42"
        session.registerRobot()
        // Marks SN-42 as the current robot, and the restarted session is expected to load that
        // robot's config.
        session.encryptedSharedPreferencesDataStore.currentSerialRobot = "SN-42"

        // A new session over the same stores, as after a restart, with nothing carried over in
        // memory from the first.
        val restarted = newSession()

        assertEquals("token-1", restarted.user.token)
        assertEquals("Ada", restarted.user.firstName)
        assertEquals("SN-42", restarted.robot.robotConfig.serialNumber)
        // The !! fails the test if no robot map was restored at all.
        assertTrue(restarted.robotsBySerial!!.containsKey("SN-42"))
    }

    @Test
    fun postedEventReachesItsListenerUntilTheSubscriptionIsDisposed() {
        val received = ArrayList<String>()
        EventBus.subscribe(this, String::class.java) { received.add(it) }
        EventBus.post("first")
        // Delivery goes through the main looper, so its queue is run before anything is checked.
        shadowOf(Looper.getMainLooper()).idle()

        // After disposal, "second" is posted but must not reach the list.
        EventBus.disposeSubscription(this, String::class.java)
        EventBus.post("second")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("first"), received)
    }
}
