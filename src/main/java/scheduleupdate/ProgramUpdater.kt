package scheduleupdate

import app.data.DataManager
import com.selrotro.selrotro.extensions.getStatsRepository

/** Takes the robot's edited working hours into the schedule's working program, which a save sends. */
class ProgramUpdater(private val dataManager: DataManager) {
    fun update() = dataManager.localDataManager.robot.weeklyProgram.let {
        getStatsRepository(dataManager).setWorkingHours(it.active1From, it.active1To, it.active2From, it.active2To)
    }
}
