package com.selrotro.selrotro.features.main.dashboard

import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckBoxRowBinding
import app.ui.binding.ItemHeaderBinding
import app.ui.binding.LabeledImageBinding
import injection.SignalKind
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.selrotro.selrotro.data.remote.fcm.MyFirebaseMessagingService
import geofenceui.GeofenceFragment
import managezones.ManageZonesScreen
import com.selrotro.selrotro.features.main.addZone.AddZoneFragment
import app.learn.ui.AreaZoneFragment
import app.learn.ui.LearnDistanceStartFragment
import com.selrotro.selrotro.features.main.learnDistance.LearnDistanceActivity
import com.selrotro.selrotro.features.main.learnDistance.LearnDistanceViewModel
import com.selrotro.selrotro.features.main.learnDistance.model.LearnDistanceDialog
import com.selrotro.selrotro.features.main.learnDistance.model.LearnDistanceDialogModel
import androidx.lifecycle.ViewModelProvider
import app.updates.NoUpdatesFragment
import result.ResultScreen
import com.selrotro.selrotro.features.main.softwareupdate.versionupdate.updateavailable.UpdateAvailableDialogFragment
import com.selrotro.selrotro.features.main.softwareupdate.tasks.steps.SoftwareUpdateStepsFragment
import app.ui.softwareupdate.SoftwareUpdateCompleteFragment
import app.bricked.BrickedFragment
import com.selrotro.selrotro.features.main.softwareupdate.tasks.BurningFileService
import antitheft.AntiTheftFragment
import app.network.RobotCommandSender
import com.selrotro.selrotro.features.main.rkPinCode.authentication.PinCodeAuthFragment
import com.selrotro.selrotro.features.main.rkPinCode.reset.PinCodeResetFragment
import app.ui.home.HomeCardFragment
import barcodescan.BarcodeScanFragment
import unitsettings.UnitSettingsFragment
import appsettings.AppSettingsScreen
import com.google.gson.JsonObject
import io.reactivex.plugins.RxJavaPlugins
import lawnappsettings.LawnAppSettingsScreen
import notificationssettings.NotificationsSettingsScreen
import languagesettings.LanguageSettingsScreen
import cloud.CloudStandIn
import app.data.DataManager
import com.selrotro.selrotro.features.main.ots.OtsActivity
import com.selrotro.selrotro.features.main.ots.model.OtsDialogModel
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import com.selrotro.selrotro.features.main.wifi.WifiActivity
import com.selrotro.selrotro.features.setup.SetupActivity
import keystore.FakeAndroidKeyStore
import changename.ChangeNameFragment
import com.selrotro.selrotro.features.main.contactUs.ContactUsFragment
import com.selrotro.selrotro.features.main.profile.ProfileFragment
import com.selrotro.selrotro.features.main.info.mowerName.MowerNameFragment
import history.HistoryScreen
import menuui.MenuFragment
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.connectOverTheCloud
import testsupport.idleUntil
import testsupport.signInWithOneRobot
import testsupport.startProcessAsAndroidDoes

