package start

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cloud.CloudStandIn
import com.selrotro.selrotro.R
import keystore.FakeAndroidKeyStore
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import testsupport.bindBleServiceAsAndroidDoes
import testsupport.idleUntil
import testsupport.startProcessAsAndroidDoes

/**
 * The screens within a few touches of the start, on a phone of 360 by 740 dp: each is reached by a
 * touch on the spot where its control is laid out, and on each, every text and control that shows
 * is bigger than 0 px, on the screen (or in a view that scrolls) and not covered. It runs in the
 * sandbox of the other tests: one with Robolectric's native graphics would load the app's native
 * library a second time in the same JVM, which Java refuses.
 */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {

    /**
     * Installs FakeAndroidKeyStore once, before any test of the class runs.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = FakeAndroidKeyStore.install()
    }

    /**
     * A view with no id is named by its class, so failure messages still name something.
     */
    private fun name(v: View) = if (v.id == View.NO_ID) v.javaClass.simpleName else v.resources.getResourceEntryName(v.id)

    /**
     * Walks up through every ancestor view; a view inside any of these scrolling containers may
     * lie outside the window.
     */
    private fun scrolls(v: View) = generateSequence(v.parent as? View) { it.parent as? View }
        .any { it is ScrollView || it is NestedScrollView || it is RecyclerView }

    /**
     * Gives the view's rectangle in window coordinates; for example, a 100x40 view at (10, 20)
     * gives Rect(10, 20, 110, 60).
     */
    private fun place(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) }

    /** Whether the view puts anything on the screen where it lies. */
    private fun draws(v: View) = v.background != null || when (v) {
        is TextView -> v.text.isNotEmpty()
        is ImageView -> v.drawable != null
        is ViewGroup -> false
        else -> v.javaClass != View::class.java
    }

    /**
     * True when either view is the other or one of its ancestors, so a parent's background never
     * counts as covering its own child.
     */
    private fun related(a: View, b: View) = generateSequence(a) { it.parent as? View }.any { it === b } ||
        generateSequence(b) { it.parent as? View }.any { it === a }

    /**
     * Every text and control that shows on the window has a size, lies on it
     * (or in a view that scrolls) and is not covered by a view drawn after it.
     */
    private fun checkScreen(window: View, screen: String) {
        // Bounds of the whole window; a checked view must lie wholly inside it unless an ancestor
        // scrolls.
        val bounds = Rect(0, 0, window.width, window.height)
        val drawn = mutableListOf<View>()
        // Visits views depth first, parent before children and earlier siblings first, which is
        // the order they are drawn in; invisible and gone views are skipped with their whole
        // subtree.
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE) return
            drawn += v
            if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
        }
        collect(window)
        // Only clickable views and text views with text are checked; any view later in the list
        // counts as drawn above them.
        drawn.forEachIndexed { index, v ->
            if (!v.isClickable && !(v is TextView && v.text.isNotEmpty())) return@forEachIndexed
            val place = place(v)
            assertTrue("$screen: ${name(v)} is 0 px", v.width > 0 && v.height > 0)
            assertTrue("$screen: ${name(v)} at $place is off the screen", scrolls(v) || bounds.contains(place))
            // Only the centre point of the checked view is tested against each later view that
            // draws and is not its ancestor or descendant.
            val cover = drawn.drop(index + 1).firstOrNull { !related(it, v) && draws(it) && place(it).contains(place.centerX(), place.centerY()) }
            assertTrue("$screen: ${name(v)} at $place is covered by ${cover?.let { name(it) + " at " + place(it) }}", cover == null)
        }
    }

    /** A finger on the middle of the control, as drawn: the view on top there takes it. */
    private fun touch(window: View, control: View) {
        // Scrolls the control into view at once, then idles the looper so the location read
        // afterwards reflects the scroll.
        control.requestRectangleOnScreen(Rect(0, 0, control.width, control.height), true)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val at = IntArray(2).also { control.getLocationInWindow(it) }
        assertTrue("${name(control)} is 0 px", control.width > 0 && control.height > 0)
        // Centre of the control as drawn; for example, a 200x48 view at (20, 300) is touched at
        // (120, 324).
        val x = at[0] + control.width / 2f
        val y = at[1] + control.height / 2f
        assertTrue("${name(control)} is off the screen", x in 0f..window.width.toFloat() && y in 0f..window.height.toFloat())
        val time = SystemClock.uptimeMillis()
        // Down and up at the same point and time make a tap, which the window routes to the view
        // on top there.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            val event = MotionEvent.obtain(time, time, it, x, y, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    /**
     * Names the last visible fragment; it throws when no fragment is visible.
     */
    private fun FragmentActivity.screen() = supportFragmentManager.fragments.last { it.isVisible }.javaClass.simpleName

    /** Touches the control and waits for the screen it opens. */
    private fun FragmentActivity.open(id: Int, screen: String) {
        touch(window.decorView, findViewById(id))
        assertTrue("a touch on ${resources.getResourceEntryName(id)} did not open $screen", idleUntil { screen() == screen })
        // The condition never holds, so this runs the looper for a full second and the new screen
        // settles before it is checked.
        idleUntil(1) { false }
        checkScreen(window.decorView, screen)
    }

    private fun FragmentActivity.back(screen: String) {
        onBackPressedDispatcher.onBackPressed()
        assertTrue(idleUntil { screen() == screen })
    }

    @Test
    fun theScreensNearTheStartAreReachedByTouchAndShowEveryControl() {
        val cloud = CloudStandIn().start()
        startProcessAsAndroidDoes()
        bindBleServiceAsAndroidDoes()
        cloud.addAccount("ada@example.com", "secret1").robots.add(CloudStandIn.Robot("RT1234567", "Front lawn", 5))
        val context = RuntimeEnvironment.getApplication()
        // Bluetooth is off, so the main screen may show a dialog; the block that handles the
        // dialog runs only if one is showing.
        shadowOf((context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(false)

        var activity = Robolectric.buildActivity(Class.forName(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component!!.className) as Class<Activity>).setup().get()
        // Waits up to twenty seconds for the current activity to start another, then builds that
        // one with its intent.
        fun follow() {
            assertTrue(idleUntil { shadowOf(activity).peekNextStartedActivity() != null })
            val intent = shadowOf(activity).nextStartedActivity
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        }
        // Leaves the launcher activity for the setup screens.
        follow()
        val setup = activity as FragmentActivity
        idleUntil(1) { false }
        checkScreen(setup.window.decorView, setup.screen())
        setup.open(R.id.title_label, "SignupFragment")
        setup.back("SignInFragment")
        // Reaches the sign-in form, whose fields are filled directly before the button is touched.
        setup.open(R.id.card_view, "LoginFragment")
        setup.findViewById<EditText>(R.id.login_email).setText("ada@example.com")
        setup.findViewById<EditText>(R.id.login_password).setText("secret1")
        touch(setup.window.decorView, setup.findViewById(R.id.login_button))
        // A sign-in with the account made above opens the next activity.
        follow()

        val main = activity as FragmentActivity
        idleUntil(1) { false }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            checkScreen(dialog.window!!.decorView, "the Bluetooth dialog")
            // button1 is the dialog's positive button.
            touch(dialog.window!!.decorView, dialog.findViewById(android.R.id.button1))
            assertTrue("a touch on OK did not close the dialog", !dialog.isShowing)
        }
        checkScreen(main.window.decorView, main.screen())
        // Each pair holds a control id and the simple class name of the fragment it must open;
        // back() must then return to "AppModule".
        listOf(R.id.robot_info_button to "SignalKind", R.id.history_button to "HistoryScreen",
            R.id.manual_button to "RemoteControlFragment", R.id.help_center_button to "AssistantFragment").forEach { (id, screen) ->
            main.open(id, screen)
            main.back("AppModule")
        }
        main.open(R.id.menu_button, "MenuFragment")
        listOf(R.id.action_subject to "ProfileFragment", R.id.action_zone to "AppSettingsScreen").forEach { (id, screen) ->
            main.open(id, screen)
            main.back("MenuFragment")
        }
        // The lawn settings screen is opened from the menu and becomes the screen that each of its
        // own entries returns to.
        main.open(R.id.action_group, "LawnAppSettingsScreen")
        listOf(R.id.lawn_settings_zones to "ManageZonesScreen", R.id.lawn_settings_theft to "AntiTheftFragment",
            R.id.lawn_settings_notifications to "NotificationsSettingsScreen").forEach { (id, screen) ->
            main.open(id, screen)
            main.back("LawnAppSettingsScreen")
        }
        cloud.stop()
    }
}
