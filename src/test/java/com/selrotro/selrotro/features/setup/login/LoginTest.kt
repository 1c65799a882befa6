package com.selrotro.selrotro.features.setup.login

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cloud.CloudStandIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import com.selrotro.selrotro.features.setup.forgotpassword.ForgotPasswordFragment
import com.selrotro.selrotro.features.setup.SetupActivity
import com.selrotro.selrotro.features.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import keystore.FakeAndroidKeyStore
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = FakeAndroidKeyStore.install()
    }

    private val cloud = CloudStandIn()
    /**
     * JUnit builds a new test instance per test, so each test starts with a fresh account and
     * robot list.
     */
    private val ada = cloud.addAccount("ada@example.com", "secret1")
    private lateinit var setup: SetupActivity

    @Before
    fun openLoginForm() {
        cloud.start()
        ada.robots.add(CloudStandIn.Robot("RT1234567", "Front lawn", 5))
        setup = Robolectric.buildActivity(SetupActivity::class.java).setup().get()
        idle()
        // The landing card's click opens the login fragment; the assertion stops the test early if
        // it does not.
        setup.findViewById<View>(R.id.card_view).performClick()
        idle()
        assertTrue(setup.supportFragmentManager.findFragmentById(android.R.id.content) is LoginFragment)
    }

    @After
    fun stopCloud() = cloud.stop()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun message() = setup.findViewById<TextView>(R.id.login_message).text.toString()

    /**
     * The click comes straight after the text is set, with no idling, so each caller waits for the
     * outcome itself.
     */
    private fun logIn(email: String, password: String) {
        setup.findViewById<EditText>(R.id.login_email).setText(email)
        setup.findViewById<EditText>(R.id.login_password).setText(password)
        setup.findViewById<View>(R.id.login_button).performClick()
    }

    @Test
    fun aUserSignsInAndLandsOnTheMainScreenWithAccountAndRobotsStored() {
        val session = setup.dataManager.localDataManager
        logIn("ada@example.com", "secret1")

        // nextStartedActivity removes the intent from the shadow's queue; the session fields are
        // read only after the main screen was started.
        assertTrue(idleUntil { shadowOf(setup).nextStartedActivity?.component?.className == MainActivity::class.java.name })
        assertEquals("ada@example.com", session.account.email)
        assertEquals(setOf("RT1234567"), session.robotsBySerial!!.keys)
        assertEquals("RT1234567", session.robot.robotConfig.serialNumber)
    }

    @Test
    fun aWrongPasswordShowsTheErrorAndStaysOnTheForm() {
        logIn("ada@example.com", "wrong-password")

        assertTrue(idleUntil { message() == setup.getString(R.string.generic_error_message) })
        assertNull(shadowOf(setup).nextStartedActivity)
        // A refused password must leave no token stored.
        assertNull(setup.dataManager.localDataManager.account.token)
    }

    @Test
    fun anEmptyEmailIsRefusedBeforeAnyRequest() {
        logIn("", "secret1")
        idle()

        assertEquals(setup.getString(R.string.login_invalid_email), setup.findViewById<EditText>(R.id.login_email).error)
        assertTrue(cloud.requests.isEmpty())
    }

    @Test
    fun anUnverifiedAccountOffersResendAndResendReachesTheCloud() {
        val account = cloud.addAccount("bob@example.com", "secret2", verified = false)
        logIn("bob@example.com", "secret2")
        assertTrue(idleUntil { message() == setup.getString(R.string.login_email_not_verified) })

        setup.findViewById<View>(R.id.login_resend_button).performClick()
        assertTrue(idleUntil { message() == setup.getString(R.string.a_verification_email_has_been_sent) })
        // A single confirmation mail is counted, the one sent by the resend.
        assertEquals(1, account.confirmationMails)
    }

    @Test
    fun aForgottenPasswordIsResetByEmailAndAnUnknownAddressIsReported() {
        setup.findViewById<View>(R.id.login_forgot_password).performClick()
        idle()
        assertTrue(setup.supportFragmentManager.findFragmentById(android.R.id.content) is ForgotPasswordFragment)
        val email = setup.findViewById<EditText>(R.id.forgot_password_email)
        val message = setup.findViewById<TextView>(R.id.forgot_password_message)

        // An unknown address comes first and must give the not-found text; the known address then
        // gives the sent text and exactly one reset mail.
        email.setText("nobody@example.com")
        setup.findViewById<View>(R.id.forgot_password_button).performClick()
        assertTrue(idleUntil { message.text == setup.getString(R.string.forgot_password_not_found) })

        email.setText("ada@example.com")
        setup.findViewById<View>(R.id.forgot_password_button).performClick()
        assertTrue(idleUntil { message.text == setup.getString(R.string.forgot_password_sent) })
        assertEquals(1, ada.passwordResetMails)
    }

    @Test
    fun anAccountWithSeveralRobotsPicksOneAndIsWarnedOfThoseTheAppCannotUse() {
        cloud.addAccount("bob@example.com", "secret2").robots.addAll(listOf(
            CloudStandIn.Robot("RT1000001", "Front lawn", 5), CloudStandIn.Robot("RT1000002", "Back lawn", 4),
            CloudStandIn.Robot("XX0000003", "Old mower", 1)))
        logIn("bob@example.com", "secret2")

        val items = { setup.findViewById<LinearLayout>(R.id.robot_list_items) }
        // Of three robots, two rows are expected: the type-1 robot is left out and named in the
        // incompatible text instead.
        assertTrue(idleUntil { items()?.childCount == 2 })
        assertTrue(setup.findViewById<TextView>(R.id.robot_list_incompatible).text.contains("XX0000003"))
        // Rows are tagged with their serial, so the back-lawn robot is picked directly.
        items()!!.findViewWithTag<View>("RT1000002").performClick()

        // The pick starts MainActivity at once, without idling. The choice is stored both in the
        // session's robot config and in the encrypted store.
        assertEquals(MainActivity::class.java.name, shadowOf(setup).nextStartedActivity.component!!.className)
        val session = setup.dataManager.localDataManager
        assertEquals("RT1000002", session.robot.robotConfig.serialNumber)
        assertEquals("RT1000002", session.encryptedStore.selectedSerialNumber)
    }

    /** Signs in with a privacy policy to accept and answers the terms dialog with the given button. */
    private fun answerTerms(button: Int) {
        // Clearing the flag makes sign-in stop at the privacy-policy dialog. Whichever button is
        // pressed, SplashActivity must start next.
        ada.policyAccepted = false
        logIn("ada@example.com", "secret1")
        assertTrue(idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Privacy policy", shadowOf(dialog).title)
        dialog.getButton(button).performClick()
        assertTrue(idleUntil { shadowOf(setup).nextStartedActivity?.component?.className == SplashActivity::class.java.name })
    }

    @Test
    fun aUserWhosePrivacyPolicyIsPendingAcceptsTheTermsAndIsSignedIn() {
        answerTerms(DialogInterface.BUTTON_POSITIVE)

        assertTrue(ada.policyAccepted)
        // Accepting without touching the box leaves the newsletter on, which implies the box
        // starts ticked. The stored token must be a live session for ada.
        assertTrue(ada.newsletter)
        assertTrue(cloud.isSession(setup.dataManager.localDataManager.account.token!!, ada))
    }

    @Test
    fun decliningTheTermsOpensNoSession() {
        answerTerms(DialogInterface.BUTTON_NEGATIVE)

        assertFalse(ada.policyAccepted)
        // Declining must leave the policy unaccepted and no token stored.
        assertNull(setup.dataManager.localDataManager.account.token)
    }

    @Test
    fun theNewsletterChoiceOnTheTermsIsReportedToAnalytics() {
        ada.policyAccepted = false
        logIn("ada@example.com", "secret1")
        assertTrue(idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true })
        val analytics = FirebaseAnalytics.getInstance(setup)
        // The event count is taken before the tick, so drop(before) keeps only the events the tick
        // logged.
        val before = analytics.loggedEvents.size

        // A depth-first search of the view tree returns the first CheckBox found, or null if there
        // is none; the !! then fails the test.
        fun View.checkBox(): CheckBox? = this as? CheckBox
            ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).checkBox() } }
        ShadowAlertDialog.getLatestAlertDialog().window!!.decorView.checkBox()!!.performClick()

        assertEquals(listOf("User_Action"), analytics.loggedEvents.drop(before))

        // The box, ticked at first, is now unticked: accepting leaves the newsletter off.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { ada.policyAccepted })
        assertFalse(ada.newsletter)
    }
}
