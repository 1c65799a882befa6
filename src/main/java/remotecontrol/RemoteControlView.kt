/*
 * Declares what a remote-control presenter calls on its screen: telemetry and control states, the
 * robot type, drive and go-home status, and the session's end with its duration as text.
 */
package remotecontrol

/** The remote-control screen, as its presenter drives it. */
interface RemoteControlView {
    fun showTelemetryRunning()
    fun showControls()
    fun showTelemetryNotice()
    fun setRobotType(robotType: Byte)
    fun setOrientationPressed(pressed: Boolean)
    fun setDriveEnabled(enabled: Boolean)
    fun showDriving(driving: Boolean, robotType: Byte)
    fun showGoingHome(goingHome: Boolean)
    fun showSetting(on: Boolean)
    fun onShuntAvailable()
    fun onSessionFinished(seconds: String)
}
