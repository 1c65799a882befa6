/*
 * Implements ScheduleView on top of the current robot's weekly program. Getters read one field
 * from the entry at an Int key in dailyPrograms and fall back to a fixed default when no entry has
 * that key. Each updater writes one field on the matching entry and then saves through
 * ProgramSaver. The robot is fetched again from localDataManager on every call. A ScheduleScreen
 * reference is set by onDataLoaded or setView and cleared by onBackPressed.
 */
package app.presenter.program

import app.data.DataManager
import com.selrotro.selrotro.data.constant.RobotConstants
import programs.ProgramSaver
import schedule.ScheduleInteractor
import schedule.ScheduleScreen
import schedule.ScheduleView
import javax.inject.Inject

class WeeklyProgramPresenter @Inject constructor(
        private val dataManager: DataManager,
        private val interactor: ScheduleInteractor) : ScheduleView {
    /**
     * Built from the same dataManager, so save persists the robot that the updaters have just
     * modified.
     */
    private val programSaver = ProgramSaver(dataManager)

    /**
     * Returns the endTime of the entry keyed by index, or 1 when the map has no such key.
     */
    override fun getValueAt(index: Int) = dataManager.localDataManager.getRobot().weeklyProgram.dailyPrograms[index]?.endTime
            ?: 1

    override fun getEntries() = dataManager.localDataManager.getRobot().lawn.slots

    /**
     * Sets endTime on the entry whose key equals slot. If no key matches, nothing changes, but
     * save still runs.
     */
    override fun updateValue(slot: Int, entryIndex: Int) {
        for ((key, value) in dataManager.localDataManager.getRobot().weeklyProgram.dailyPrograms) {
            if (key == slot) {
                value.endTime = entryIndex
            }
        }
        programSaver.save()
    }

    /**
     * Writes dayOverride, the field that getSlotAt reads back, with 30 as its default.
     */
    override fun updateSlot(slot: Int, entryIndex: Int) {
        for ((key, value) in dataManager.localDataManager.getRobot().weeklyProgram.dailyPrograms) {
            if (key == slot) {
                value.dayOverride = entryIndex
            }
        }
        programSaver.save()
    }

    /**
     * Returns 30 when dailyPrograms has no entry for slot.
     */
    override fun getSlotAt(slot: Int) = dataManager.localDataManager.getRobot().weeklyProgram.dailyPrograms[slot]?.dayOverride
            ?: 30

    /**
     * Writes startTime, the field that getCountAt reads back.
     */
    override fun updateCount(index: Int, entryIndex: Int) {
        for ((key, value) in dataManager.localDataManager.getRobot().weeklyProgram.dailyPrograms) {
            if (key == index) {
                value.startTime = entryIndex
            }
        }
        programSaver.save()
    }

    /**
     * The choices depend on the robot's model id and are returned as an IntArray.
     */
    override fun getValues() = RobotConstants.CycleOptions.forModel(dataManager.localDataManager.getRobot().robotConfig.rtRobotModelId).toIntArray()

    /**
     * Returns 0 only when the key is missing; an entry whose startTime is null makes !! throw
     * NullPointerException.
     */
    override fun getCountAt(index: Int) = dataManager.localDataManager.getRobot().weeklyProgram.dailyPrograms[index]?.let { it.startTime!! }
            ?: 0

    private var view: ScheduleScreen? = null

    /**
     * Throws ClassCastException if screen is not a ScheduleScreen.
     */
    override fun onDataLoaded(screen: Any) {
        setView(screen as ScheduleScreen)
    }

    /**
     * Taken from the robot's config, rtMaxCycles.
     */
    override fun getSize() = dataManager.localDataManager.getRobot().robotConfig.rtMaxCycles

    fun setView(screen: ScheduleScreen) {
        this.view = screen
    }

    /**
     * After this, view stays null until onDataLoaded or setView is called again.
     */
    override fun onBackPressed() {
        if (view != null) {
            view = null
        }
    }

}
