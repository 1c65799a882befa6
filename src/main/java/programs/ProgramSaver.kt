package programs

import app.data.DataManager
import com.selrotro.selrotro.extensions.getStatsRepository

/** Takes the robot's edited program into the schedule's working program, which a save sends. */
class ProgramSaver(private val dataManager: DataManager) {
    fun save() = getStatsRepository(dataManager).applyIncomingRobotDataHack(dataManager.localDataManager.robot.weeklyProgram, false)
}
