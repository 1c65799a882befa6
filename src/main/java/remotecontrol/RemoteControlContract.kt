/*
 * Declares what the remote-control screen calls on its presenter: touch input from the drive and
 * orientation controls, lifecycle hooks, pause, go-home and mower-state changes, and a left and
 * right drive command.
 */
package remotecontrol

import android.view.MotionEvent

/** What the remote-control screen asks of its presenter. */
interface RemoteControlContract {
    fun isTelemetryRunning(): Boolean
    fun applyRemoteFlag(remote: Boolean, on: Boolean)
    fun updateControls()
    fun sendRemoteCommand(left: Int, right: Int)
    /**
     * The view is typed Any?, so nothing here checks what kind of screen is attached.
     */
    fun attachView(view: Any?)
    fun onOrientationTouch(motionEvent: MotionEvent)
    fun onStop()
    fun onDetach()
    fun onGoHomeClicked()
    fun onMowerStateChanged(mowing: Boolean)
    fun onDriveTouch(motionEvent: MotionEvent)
    fun setPaused(paused: Boolean)
}
