package menu

import com.selrotro.selrotro.data.model.robotmodel.RobotState2

/** The main menu's screen, as its presenter calls it. */
interface MenuView {
    /** The robot's next mowing: the day (Calendar's) and the minutes of that day. */
    fun showSchedule(day: Int, time: Int)
    fun showDetails(time: Int)
    fun showTelemetry(telemetry: RobotState2)
    fun updateShuntState()
    fun clearView()
}
