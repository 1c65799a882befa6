package com.selrotro.selrotro.features.splash

import android.content.Intent
import android.os.Looper
import android.view.View
import com.selrotro.selrotro.R
import app.data.DataManager
import app.injection.members.SignInFragment
import cloud.CloudStandIn
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import com.selrotro.selrotro.features.setup.SetupActivity
import com.selrotro.selrotro.features.setup.terms.TermsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import keystore.FakeAndroidKeyStore
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = FakeAndroidKeyStore.install()
    }

    private val cloud = CloudStandIn()

    @Before
    fun startCloud() {
        cloud.start()
    }

    @After
    fun stopCloud() = cloud.stop()

    /** The DataManager of this test's application, as the component hands it to its screens. */
    private fun appDataManager(): DataManager = Robolectric.buildActivity(SetupActivity::class.java).create().get().dataManager

    /** What the activity opens next, once the cloud has answered. */
    private fun nextIntent(activity: SplashActivity): Intent? {
        var next: Intent? = null
        // The lambda stores the intent it pops, and the boolean that idleUntil returns is ignored.
        // If nothing starts, null is returned.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next
    }

    /**
     * The started activity's class is loaded by name, so it can be compared with a class literal;
     * null means nothing was started.
     */
    private fun nextScreen(activity: SplashActivity) = nextIntent(activity)?.let { Class.forName(it.component!!.className) }

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun withNoSavedSessionTheLauncherOpensTheLandingScreen() {
        assertEquals(SetupActivity::class.java, nextScreen(launch()))

        val setup = Robolectric.buildActivity(SetupActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The landing screen is checked in a SetupActivity built without the launcher's intent.
        assertTrue(setup.supportFragmentManager.findFragmentById(android.R.id.content) is SignInFragment)

        // The landing screen's Google button starts Google's sign-in.
        setup.findViewById<View>(R.id.id_7f0a0205)!!.performClick()
        // The click must start the Google sign-in hub activity for a result.
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", shadowOf(setup).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun aSavedSessionIsRestoredFromTheCloudAndOpensTheMainScreen() {
        val account = cloud.addAccount("ada@example.com", "secret1")
        account.robots.add(CloudStandIn.Robot("RT1234567", "Front lawn", 5))
        val dataManager = appDataManager()
        // A live token is stored before launch, so the launcher can restore the account and robots
        // from the cloud.
        dataManager.localDataManager.account.token = cloud.openSession(account)

        assertEquals(MainActivity::class.java, nextScreen(launch()))
        assertEquals(setOf("RT1234567"), dataManager.localDataManager.robotsBySerial!!.keys)
        assertEquals("ada@example.com", dataManager.localDataManager.account.email)
    }

    @Test
    fun aPowerUsersSessionFetchesTheMainboardSerialBeforeOpeningTheMainScreen() {
        val account = cloud.addAccount("dealer@example.com", "secret1", powerUser = true)
        account.robots.add(CloudStandIn.Robot("RK7654321", "Demo mower", 4))
        val dataManager = appDataManager()
        dataManager.localDataManager.account.token = cloud.openSession(account)

        assertEquals(MainActivity::class.java, nextScreen(launch()))
        assertEquals("RK7654321", dataManager.localDataManager.mbsn)
        assertTrue(cloud.requests.contains("GET v2/mobile/GetMBSN"))
    }

    @Test
    fun aSessionTheCloudRefusesIsSignedOutAndOpensTheLandingScreen() {
        val dataManager = appDataManager()
        dataManager.localDataManager.account.token = "expired-token"

        assertEquals(SetupActivity::class.java, nextScreen(launch()))
        assertNull(dataManager.localDataManager.account.token)
    }

    @Test
    fun aSavedSessionWhosePrivacyPolicyIsPendingOpensTheTerms() {
        val account = cloud.addAccount("ada@example.com", "secret1")
        account.robots.add(CloudStandIn.Robot("RT1234567", "Front lawn", 5))
        account.policyAccepted = false
        // The session a private user's earlier sign-in saved.
        val saved = appDataManager().localDataManager.account
        saved.token = cloud.openSession(account)
        // The account is marked as not a power user, as an earlier private sign-in would leave it;
        // the launcher then routes to the terms screen.
        saved.isPowerUser = false

        val intent = nextIntent(launch())!!
        assertEquals(SetupActivity::class.java.name, intent.component!!.className)
        val setup = Robolectric.buildActivity(SetupActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(setup.supportFragmentManager.findFragmentById(android.R.id.content) is TermsFragment)
    }

    @Test
    fun termsWhosePolicyCannotBeLoadedEndTheirLoadingAndSaySo() {
        val account = cloud.addAccount("ada@example.com", "secret1")
        account.policyAccepted = false
        val saved = appDataManager().localDataManager.account
        saved.token = cloud.openSession(account)
        saved.isPowerUser = false
        val intent = nextIntent(launch())!!

        // The cloud stops after the launcher has chosen its route but before SetupActivity is
        // built, so loading the policy fails.
        cloud.stop()
        Robolectric.buildActivity(SetupActivity::class.java, intent).setup()
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == org.robolectric.RuntimeEnvironment.getApplication().getString(R.string.contact_us_no_internet) })
        // After the no-internet toast, no dialog may still be showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }
}
