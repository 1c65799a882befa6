package com.selrotro.selrotro.features.main.remotecontrol

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import bluetooth.RobotStandIn
import cloud.CloudStandIn
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.ResponseParserFactory2
import com.selrotro.selrotro.data.model.robotmodel.ShuntModel
import com.selrotro.selrotro.features.App
import com.selrotro.selrotro.features.main.dashboard.AppModule
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import java.time.Duration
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testsupport.dropEarlierProcessesSubscribersAsAndroidDoes
import testsupport.idleUntil
import testsupport.signInWithOneRobot

/** Driving the mower by hand, from the dashboard, over Bluetooth to the robot stand-in. */
@RunWith(RobolectricTestRunner::class)
class RemoteControlTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = FakeAndroidKeyStore.install()
    }

    private val cloud = CloudStandIn()
    private val app = RuntimeEnvironment.getApplication()
    private var screen: ActivityController<MainActivity>? = null
    private val robot by lazy { RobotStandIn("RK123456789", 4) }
    private lateinit var dataManager: app.data.DataManager

    @Before
    fun connectToTheRobot() {
        // This is called first, before the cloud starts or the screen subscribes to anything.
        dropEarlierProcessesSubscribersAsAndroidDoes()
        cloud.start()
        // This injects the app component's dependencies into the shared instance returned by
        // getInstance before the screen that uses it is built.
        App.appComponent.inject(ResponseParserFactory2.getInstance())
        shadowOf((app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        robot
        dataManager = signInWithOneRobot(cloud, CloudStandIn.Robot("RK123456789", "Back lawn", null))
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(idleUntil { robot.isScannedFor() })
        robot.advertise()
        assertTrue(idleUntil { robot.clock != null })
    }

    @After
    fun stopCloud() {
        // Safe calls let the teardown skip the screen when setup failed before it was built;
        // otherwise the activity is paused, stopped and destroyed in lifecycle order.
        screen?.pause()?.stop()?.destroy()
        cloud.stop()
    }

    private fun remoteControl(): RemoteControlFragment {
        // The dashboard is whatever fragment fills android.R.id.content; the cast fails the test
        // if another screen is showing.
        val dashboard = screen!!.get().supportFragmentManager.findFragmentById(android.R.id.content) as AppModule
        dashboard.binding.manualButton.performClick()
        // Idling lets the fragment transaction from the click finish, so the second lookup finds
        // the remote-control fragment that replaced the dashboard.
        shadowOf(Looper.getMainLooper()).idle()
        return screen!!.get().supportFragmentManager.findFragmentById(android.R.id.content) as RemoteControlFragment
    }

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both the current uptime, and the meta state is 0.
        // Coordinates are relative to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun holdingTheCentreThenPushingTheJoystickForwardDrivesTheRobotAndLettingGoStopsIt() {
        val controls = remoteControl().controls
        val joystick = controls.joystick
        touch(controls.imageCenter, MotionEvent.ACTION_DOWN, 0f, 0f)
        // The main looper's clock moves on 600 ms while the centre stays pressed, so any work
        // timed on that hold runs before the joystick is touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        // Full forward at the top edge: the speed goes out halved, with no turn.
        touch(joystick, MotionEvent.ACTION_DOWN, joystick.width / 2f, 0f)
        assertTrue(idleUntil { robot.driveHeld })
        assertEquals(50, robot.drive)
        assertEquals(0, robot.turn)

        touch(joystick, MotionEvent.ACTION_UP, joystick.width / 2f, 0f)
        // Lifting the finger must clear driveHeld and bring drive back to 0.
        assertTrue(idleUntil { !robot.driveHeld })
        assertEquals(0, robot.drive)
    }

    /** Pushes the joystick forward, the centre held first or not. */
    private fun pushForward(controls: app.ui.binding.JoystickControlsBinding, holdCentre: Boolean) {
        if (holdCentre) {
            touch(controls.imageCenter, MotionEvent.ACTION_DOWN, 0f, 0f)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        }
        touch(controls.joystick, MotionEvent.ACTION_DOWN, controls.joystick.width / 2f, 0f)
        touch(controls.joystick, MotionEvent.ACTION_MOVE, controls.joystick.width.toFloat(), 0f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    @Test
    fun theJoystickDoesNotDriveUnlessTheCentreIsHeldNorWhileATypeFourRobotReportsItsShunt() {
        val controls = remoteControl().controls
        pushForward(controls, holdCentre = false)
        assertFalse(robot.driveHeld)
        assertEquals(0, robot.drive)

        // Lifting the finger ends the first push, so the second push starts with a fresh
        // ACTION_DOWN.
        touch(controls.joystick, MotionEvent.ACTION_UP, 0f, 0f)
        // A shunt report of all zeros is written into the local robot model. With it present, the
        // push must not drive, even with the centre held.
        dataManager.localDataManager.robot.rkShunt.copyFrom(ShuntModel(0, 0, 0))
        pushForward(controls, holdCentre = true)
        assertFalse(robot.driveHeld)
        assertEquals(0, robot.drive)
    }

    @Test
    fun goHomeSendsTheRobotToItsBaseAndLeavingTheScreenStopsIt() {
        val fragment = remoteControl()
        fragment.requireView().findViewById<View>(com.selrotro.selrotro.R.id.go_home_button).performClick()
        assertTrue(idleUntil { robot.operation == 3 })

        screen!!.get().goBack()
        assertTrue(idleUntil { robot.operation == 0 })
    }
}
