/*
 * Connects the joystick layout to a RemoteControlContract binder. Touches and clicks are forwarded
 * to the binder, which calls back through RemoteControlView to show progress, enable the joystick
 * and mark driving. Drive commands are computed here from the touch position, but only while the
 * binder has switched driving on through showDriving. The binder is attached in onViewCreated,
 * paused and resumed with the fragment, told on stop and detached with the view.
 */
package com.selrotro.selrotro.features.main.remotecontrol

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import app.action.Actions
import app.analytics4.AnalyticsTracker
import app.ui.binding.JoystickControlsBinding
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import remotecontrol.RemoteControlContract
import remotecontrol.RemoteControlView

/**
 * Driving the mower by hand, opened from the dashboard: hold the centre (orientation) to free the
 * joystick, then drag it: its offset from the centre is the speed (up is forward) and the steering,
 * sent to the robot while the drag lasts; letting go stops the mower. The switch keeps a setting
 * for while the mower mows and while it is idle; go home sends the mower to its base.
 */
class RemoteControlFragment : BaseFragment(), RemoteControlView {

    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Must be injected before onViewCreated, which attaches to it at once.
     */
    lateinit var binder: RemoteControlContract

    lateinit var controls: JoystickControlsBinding

    /**
     * Set only by showDriving; while false, moves on the joystick send nothing.
     */
    private var driving = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_remote_control, container, false)
        controls = JoystickControlsBinding.bind(view.findViewById(R.id.joystick_controls))
        view.findViewById<Button>(R.id.go_home_button).setOnClickListener {
            analyticsTracker.trackEvent(Actions.GoHome)
            binder.onGoHomeClicked()
        }
        // Both touch listeners return true, so each gesture's later events keep coming to the same
        // view after ACTION_DOWN.
        controls.imageCenter.setOnTouchListener { _, event -> binder.onOrientationTouch(event); true }
        controls.joystick.setOnTouchListener { joystick, event -> onJoystickTouch(joystick, event); true }
        controls.toggle.setOnClickListener { binder.applyRemoteFlag(binder.isTelemetryRunning(), controls.toggle.isChecked) }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binder.attachView(this)
        // Gives the binder the current telemetry state at start, so the controls match it before
        // any change arrives.
        binder.onMowerStateChanged(binder.isTelemetryRunning())
    }

    override fun onResume() {
        super.onResume()
        binder.setPaused(false)
    }

    override fun onPause() {
        binder.setPaused(true)
        super.onPause()
    }

    override fun onStop() {
        binder.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        binder.onDetach()
        super.onDestroyView()
    }

    private fun onJoystickTouch(joystick: View, event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture, such as one taken over by a parent view, is replayed as a lift
            // on a copy of the event. The mower then stops just as when the finger is raised, and
            // the copy is recycled after use.
            val up = MotionEvent.obtain(event).apply { action = MotionEvent.ACTION_UP }
            onJoystickTouch(joystick, up)
            up.recycle()
            return
        }
        if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_UP) {
            if (event.action == MotionEvent.ACTION_DOWN) analyticsTracker.trackEvent(Actions.Joystick)
            binder.onDriveTouch(event)
        }
        if (event.action == MotionEvent.ACTION_UP) {
            // A lift always sends zero speed and zero steering, whether or not driving was on.
            binder.sendRemoteCommand(0, 0)
        } else if (driving) {
            // At least 1, so a view not yet laid out, with width or height 0, cannot cause a
            // division by zero.
            val halfWidth = maxOf(1, joystick.width / 2)
            val halfHeight = maxOf(1, joystick.height / 2)
            // y grows downward, so a touch above the centre gives a positive, forward speed.
            // Example on a 200 by 200 joystick: y = 20 gives (100 - 20) * 100 / 100 = 80, and x =
            // 150 gives steering 50. A drag past the top edge, y = -50, gives 150, which is
            // clamped to 100.
            val speed = ((halfHeight - event.y) * 100 / halfHeight).toInt().coerceIn(-100, 100)
            val steering = ((event.x - halfWidth) * 100 / halfWidth).toInt().coerceIn(-100, 100)
            binder.sendRemoteCommand(speed, steering)
        }
    }

    override fun showTelemetryRunning() {
        controls.progress.visibility = View.VISIBLE
        controls.joystick.visibility = View.INVISIBLE
    }

    override fun showControls() {
        controls.progress.visibility = View.GONE
        controls.joystick.visibility = View.VISIBLE
    }

    override fun showTelemetryNotice() {
        Toast.makeText(requireContext(), R.string.remote_control_telemetry_notice, Toast.LENGTH_LONG).show()
    }

    // Every robot type is driven with the same controls.
    override fun setRobotType(robotType: Byte) {}

    override fun setOrientationPressed(pressed: Boolean) {
        controls.imageCenter.isSelected = pressed
    }

    override fun setDriveEnabled(enabled: Boolean) {
        controls.joystick.isEnabled = enabled
    }

    override fun showDriving(driving: Boolean, robotType: Byte) {
        this.driving = driving
        listOf(controls.imageTop, controls.imageLeft, controls.imageRight, controls.imageBottom).forEach { it.isSelected = driving }
    }

    override fun showGoingHome(goingHome: Boolean) {
        controls.progress.visibility = if (goingHome) View.VISIBLE else View.GONE
    }

    override fun showSetting(on: Boolean) {
        controls.toggle.isChecked = on
    }

    // The panel has no shunt banner of its own.
    override fun onShuntAvailable() {}

    override fun onSessionFinished(seconds: String) {
        // seconds must hold a whole number; toLong throws on anything else.
        analyticsTracker.trackEvent(Actions.ManualDuration(seconds.toLong()))
    }
}
