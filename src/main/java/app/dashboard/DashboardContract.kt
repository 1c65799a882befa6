package app.dashboard

/** The robot requests the dashboard sends, whichever link the robot is on. */
interface DashboardContract {
    fun loadLastOperations(p: Int)
    fun disableDebugData()
    fun requestEnabledZones()
    fun requestMiscInfo()
    fun requestRobotInfo()
    fun requestWeeklyToggleState()
    fun setTurbo(boolean: Boolean)
    fun setAutomaticOperation(operation: Byte, weekly: Byte, repeat: Byte)
}