/** The dashboard over the cloud link (the JVM's TLS, which trusts the broker stand-in, as MqttTest). */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = FakeAndroidKeyStore.install()
    }

    private val cloud = CloudStandIn()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startCloud() {
        cloud.start()
        startProcessAsAndroidDoes()
        // Bluetooth is off for every test. The one test that needs it switches it back on before
        // opening the main screen.
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(false)
    }

    /**
     * Stays null until mainScreen() runs. Helpers that use screen!! must therefore be called after
     * it.
     */
    private var screen: ActivityController<MainActivity>? = null

    /** The main screen stops, as it does when the user leaves, so the process is in the background for later tests. */
    @After
    fun stopCloud() {
        screen?.pause()?.stop()?.destroy()
        cloud.stop()
    }

    /** A signed-in user's main screen, its dashboard, on the cloud link. */
    private fun dashboardOverTheCloud(): AppModule {
        val dataManager = signInWithOneRobot(cloud)
        // The dashboard is taken before the link comes up, so the test holds it while
        // connectOverTheCloud runs.
        val dashboard = dashboardOf(mainScreen())
        connectOverTheCloud(dataManager, "RT1234567")
        return dashboard
    }

    /**
     * The label is read again on each call, so idleUntil can poll it until the status it waits for
     * appears.
     */
    private fun label(dashboard: AppModule) = dashboard.binding.statusLabel.text.toString()

    /** The signed-in user's main screen (its "not connected" dialog closed). */
    private fun mainScreen(): MainActivity {
        // Stores the controller for @After and for the tests that later reach the activity through
        // screen!!.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { screen = it }.get()
        // If no dialog has been shown, the safe call leaves nothing to dismiss.
        ShadowDialog.getLatestDialog()?.dismiss()
        return activity
    }

    /** The screen a tap opens on the main screen, once its view is up. */
    private fun <T : Fragment> opened(activity: MainActivity, screenClass: Class<T>, tap: () -> Unit): T {
        // The tap runs first. If a fragment with that tag already has a view, the wait ends at
        // once and that instance is returned.
        tap()
        // Screens are found by a tag equal to their class's simple name, so this helper only works
        // for screens added under that tag.
        assertTrue(idleUntil { activity.supportFragmentManager.findFragmentByTag(screenClass.simpleName)?.view != null })
        // The cast throws if the fragment under that tag is of another class.
        return screenClass.cast(activity.supportFragmentManager.findFragmentByTag(screenClass.simpleName))!!
    }

    /**
     * The cast fails once another screen has replaced the dashboard in the content container.
     */
    private fun dashboardOf(activity: MainActivity) = activity.supportFragmentManager.findFragmentById(android.R.id.content) as AppModule

    @Test
    fun theDashboardShowsTheRobotDockedAndMowNowStartsItStopStopsIt() {
        val dashboard = dashboardOverTheCloud()
        val robot = cloud.account("ada@example.com").robots[0]
        // The current label is passed as the failure message, so a failed wait shows which status
        // was shown instead.
        assertTrue(label(dashboard), idleUntil { label(dashboard) == app.getString(R.string.docked) })

        dashboard.binding.actionButton.performClick()
        assertTrue(idleUntil { robot.mowingZone != null })
        assertTrue(label(dashboard), idleUntil { label(dashboard) == app.getString(R.string.automatic_operation) })
        assertEquals(app.getString(R.string.dashboard_stop), dashboard.binding.actionButton.text.toString())

        dashboard.binding.actionButton.performClick()
        assertTrue(idleUntil { robot.mowingZone == null && label(dashboard) == app.getString(R.string.docked) })

        // The weekly schedule's toggle turns it on at the robot.
        dashboard.binding.schedulerToggle.performClick()
        assertTrue(idleUntil { robot.weeklyEnabled })
    }

    @Test
    fun aRobotOutOfBluetoothsReachIsReachedOverTheCloudAndShownAsTheCloudReportsIt() {
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        // The robot starts with zone 0 recorded, so the cloud reports it mowing, and the dashboard
        // label below expects automatic operation.
        val dataManager = signInWithOneRobot(cloud, CloudStandIn.Robot("RT1234567", "Front lawn", 5).apply { mowingZone = 0 })
        val dashboard = dashboardOf(mainScreen())
        // No robot answers the scan: after the Bluetooth check the main screen switches to the cloud on its own.
        assertTrue(label(dashboard), idleUntil(90) { label(dashboard) == app.getString(R.string.automatic_operation) })
        // The label alone could not show how the status arrived; this confirms the IoT link is up.
        assertTrue(dataManager.remoteDataManager.robotNetworkManager.isIotConnected)
    }

    @Test
    fun aRobotTheCloudReportsDisconnectedIsShownOutOfRange() {
        dashboardOverTheCloud()
        // The broker publishes this message on the robot's topic, and the app is expected to
        // answer it with the out-of-range dialog.
        cloud.broker.publish("RT1234567", """{"type":901,"source":2,"deviceId":"RT1234567"}""")
        // Returns null while no dialog is showing, so the wait polls until the right message text
        // appears.
        val message = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        assertTrue(idleUntil { message() == app.getString(R.string.common_popup_settings_out_of_range_description) })
    }

    @Test
    fun mowNowThatTheCloudRefusesIsReportedAndTheRobotStaysDocked() {
        val dashboard = dashboardOverTheCloud()
        val robot = cloud.account("ada@example.com").robots.removeAt(0)

        dashboard.binding.actionButton.performClick()
        // The client reports the failed command with its default fallback string (0x7f130749).
        assertTrue(idleUntil { ShadowToast.showedToast(app.getString(R.string.s_7f130749)) })
        assertNull(robot.mowingZone)
        // The button still offers Mow now, so the refused command left the dashboard's state
        // unchanged.
        assertEquals(app.getString(R.string.dashboard_mow_now), dashboard.binding.actionButton.text.toString())
    }

    @Test
    fun theMenuLogsOutTakingThePushTokenOffTheRobotAndReturnsToTheLandingScreen() {
        val dataManager = signInWithOneRobot(cloud)
        val account = cloud.account("ada@example.com")
        account.notificationTokens.add("phone-token")
        // The same token is held by the app and by the account, so logging out must take it off
        // the account.
        dataManager.localDataManager.encryptedStore.firebaseToken = "phone-token"
        val activity = mainScreen()
        val menu = opened(activity, MenuFragment::class.java) { dashboardOf(activity).binding.menuButton.performClick() }

        // On this menu the value label is the entry that logs out.
        menu.binding.valueLabel.performClick()
        // The landing screen is started and the main screen finishes at once; removing the token
        // at the cloud comes afterwards, so that is waited for.
        assertEquals(SetupActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertTrue(idleUntil { account.notificationTokens.isEmpty() })
        // The session token is cleared locally as well.
        assertNull(dataManager.localDataManager.account.token)
    }

    @Test
    fun theMenusProfileChangesTheFullNameAndRefusesASingleName() {
        val dataManager = signInWithOneRobot(cloud)
        val activity = mainScreen()
        val profile = profile(activity)
        val nameScreen = opened(activity, ChangeNameFragment::class.java) { profile.findViewById<View>(R.id.profile_full_name).performClick() }

        nameScreen.binding.fullName.setText("Ada")
        nameScreen.binding.saveButton.performClick()
        // A single word is refused on the phone with an error on the field. The next check
        // confirms no update-name request was sent.
        assertEquals(app.getString(R.string.change_name_invalid), nameScreen.binding.fullName.error.toString())
        assertTrue(cloud.requests.none { it.endsWith("customer/update-name") })

        nameScreen.binding.fullName.setText("Ada Lovelace")
        nameScreen.binding.saveButton.performClick()
        assertTrue(idleUntil { cloud.account("ada@example.com").fullName == "Ada Lovelace" })
        // Once the cloud accepts, the local details are filled in as separate first and last
        // names.
        assertTrue(idleUntil { dataManager.localDataManager.accountDetails.lastName == "Lovelace" })
        assertEquals("Ada", dataManager.localDataManager.accountDetails.firstName)

        // Words a tab apart pass the check, and the name is split at the tab.
        val again = opened(activity, ChangeNameFragment::class.java) { activity.findViewById<View>(R.id.profile_full_name).performClick() }
        // A tab between the words counts as the separator, both for the check and for the split.
        again.binding.fullName.setText("Grace\tHopper")
        again.binding.saveButton.performClick()
        assertTrue(idleUntil { dataManager.localDataManager.accountDetails.lastName == "Hopper" })
        assertEquals("Grace", dataManager.localDataManager.accountDetails.firstName)
    }

    /** The profile screen, from the menu. */
    private fun profile(activity: MainActivity): View {
        val menu = opened(activity, MenuFragment::class.java) { dashboardOf(activity).binding.menuButton.performClick() }
        return opened(activity, ProfileFragment::class.java) { menu.binding.primaryLabel.performClick() }.requireView()
    }

    @Test
    fun theProfileChangesThePasswordAndRefusesAWrongCurrentOne() {
        signInWithOneRobot(cloud)
        val profile = profile(mainScreen())
        assertEquals("ada@example.com", profile.findViewById<TextView>(R.id.profile_email).text.toString())
        val current = profile.findViewById<EditText>(R.id.profile_current_password)

        current.setText("wrong")
        profile.findViewById<EditText>(R.id.profile_new_password).setText("n3w-Secret")
        profile.findViewById<View>(R.id.profile_change_password).performClick()
        assertTrue(idleUntil { current.error?.toString() == app.getString(R.string.profile_refused) })

        current.setText(cloud.account("ada@example.com").password)
        profile.findViewById<View>(R.id.profile_change_password).performClick()
        // Turned while the change runs: its answer no longer reaches the profile that is gone,
        // where it crashed the app.
        val crashes = mutableListOf<Throwable>()
        // RxJava sends errors it cannot deliver to this global handler. Collecting them here makes
        // a late answer's error visible to the test instead of thrown.
        RxJavaPlugins.setErrorHandler { crashes += it }
        // The activity is recreated while the password change is still in flight, so its answer
        // arrives after the profile it started from is gone.
        screen!!.recreate()
        assertTrue(idleUntil { cloud.account("ada@example.com").password == "n3w-Secret" })
        // The condition is never true, so this just idles for the whole bound and lets any late
        // answer arrive; its result is ignored.
        idleUntil(1) { false }
        // The handler is global, so it is reset before the assertion, leaving later tests with the
        // default behaviour.
        RxJavaPlugins.setErrorHandler(null)
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun deletingTheAccountRemovesItAtTheCloudAndReturnsToTheLandingScreen() {
        val dataManager = signInWithOneRobot(cloud)
        val activity = mainScreen()
        profile(activity).findViewById<View>(R.id.profile_delete_account).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(idleUntil { !cloud.hasAccount("ada@example.com") })
        assertTrue(idleUntil { activity.isFinishing })
        assertEquals(SetupActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(dataManager.localDataManager.account.token)
    }

    @Test
    fun contactUsSendsTheMessageToSupportWithTheLogAttached() {
        signInWithOneRobot(cloud)
        val activity = mainScreen()
        val menu = opened(activity, MenuFragment::class.java) { dashboardOf(activity).binding.menuButton.performClick() }
        // The entry shows only for a robot that reports smart lawn, which only a Bluetooth status
        // reply no builder can request tells; so it stays hidden and the screen opens as it would.
        assertEquals(View.GONE, menu.binding.infoLabel.visibility)
        val contact = opened(activity, ContactUsFragment::class.java) {
            // The hidden menu entry cannot be tapped, so the screen is put in place directly.
            activity.replaceFragment(ContactUsFragment::class.java, true) }.requireView()
        assertEquals(app.getString(R.string.contact_us_support_other), contact.findViewById<TextView>(R.id.contact_us_support).text.toString())

        contact.findViewById<EditText>(R.id.contact_us_email).setText("ada@example.com")
        contact.findViewById<EditText>(R.id.contact_us_subject).setText("Blades")
        contact.findViewById<EditText>(R.id.contact_us_message).setText("The blades stop.")
        contact.findViewById<View>(R.id.contact_us_send).performClick()

        // The help desk's ticket first, then the e-mail that names it, with the log file.
        val messages = cloud.account("ada@example.com").supportMessages
        // Sending first creates a ticket and then the support message, so waiting for the message
        // also covers the ticket.
        assertTrue(idleUntil { messages.isNotEmpty() })
        assertEquals("Blades", cloud.tickets.single().get("subject").asString)
        val message = messages.single()
        assertEquals("Blades", message["Subject"])
        assertEquals("ada@example.com", message["Email"])
        assertTrue(message["Message"]!!, message["Message"]!!.endsWith("Ticket id: 1\nMessage:\nThe blades stop."))
        // The "text" entry carries the attached log, which must not be empty.
        assertTrue(message.getValue("text").isNotEmpty())
    }

    @Test
    fun appSettingsSwitchTheUnitsAndStoreAnotherLanguageForTheNextStart() {
        signInWithOneRobot(cloud)
        val activity = mainScreen()
        val menu = opened(activity, MenuFragment::class.java) { dashboardOf(activity).binding.menuButton.performClick() }
        val settings = opened(activity, AppSettingsScreen::class.java) { menu.binding.secondaryLabel.performClick() }.requireView()
        val units = settings.findViewById<TextView>(R.id.app_settings_units)
        assertEquals(app.getString(R.string.app_settings_units, app.getString(R.string.metric)), units.text.toString())
        // One tap switches from metric to US standard units, and the label updates at once.
        units.performClick()
        assertEquals(app.getString(R.string.app_settings_units, app.getString(R.string.system_settings_units_US_standard)), units.text.toString())

        // The languages the launcher stored, English in use; Deutsch chosen is what App hands Lokalise at the next start.
        val languages = opened(activity, LanguageSettingsScreen::class.java) { settings.findViewById<View>(R.id.app_settings_language).performClick() }
        val list = languages.requireView().findViewById<RecyclerView>(R.id.language_settings_list)
        // Each call waits until the list shows three rows and then picks the one with the given
        // label. single() fails if the name is missing or appears twice.
        val row = { name: String ->
            assertTrue(idleUntil { list.childCount == 3 })
            (0 until list.childCount).map { CheckBoxRowBinding.bind(list.getChildAt(it)) }.single { it.label.text.toString() == name }
        }
        assertTrue(row("English").checkBox.isChecked)
        row("Deutsch").root.performClick()
        // The choice is stored as "de" straight away, with no waiting, for the next start.
        assertEquals("de", app.getSharedPreferences("selrotro", Context.MODE_PRIVATE).getString("users_lang_id", null))
        assertTrue(idleUntil { row("Deutsch").checkBox.isChecked })
    }

    @Test
    fun lawnAndMowerSettingsShowTheRobotsSettingsAndChangeThemAtTheRobot() {
        val dashboard = dashboardOverTheCloud()
        val robot = cloud.account("ada@example.com").robots[0]
        // Added before the settings screen opens, so the switch's state has to come from what the
        // robot reports.
        robot.settings.add("childLock", JsonObject().apply { addProperty("enable", true) })
        val settings = lawnAndMowerSettings(dashboard)
        val childLock = settings.findViewById<CompoundButton>(R.id.lawn_settings_child_lock)
        val sounds = settings.findViewById<CompoundButton>(R.id.lawn_settings_sounds)
        assertTrue(idleUntil { childLock.isChecked })
        // The robot has no audio setting yet, so the sounds switch starts off.
        assertFalse(sounds.isChecked)

        sounds.performClick()
        assertTrue(idleUntil { robot.settings.get("audioOn")?.asBoolean == true })
        childLock.performClick()
        assertTrue(idleUntil { !robot.settings.getAsJsonObject("childLock").get("enable").asBoolean })
        // The screen follows the robot's later report: both switches end up in their new states.
        assertTrue(idleUntil { sounds.isChecked && !childLock.isChecked })
    }

    /** The set-up wizard the main screen opens once the cloud reports the robot's set-up not complete. */
    private fun setUpWizard(): Pair<DataManager, OtsActivity> {
        val robot = CloudStandIn.Robot("RT1234567", "Front lawn", 5).apply { setupComplete = false }
        val dataManager = signInWithOneRobot(cloud, robot)
        val activity = mainScreen()
        connectOverTheCloud(dataManager, robot.serialNumber)
        // Asking for user messages after the link is up fetches what the cloud knows, including
        // the set-up state.
        dataManager.remoteDataManager.robotNetworkManager.currentCommunication!!.getUserMessages()
        var started: android.content.Intent? = null
        // Shadow's nextStartedActivity removes the intent from its queue, so the first one found
        // is kept in started.
        assertTrue(idleUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null })
        assertEquals(OtsActivity::class.java.name, started!!.component!!.className)
        // The wizard is built from that same intent, so it starts with the extras the main screen
        // gave it.
        return dataManager to Robolectric.buildActivity(OtsActivity::class.java, started).setup().get()
    }

    private fun OtsActivity.step() = findViewById<TextView>(R.id.ots_step).text.toString()

    private fun OtsActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        // Idling after the click lets the step change run before the step label is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun otsDialog(model: OtsDialogModel) = (ShadowDialog.getLatestDialog() as AlertDialog).also {
        assertTrue(it.isShowing)
        // The dialog text must be the array entry at the model's ordinal, so that array has to
        // follow the order of OtsDialogModel's values.
        assertEquals(app.resources.getStringArray(R.array.ots_dialogs)[model.ordinal], it.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aRobotWhoseSetUpIsNotCompleteOpensTheSetUpWizardWhoseStepsMoveAsItsRulesSay() {
        val (dataManager, wizard) = setUpWizard()
        assertEquals("WELCOME", wizard.step())

        // No report of the robot's battery has come: Next asks for it and stays.
        wizard.tap(R.id.ots_next)
        otsDialog(OtsDialogModel.Battery)
        assertEquals("WELCOME", wizard.step())
        // Reported in its base and charged: Next starts the wire test's step, Skip passes it.
        dataManager.localDataManager.robotModel.oneTimeSetup.apply { batteryState = 1; batteryDepartState = 1 }
        wizard.tap(R.id.ots_next)
        assertEquals("TEST_WIRE", wizard.step())
        wizard.tap(R.id.ots_skip)
        // Skip passes the wire test to the lawn type step without running it.
        assertEquals("LAWN_TYPE", wizard.step())
        wizard.tap(R.id.ots_lawn_main)
        wizard.tap(R.id.ots_next)
        assertEquals("MAIN_ZONE_SIZE", wizard.step())
        wizard.tap(R.id.ots_back)
        assertEquals("LAWN_TYPE", wizard.step())
        // Skip is hidden on the lawn type step, so that step can only be left with Next or Back.
        assertEquals(View.GONE, wizard.findViewById<View>(R.id.ots_skip).visibility)
    }

    @Test
    fun quittingTheSetUpWizardAsksFirstAndThenLeavesTheMainZoneSizeOnItsOwn() {
        val (_, wizard) = setUpWizard()
        wizard.tap(R.id.ots_skip)
        // The negative answer keeps the wizard open at the step where Skip was pressed.
        otsDialog(OtsDialogModel.QuitOts).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("WELCOME", wizard.step())
        wizard.tap(R.id.ots_skip)
        otsDialog(OtsDialogModel.QuitOts).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // After quitting, the wizard goes to the standalone main-zone-size step instead of
        // closing.
        assertEquals("MAIN_ZONE_SIZE_STANDALONE", wizard.step())
    }

    /** Lawn & mower settings, from the menu. */
    private fun lawnAndMowerSettings(dashboard: AppModule): View {
        // The menu's tertiary label opens the lawn and mower settings.
        val menu = opened(screen!!.get(), MenuFragment::class.java) { dashboard.binding.menuButton.performClick() }
        return opened(screen!!.get(), LawnAppSettingsScreen::class.java) { menu.binding.tertiaryLabel.performClick() }.requireView()
    }

    @Test
    fun theftProtectionSwitchesAntiTheftOnAndANewPinAfterTheAccountCheckReachesTheRobotUnlessItsCodeChangedMeanwhile() {
        val dashboard = dashboardOverTheCloud()
        val robot = cloud.account("ada@example.com").robots[0]
        val activity = screen!!.get()
        val theft = opened(activity, AntiTheftFragment::class.java) {
            lawnAndMowerSettings(dashboard).findViewById<View>(R.id.lawn_settings_theft).performClick() }.requireView()
        theft.findViewById<View>(R.id.anti_theft_enabled).performClick()
        assertTrue(idleUntil { robot.settings.getAsJsonObject("antiTheft")?.get("enable")?.asBoolean == true })

        // The account's password is checked by the cloud before a new PIN code is asked for.
        val auth = opened(activity, PinCodeAuthFragment::class.java) { theft.findViewById<View>(R.id.anti_theft_pin).performClick() }.requireView()
        // Fills in the check form with the account's e-mail and the given password, then presses
        // confirm.
        fun confirm(password: String) {
            auth.findViewById<EditText>(R.id.pin_auth_email).setText("ada@example.com")
            auth.findViewById<EditText>(R.id.pin_auth_password).setText(password)
            auth.findViewById<View>(R.id.pin_auth_confirm).performClick()
        }
        confirm("wrong1")
        assertTrue(idleUntil { auth.findViewById<TextView>(R.id.pin_auth_message).text.toString() == app.getString(R.string.pin_auth_wrong_password) })
        // The correct password makes the cloud accept, and the reset screen opens.
        val reset = opened(activity, PinCodeResetFragment::class.java) { confirm("secret1") }.requireView()
        val message = { reset.findViewById<TextView>(R.id.pin_reset_message).text.toString() }
        fun newPin(pin: String) {
            reset.findViewById<EditText>(R.id.pin_reset_code).setText(pin)
            reset.findViewById<View>(R.id.pin_reset_confirm).performClick()
        }

        // The robot takes the new code (encoded as the cloud carries it) and reports it.
        newPin("1234")
        assertTrue(idleUntil { message() == app.getString(R.string.pin_reset_success) })
        assertEquals(RobotCommandSender.encodeValue(1234).toString(), robot.settings.getAsJsonObject("antiTheft").get("code").asString)

        // A code changed elsewhere meanwhile is not the one the app replaces: the cloud refuses.
        robot.settings.getAsJsonObject("antiTheft").addProperty("code", RobotCommandSender.encodeValue(4321).toString())
        newPin("5678")
        assertTrue(idleUntil { message() == app.getString(R.string.pin_reset_failure) })
        // The refused change leaves the code that was set elsewhere in place.
        assertEquals(RobotCommandSender.encodeValue(4321).toString(), robot.settings.getAsJsonObject("antiTheft").get("code").asString)
    }

    @Test
    fun manageZonesShowsTheRobotsMainZoneAndItsIslandsSwitchedAtTheRobotAsItReportsThem() {
        val dashboard = dashboardOverTheCloud()
        val robot = cloud.account("ada@example.com").robots[0]
        val zones = opened(screen!!.get(), ManageZonesScreen::class.java) {
            lawnAndMowerSettings(dashboard).findViewById<View>(R.id.lawn_settings_zones).performClick() }.requireView().findViewById<ViewGroup>(R.id.zones_list)
        val main = { zones.getChildAt(0) }
        // The first row is the main zone; it shows up once the robot's report has filled the list.
        assertTrue(idleUntil { zones.childCount > 0 && main().findViewById<TextView>(R.id.zone_name).text.toString() == app.getString(R.string.rk_main_zone) })
        assertTrue(main().findViewById<CompoundButton>(R.id.zone_enabled).isChecked)
        assertFalse(main().findViewById<CompoundButton>(R.id.zone_islands).isChecked)

        main().findViewById<View>(R.id.zone_islands).performClick()
        // Read again on each call, so every wait sees the robot's current zone settings.
        val mainZone = { robot.settings.getAsJsonObject("zonesSettings").getAsJsonObject("mainZoneSettings") }
        assertTrue(idleUntil { mainZone().get("islands").asBoolean })
        // The robot's report shows the zone again, its islands followed.
        assertTrue(idleUntil { main().findViewById<CompoundButton>(R.id.zone_islands).isChecked })
        // Switching islands on leaves the main zone's area id at 1.
        assertEquals(1, mainZone().get("areaId").asInt)

        // The size, one of the robot's areas, and the separated zone, as the robot reports them.
        main().findViewById<View>(R.id.zone_size).performClick()
        val sizes = ShadowDialog.getLatestDialog() as AlertDialog
        // Choosing the second entry (index 1) of the sizes dialog sets the area id to 2.
        shadowOf(sizes.listView).performItemClick(1)
        assertTrue(idleUntil { mainZone().get("areaId").asInt == 2 })
        // The separated-zone switch sits outside the zone list, in the list's parent view.
        val separated = (zones.parent as View).findViewById<CompoundButton>(R.id.zones_separated)
        assertFalse(separated.isChecked)
        separated.performClick()
        assertTrue(idleUntil { robot.settings.get("separatedZoneOnOff")?.asBoolean == true })
        assertTrue(idleUntil { separated.isChecked })
    }

    @Test
    fun addingAZoneNamesTheRobotsFreeSubZoneWhoseDistanceIsThenLearned() {
        val dashboard = dashboardOverTheCloud()
        val zones = opened(screen!!.get(), ManageZonesScreen::class.java) {
            lawnAndMowerSettings(dashboard).findViewById<View>(R.id.lawn_settings_zones).performClick() }.requireView()
        // More than one row means the sub-zone is listed as well as the main zone.
        assertTrue(idleUntil { zones.findViewById<ViewGroup>(R.id.zones_list).childCount > 1 })
        val add = opened(screen!!.get(), AddZoneFragment::class.java) { zones.findViewById<View>(R.id.zones_add).performClick() }.requireView()
        // The new zone is offered under number 1, the number of the free sub-zone.
        assertEquals(app.getString(R.string.zones_zone, 1), add.findViewById<TextView>(R.id.add_zone_name).text.toString())
        add.findViewById<View>(R.id.add_zone_next).performClick()
        assertEquals(LearnDistanceActivity::class.java.name, shadowOf(screen!!.get()).nextStartedActivity.component!!.className)
    }

    /** The learn-distance flow, as the starting point of the robot's sub-zone on the zones screen starts it. */
    private fun learnDistanceFromASubZonesStartingPoint(): ActivityController<LearnDistanceActivity> {
        val dashboard = dashboardOverTheCloud()
        val zones = opened(screen!!.get(), ManageZonesScreen::class.java) {
            lawnAndMowerSettings(dashboard).findViewById<View>(R.id.lawn_settings_zones).performClick() }.requireView().findViewById<ViewGroup>(R.id.zones_list)
        assertTrue(idleUntil { zones.childCount > 1 })
        // The main zone's row has no starting-point control; the sub-zone in the second row has
        // one.
        assertEquals(View.GONE, zones.getChildAt(0).findViewById<View>(R.id.zone_starting_point).visibility)
        zones.getChildAt(1).findViewById<View>(R.id.zone_starting_point).performClick()
        val started = shadowOf(screen!!.get()).nextStartedActivity
        assertEquals(LearnDistanceActivity::class.java.name, started.component!!.className)
        // Built from the intent the zones screen started, so the flow receives the sub-zone's
        // extras.
        return Robolectric.buildActivity(LearnDistanceActivity::class.java, started).setup()
    }

    @Test
    fun aSubZonesStartingPointOpensTheLearnDistanceFlowFromItsChoiceToTheDistanceTypedByHand() {
        val learn = learnDistanceFromASubZonesStartingPoint().get()
        val shown = { learn.supportFragmentManager.findFragmentById(R.id.fragment_container) }
        val idle = { shadowOf(android.os.Looper.getMainLooper()).idle() }
        // Idling once attaches the flow's first screen before it is cast and tapped.
        idle()

        // "Do it for me" leads to the start of the learning, back to the choice again.
        (shown() as AreaZoneFragment).binding.buttonBar.primaryButton.performClick()
        idle()
        assertTrue(shown() is LearnDistanceStartFragment)
        // Back from the start of the learning returns to the choice screen, where the manual path
        // is then taken.
        learn.onBackPressedDispatcher.onBackPressed()
        idle()
        // "Manually": the distance typed is kept for the zone, and the flow closes.
        (shown() as AreaZoneFragment).binding.buttonBar.secondaryButton.performClick()
        idle()
        assertEquals(View.VISIBLE, learn.findViewById<View>(R.id.learn_step_input).visibility)
        // A typed distance of 12 is accepted, and the flow finishes without the robot learning it.
        learn.findViewById<EditText>(R.id.learn_step_input).setText("12")
        learn.findViewById<View>(R.id.learn_step_action).performClick()
        assertTrue(idleUntil { learn.isFinishing })
    }

    @Test
    fun theLearnDistanceDialogIsShownAgainWhenTheScreenTurns() {
        val learn = learnDistanceFromASubZonesStartingPoint()
        // The robot is back in its base, so the station dialog shows, as LearnDistanceEventHandler has it.
        ViewModelProvider(learn.get())[LearnDistanceViewModel::class.java].setDialogModel(LearnDistanceDialogModel.Station)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // recreate() destroys the activity and builds a new one, as a screen turn does.
        learn.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialogs = learn.get().supportFragmentManager.fragments.filterIsInstance<LearnDistanceDialog>()
        // Exactly one Station dialog must be there after the turn, neither lost nor shown twice.
        assertEquals(listOf(LearnDistanceDialogModel.Station), dialogs.map { it.learnDistanceDialogModel })
    }

    @Test
    fun anUpdateOnOfferIsDownloadedWhereTheBurnReadsItTheBurnStartsAndCancellingEndsItAsNotCompleted() {
        val dashboard = dashboardOverTheCloud()
        val activity = screen!!.get()
        val robot = cloud.account("ada@example.com").robots[0]
        robot.offeredSoftware = 412 to "Mows closer to the edge."
        // 600 bytes counting up, wrapping at toByte (values 0 to 127, then -128 upwards), so the
        // content check below can catch a shifted or cut file.
        robot.softwareImage = ByteArray(600) { it.toByte() }
        val offer = opened(activity, ResultScreen::class.java) {
            lawnAndMowerSettings(dashboard).findViewById<View>(R.id.lawn_settings_software_update).performClick() }.requireView()
        val steps = opened(activity, SoftwareUpdateStepsFragment::class.java) { offer.findViewById<View>(R.id.update_start).performClick() }.requireView()
        // The download is expected in the app's external files directory under this file name.
        val image = java.io.File(app.getExternalFilesDir(null), "FILE.bin")
        assertTrue(idleUntil { steps.findViewById<TextView>(R.id.update_step_title).text.toString() == app.getString(R.string.burning_robot) })
        assertTrue(image.readBytes().contentEquals(robot.softwareImage))
        // The stage recorded in preferences marks that the burn was reached. The next test starts
        // from this stage.
        assertEquals("reached_burning_process", app.getSharedPreferences("selrotro", Context.MODE_PRIVATE).getString("softwareUpdateStage", null))
        assertTrue(idleUntil { shadowOf(app).allStartedServices.any { it.component!!.className == BurningFileService::class.java.name } })

        val end = opened(activity, SoftwareUpdateCompleteFragment::class.java) { steps.findViewById<View>(R.id.update_step_cancel).performClick() }
        assertEquals(app.getString(R.string.update_failed), end.binding.subtitle.text.toString())
        // Cancelling resets the stage to not started and shows the failure text.
        assertEquals("not_started", app.getSharedPreferences("selrotro", Context.MODE_PRIVATE).getString("softwareUpdateStage", null))
    }

    @Test
    fun anUpdateCutOffInItsBurnShowsTheRobotBrickedAtTheNextConnectAndOkReturnsToTheDashboard() {
        val dataManager = signInWithOneRobot(cloud)
        // Preset as if an earlier update was cut off during its burn, before the main screen
        // opens.
        dataManager.localDataManager.preferences.setSoftwareUpdateStage("reached_burning_process")
        val activity = mainScreen()
        connectOverTheCloud(dataManager, "RT1234567")
        val bricked = opened(activity, BrickedFragment::class.java) {
            // Fetching user messages after connecting is what leads the app to open the bricked
            // screen.
            dataManager.remoteDataManager.robotNetworkManager.currentCommunication!!.getUserMessages() }
        // Tapping the bricked screen's title label returns to the dashboard.
        opened(activity, AppModule::class.java) { bricked.binding.titleLabel.performClick() }
    }

    @Test
    fun atConnectAnUpdateOnOfferIsAskedAboutAndGoingOnOpensItsFeatures() {
        val dataManager = signInWithOneRobot(cloud)
        cloud.account("ada@example.com").robots[0].offeredSoftware = 412 to "Mows closer to the edge."
        val activity = mainScreen()
        connectOverTheCloud(dataManager, "RT1234567")
        val ask = opened(activity, UpdateAvailableDialogFragment::class.java) {
            dataManager.remoteDataManager.robotNetworkManager.currentCommunication!!.getUserMessages() }
        // The offered version is shown as a decimal, "412.0".
        assertTrue(ask.binding.labelTwo.text.toString().contains("412.0"))
        opened(activity, ResultScreen::class.java) { ask.binding.labelOne.performClick() }
    }

    @Test
    fun theSoftwareUpdateCheckShowsNoUpdateOrTheNewVersionsReleaseNotes() {
        val dashboard = dashboardOverTheCloud()
        val activity = screen!!.get()
        val settings = lawnAndMowerSettings(dashboard)
        // Ends in Unit so the lambda fits opened()'s tap parameter.
        val check = { settings.findViewById<View>(R.id.lawn_settings_software_update).performClick(); Unit }
        opened(activity, NoUpdatesFragment::class.java, check)
        // Going back leaves the settings screen on top again, so the second check can be run from
        // the same view.
        activity.goBack()

        cloud.account("ada@example.com").robots[0].offeredSoftware = 412 to "Mows closer to the edge."
        val update = opened(activity, ResultScreen::class.java, check).requireView()
        assertEquals("Mows closer to the edge.", update.findViewById<TextView>(R.id.update_release_notes).text.toString())
    }

    @Test
    fun theGeofenceShowsWhereTheCloudLastSawTheRobotSavesItsBaseThereAndAnswersAnAlert() {
        val dashboard = dashboardOverTheCloud()
        val robot = cloud.account("ada@example.com").robots[0]
        // Latitude, longitude and the time the cloud last saw the robot there.
        robot.location = Triple(47.37, 8.54, "2026-12-17T06:00:00")
        // A geofence alert for the robot, as the push service delivers it.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "cloud")
            putString("NotificationMessage", """{"userMsgId":"6","body":"","title":"RT1234567","popup":false,"action":0,"AlarmStatus":"1"}""")
            putString("type", "geofence")
        }))
        val activity = screen!!.get()
        val theft = opened(activity, AntiTheftFragment::class.java) {
            lawnAndMowerSettings(dashboard).findViewById<View>(R.id.lawn_settings_theft).performClick() }.requireView()
        val geofence = opened(activity, GeofenceFragment::class.java) { theft.findViewById<View>(R.id.anti_theft_geofence).performClick() }
        // The address label shows the reported coordinates, formatted through the
        // geofence_position string.
        assertTrue(idleUntil { geofence.binding.addressLabel.text.toString() == app.getString(R.string.geofence_position, 47.37, 8.54) })

        // Switched on, its base at the robot, saved at the cloud.
        geofence.binding.enableSwitch.performClick()
        geofence.binding.secondaryButton.performClick()
        // Enable, set the base at the robot's position, then save: the cloud record appears only
        // after the save.
        geofence.binding.primaryButton.performClick()
        assertTrue(idleUntil { robot.geofence != null })
        assertTrue(robot.geofence!!.get("IsEnabled").asBoolean)
        // The saved base latitude equals the robot's reported latitude, within 1e-9.
        assertEquals(47.37, robot.geofence!!.get("BaseLatitude").asDouble, 1e-9)

        // The alert's banner answers with "I'm on it", and goes.
        assertEquals(View.VISIBLE, geofence.binding.geofenceBanner.visibility)
        geofence.binding.geofenceBanner.binding.titleLabel.performClick()
        assertTrue(idleUntil { robot.imOnIt == 1 && geofence.binding.geofenceBanner.visibility == View.GONE })
    }

    @Test
    fun lawnAndMowerSettingsWifiDiagnosesTheRobotsConnectionAsTheRobotReportsIt() {
        // Connection status 3 with network "Garden" and a reading of -61 is expected to be shown
        // as a working connection.
        val wifi = wifiDiagnosis(3)
        assertTrue(idleUntil { wifi.text(R.id.diagnose_network) == "Garden" })
        assertEquals("Signal strength: -61 dBm", wifi.text(R.id.diagnose_signal))
        assertEquals("Connection OK", wifi.text(R.id.diagnose_result))

        // Back leaves the flow, which was opened from the settings.
        wifi.get().onBackPressedDispatcher.onBackPressed()
        // Back finishes the Wi-Fi activity, since it was started from the settings.
        assertTrue(idleUntil { wifi.get().isFinishing })
        wifi.pause().stop().destroy()
    }

    @Test
    fun aRobotWhoseWifiIsOffIsDiagnosedOfflineSinceTheCloudLastHeardFromIt() {
        // Status 0 with a last-seen time is expected to be shown as Wi-Fi off.
        val wifi = wifiDiagnosis(0, lastSeen = "2026-12-16T10:30:00")
        // The time the cloud gives (UTC) is shown in the phone's time zone.
        val lastSeen = SimpleDateFormat("yyyy.MM.dd HH:mm", Locale.getDefault()).format(
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("Etc/UTC") }.parse("2026-12-16T10:30:00")!!)
        assertTrue(idleUntil { wifi.text(R.id.diagnose_result) == "The robot's Wi-Fi is off. Last connected $lastSeen" })
        assertEquals("None", wifi.text(R.id.diagnose_network))
        assertEquals("Not available", wifi.text(R.id.diagnose_signal))
        wifi.pause().stop().destroy()
    }

    /** Lawn & mower settings' Wi-Fi, opened on the robot's Wi-Fi report (its connection status). */
    private fun wifiDiagnosis(connectionStatus: Int, lastSeen: String? = null): ActivityController<WifiActivity> {
        val dashboard = dashboardOverTheCloud()
        val robot = cloud.account("ada@example.com").robots[0]
        // Set before the screen opens, so the diagnosis is built from these values.
        robot.lastSeen = lastSeen
        robot.wifiInfo.apply {
            addProperty("connectionStatus", connectionStatus)
            addProperty("rssi", -61)
            addProperty("networkName", "Garden")
        }
        lawnAndMowerSettings(dashboard).findViewById<View>(R.id.lawn_settings_wifi).performClick()
        // Built from the intent the settings started, so the flow opens in its diagnosis mode.
        return Robolectric.buildActivity(WifiActivity::class.java, shadowOf(screen!!.get()).nextStartedActivity).setup()
    }

    /**
     * A missing view yields the text "null" instead of throwing, so a wait keeps polling until the
     * view exists.
     */
    private fun ActivityController<WifiActivity>.text(id: Int) = get().findViewById<TextView>(id)?.text.toString()

    @Test
    fun notificationSettingsTurnTheftAlertsOffAtTheRobotAndAskForATestPush() {
        val dashboard = dashboardOverTheCloud()
        val robot = cloud.account("ada@example.com").robots[0]
        // The theft alert is on before the screen opens, so the switch's first state comes from
        // the robot.
        robot.settings.add("notificationSettings", JsonObject().apply { addProperty("theftNotification", true) })
        val settings = lawnAndMowerSettings(dashboard)
        val notifications = opened(screen!!.get(), NotificationsSettingsScreen::class.java) {
            settings.findViewById<View>(R.id.lawn_settings_notifications).performClick() }.requireView()
        val theft = notifications.findViewById<CompoundButton>(R.id.notifications_theft)
        assertTrue(idleUntil { theft.isChecked })

        theft.performClick()
        assertTrue(idleUntil { !robot.settings.getAsJsonObject("notificationSettings").get("theftNotification").asBoolean })
        notifications.findViewById<View>(R.id.notifications_test).performClick()
        assertTrue(idleUntil { robot.testPushes == 1 })
        assertTrue(idleUntil { !theft.isChecked })
    }

    @Test
    fun robotInfoShowsTheRobotsDetailsAndItsNameEntryRenamesTheMowerButNotToOneLetter() {
        val robot = CloudStandIn.Robot("RT1234567", "Front lawn", 5).apply {
            softwareVersion = 412
            // These two values are what the details list is expected to show later.
            wifiInfo.addProperty("rssi", -61)
        }
        val dataManager = signInWithOneRobot(cloud, robot)
        val activity = mainScreen()
        connectOverTheCloud(dataManager, "RT1234567")
        // Once the link is up, the connection flow fetches what the cloud knows of the robot.
        dataManager.remoteDataManager.robotNetworkManager.currentCommunication!!.getUserMessages()
        // Waits until the cloud's report has reached the local model before the details screen is
        // opened.
        assertTrue(idleUntil { dataManager.localDataManager.robotModel.wifiState.rssi == -61 })
        val details = opened(activity, SignalKind::class.java) { dashboardOf(activity).binding.robotInfoButton.performClick() }
        val list = details.requireView().findViewById<RecyclerView>(R.id.details_list)
        assertTrue(idleUntil { list.findViewHolderForAdapterPosition(2) != null })
        // The first two rows' values are the serial number and the software version.
        val values = (0..1).map { LabeledImageBinding.bind(list.findViewHolderForAdapterPosition(it)!!.itemView).labelGroupLabelTwo.text.toString() }
        assertEquals(listOf("RT1234567", "412"), values)
        // The Wi-Fi signal in bars, at the level in percent the platform gives the reading (Robolectric's: 100%).
        val signal = ItemHeaderBinding.bind(list.findViewHolderForAdapterPosition(2)!!.itemView).title
        assertTrue(signal.text.toString(), idleUntil { signal.text.toString() == "100%" })

        val nameScreen = opened(activity, MowerNameFragment::class.java) { details.requireView().findViewById<View>(R.id.details_name).performClick() }
        assertEquals("RT1234567", nameScreen.binding.serialNumber.text.toString())

        nameScreen.binding.name.setText("B")
        nameScreen.binding.saveButton.performClick()
        // A single letter is refused on the phone. The next check confirms no update-name request
        // was sent.
        assertEquals(app.getString(R.string.mower_name_too_short), nameScreen.binding.name.error.toString())
        assertTrue(cloud.requests.none { it.endsWith("RT1234567/update-name") })

        nameScreen.binding.name.setText("Back lawn")
        nameScreen.binding.saveButton.performClick()
        assertTrue(idleUntil { cloud.account("ada@example.com").robots[0].name == "Back lawn" })
        // The new name is stored locally once the cloud accepts it.
        assertTrue(idleUntil { dataManager.localDataManager.currentRobot.robotConfig.customName == "Back lawn" })
    }

    @Test
    fun theSchedulerShowsTheRobotsScheduleSavesADayOffAtTheRobotAndRestoresTheRecommendedOne() {
        val dataManager = signInWithOneRobot(cloud)
        val activity = mainScreen()
        connectOverTheCloud(dataManager, "RT1234567")
        // Once the link is up, the connection flow fetches what the cloud knows of the robot, its schedule too.
        dataManager.remoteDataManager.robotNetworkManager.currentCommunication!!.getUserMessages()
        // An end time of 17 × 60 = 1020 minutes is 17:00, the end of the hours shown below.
        assertTrue(idleUntil { dataManager.localDataManager.robotModel.weeklyProgram.active1To == 17 * 60 })

        val schedule = opened(activity, UnitSettingsFragment::class.java) { dashboardOf(activity).binding.schedulerButton.performClick() }.requireView()
        val days = listOf(R.id.schedule_day_1, R.id.schedule_day_2, R.id.schedule_day_3, R.id.schedule_day_4,
            R.id.schedule_day_5, R.id.schedule_day_6, R.id.schedule_day_7).map { schedule.findViewById<CompoundButton>(it) }
        assertEquals(CloudStandIn.RECOMMENDED_DAYS, days.map { it.isChecked })
        assertEquals("09:00–17:00", schedule.findViewById<TextView>(R.id.schedule_hours).text.toString())

        // Monday off, saved: the robot keeps it and reports its schedule, so nothing is left to save.
        val robot = cloud.account("ada@example.com").robots[0]
        val save = schedule.findViewById<View>(R.id.schedule_save)
        // Save stays disabled until the schedule on screen differs from the robot's.
        assertFalse(save.isEnabled)
        days[0].performClick()
        assertTrue(save.isEnabled)
        save.performClick()
        assertTrue(idleUntil { !robot.activeDays[0] })
        // Save is disabled again once the robot's report matches what was saved.
        assertTrue(idleUntil { !save.isEnabled })

        // The recommended schedule brings Monday back.
        schedule.findViewById<View>(R.id.schedule_recommended).performClick()
        // The recommended schedule is sent to the robot, which turns Monday back on there and on
        // screen.
        assertTrue(idleUntil { robot.activeDays[0] && days[0].isChecked })

        // The schedule switched on and saved, back shows it on in the dashboard too.
        schedule.findViewById<View>(R.id.schedule_enabled).performClick()
        save.performClick()
        assertTrue(idleUntil { robot.weeklyEnabled && !save.isEnabled })
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { dashboardOf(activity).view != null })
        // Back on the dashboard, its toggle reflects the schedule that was switched on and saved.
        assertTrue(dashboardOf(activity).binding.schedulerToggle.isChecked)
    }

    @Test
    fun addingARobotRefusesATextWithNoSerialNumberUnsentAndShowsTheCloudsRefusalOfAnUnknownRobot() {
        val dataManager = signInWithOneRobot(cloud, robot = null)
        val activity = mainScreen()
        val add = opened(activity, BarcodeScanFragment::class.java) {
            (activity.supportFragmentManager.findFragmentById(android.R.id.content) as HomeCardFragment).binding.card.performClick() }.requireView()
        val message = add.findViewById<TextView>(R.id.barcode_message)
        fun addRobot(text: String) {
            add.findViewById<EditText>(R.id.barcode_serial).setText(text)
            add.findViewById<View>(R.id.barcode_add).performClick()
        }

        // Text that holds no serial number is refused on the phone, and no link request is sent.
        addRobot("my robot")
        assertEquals(app.getString(R.string.barcode_invalid_serial), message.text.toString())
        assertTrue(cloud.requests.none { it.endsWith("/link-customer") })

        addRobot("RK999999999")
        assertTrue(idleUntil { message.text.toString() == "No robot has this serial number" })
        // The cloud's refusal of an unknown serial shows its own text, and no robot is stored.
        assertTrue(dataManager.localDataManager.robotsBySerial.isNullOrEmpty())
    }

    @Test
    fun theConnectionDialogAddsAndRemovesASavedCloudRobotAndConnectsToIt() {
        val dashboard = dashboardOverTheCloud()
        cloud.account("ada@example.com").robots.add(CloudStandIn.Robot("RT7654321", "Back lawn", 5))

        // Connected, a tap on the status opens the connection dialog: the cloud link is chosen.
        dashboard.binding.dashboardRobotStatus.performClick()
        val links = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 1 of the connection dialog chooses the cloud link; a new dialog then replaces this
        // one.
        links.listView.performItemClick(null, 1, 1)
        assertTrue(idleUntil { ShadowDialog.getLatestDialog() !== links && ShadowDialog.getLatestDialog().isShowing })

        // A typed robot is added to the saved robots, and removed again.
        val robotRow = { ShadowDialog.getLatestDialog().window!!.decorView.findViewById<TextView>(R.id.robotName) }
        fun typeAndPress(button: Int) {
            val savedRobots = ShadowDialog.getLatestDialog() as AlertDialog
            savedRobots.window!!.decorView.findFirst(EditText::class.java)!!.setText("RT7654321")
            savedRobots.getButton(button).performClick()
            // Each button closes the saved-robots dialog and opens a new one. Waiting for the new
            // one makes the next read see it.
            assertTrue(idleUntil { ShadowDialog.getLatestDialog() !== savedRobots })
        }
        typeAndPress(DialogInterface.BUTTON_POSITIVE)
        assertEquals("RT7654321", robotRow()!!.text.toString())
        typeAndPress(DialogInterface.BUTTON_NEGATIVE)
        assertNull(robotRow())

        // Added once more, a tap on it fetches its certificate and connects.
        typeAndPress(DialogInterface.BUTTON_POSITIVE)
        robotRow()!!.performClick()
        assertTrue(idleUntil { cloud.requests.any { it.endsWith("RT7654321/get-client-certificate-pfx") } })
    }

    @Test
    fun theHistoryShowsTheRobotsTwentyLatestOperationsNewestFirstWithoutTheDuplicateTheCloudReports() {
        val dashboard = dashboardOverTheCloud()
        // 22 days of mowing, oldest first, the last one reported twice.
        val days = (1..22).map { "2026-12-%02dT09:00:00".format(it) to 30 + it }
        cloud.account("ada@example.com").robots[0].operations.addAll(days + days.last())

        val history = opened(screen!!.get(), HistoryScreen::class.java) { dashboard.binding.historyButton.performClick() }
        val rows = { (0 until history.list.childCount).map { (history.list.getChildAt(it) as TextView).text.toString() } }
        // Newest first, cut to 20: from the 22nd operation back to the 3rd, with the duplicate
        // shown once.
        val expected = days.reversed().take(20).map { (start, minutes) -> app.getString(R.string.history_operation, start, minutes) }
        assertTrue(rows().toString(), idleUntil { rows() == expected })
    }

    /**
     * Depth-first search that checks the view itself before its children, returning the first
     * match in that order or null.
     */
    private fun <T : View> View.findFirst(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findFirst(type) }
        else -> null
    }

    @Test
    fun aMessageTheRobotReportsIsShownAndClearedWhenAcknowledged() {
        val dashboard = dashboardOverTheCloud()
        // Waits for a first status so the dashboard is running before the message is reported.
        assertTrue(idleUntil { label(dashboard).isNotEmpty() })
        cloud.reportUserMessage("RT1234567", 7)

        assertTrue(idleUntil { (dashboard.dialog as? AlertDialog)?.isShowing == true })
        val message = dashboard.dialog!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
        // The message text names the reported message's number, 7.
        assertEquals(app.getString(R.string.dashboard_user_message, 7), message)
        (dashboard.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(idleUntil { cloud.account("ada@example.com").robots[0].userMessage == 0 })
        assertTrue(idleUntil { dashboard.dialog?.isShowing == false })
    }
}
