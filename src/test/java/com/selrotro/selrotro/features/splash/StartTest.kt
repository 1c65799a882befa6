package com.selrotro.selrotro.features.splash

import android.os.Looper
import app.injection.members.SignInFragment
import com.selrotro.selrotro.features.setup.SetupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.FakeAndroidKeyStore

@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = FakeAndroidKeyStore.install()
    }

    /** Runs the main looper until the activity asks for the next screen, or five seconds pass. */
    private fun nextScreen(activity: SplashActivity): Class<*>? {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return Class.forName(it.component!!.className) }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun withNoSavedSessionTheLauncherOpensTheLandingScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(SetupActivity::class.java, nextScreen(splash))

        val setup = Robolectric.buildActivity(SetupActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(setup.supportFragmentManager.findFragmentById(android.R.id.content) is SignInFragment)
    }
}
