/*
 * Covers sign-up from a cold start, beginning as a new user does. The splash screen starts
 * SetupActivity, and that activity is built from the intent the splash sent. Tapping the title
 * then opens the sign-up form. One test registers, checks the pending state, then reopens the app
 * through the confirmation link with the cloud's token. It expects the membership-confirmed
 * screen, a verified account and no pending registration. The other tests cover a taken email and
 * local checks of the name and password that send no registration request.
 */
package com.selrotro.selrotro.features.setup.signup

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cloud.CloudStandIn
import com.selrotro.selrotro.R
import android.content.Intent
import android.net.Uri
import app.setup.membership.MembershipConfirmedFragment
import app.setup.view.SetupFragment
import com.selrotro.selrotro.features.setup.SetupActivity
import com.selrotro.selrotro.features.splash.SplashActivity
import keystore.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class SignupTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = FakeAndroidKeyStore.install()
    }

    private val cloud = CloudStandIn()
    private lateinit var setup: SetupActivity

    /** Opens the app as a new user does (the launcher loads the countries) and taps "Sign up". */
    @Before
    fun openSignupForm() {
        cloud.start()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // peekNextStartedActivity leaves the intent queued; nextStartedActivity then takes it to
        // build SetupActivity with the same extras.
        assertTrue(idleUntil { shadowOf(splash).peekNextStartedActivity() != null })
        setup = Robolectric.buildActivity(SetupActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The title label's click opens the sign-up fragment, checked by the assertion below.
        setup.findViewById<View>(R.id.title_label)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(setup.supportFragmentManager.findFragmentById(android.R.id.content) is SignupFragment)
    }

    @After
    fun stopCloud() = cloud.stop()

    private fun message() = setup.findViewById<TextView>(R.id.signup_message)!!.text.toString()

    private fun signUp(name: String, email: String, password: String) {
        setup.findViewById<EditText>(R.id.signup_full_name)!!.setText(name)
        setup.findViewById<EditText>(R.id.signup_email)!!.setText(email)
        setup.findViewById<EditText>(R.id.signup_password)!!.setText(password)
        setup.findViewById<View>(R.id.signup_button)!!.performClick()
    }

    @Test
    fun aNewUserRegistersAndConfirmsTheEmailFromTheLink() {
        signUp("Ada Lovelace", "ada@example.com", "Secret#12")

        assertTrue(idleUntil { setup.supportFragmentManager.findFragmentById(android.R.id.content) is SetupFragment })
        // The confirmation screen's text must end with the address just registered.
        assertTrue(setup.findViewById<TextView>(R.id.id_7f0a01af)!!.text.endsWith("ada@example.com"))
        val session = setup.dataManager.localDataManager
        // The full name is stored split in two: "Ada Lovelace" becomes first name "Ada" and last
        // name "Lovelace".
        assertEquals("Ada" to "Lovelace", session.account.firstName to session.account.lastName)
        assertTrue(session.pendingRegistration)

        // The link in the confirmation e-mail opens the app with its token.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://selrotro.example/confirm?token=" + cloud.account("ada@example.com").confirmationToken))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        assertTrue(idleUntil { shadowOf(splash).peekNextStartedActivity() != null })
        val confirming = Robolectric.buildActivity(SetupActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()

        assertTrue(idleUntil { confirming.supportFragmentManager.findFragmentById(android.R.id.content) is MembershipConfirmedFragment })
        assertTrue(cloud.account("ada@example.com").verified)
        // session is the object read before the link was opened, so the same stored state must now
        // show the registration as no longer pending.
        assertFalse(session.pendingRegistration)
    }

    @Test
    fun anEmailThatIsTakenIsReported() {
        cloud.addAccount("ada@example.com", "secret1")
        signUp("Ada Lovelace", "ada@example.com", "Secret#12")

        assertTrue(idleUntil { message() == setup.getString(R.string.signup_user_exists) })
    }

    @Test
    fun aSingleNameIsRefusedAndThePasswordRulesFollowTheTyping() {
        // "Ada" has no last name and is refused; "secret" is checked against the password rules as
        // typed.
        signUp("Ada", "ada@example.com", "secret")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(setup.getString(R.string.signup_invalid_name), setup.findViewById<EditText>(R.id.signup_full_name)!!.error)
        val rules = setup.findViewById<TextView>(R.id.signup_requirements)!!.text.lines()
        // The rules text has five lines. With "secret", only the second line starts with a tick
        // mark and the other four do not.
        assertEquals(listOf(false, true, false, false, false), rules.map { it.startsWith("✓") })
        // Neither refusal may reach the cloud: no recorded request ends in "registration".
        assertFalse(cloud.requests.any { it.endsWith("registration") })
    }
}
