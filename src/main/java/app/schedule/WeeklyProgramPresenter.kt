/*
 * Writes the weekly program's active hour bounds into the robot session held by DataManager and
 * calls ProgramUpdater.update after every write. It also reads back how many days are enabled and
 * the current bounds.
 */
package app.schedule

import com.selrotro.selrotro.data.model.robotmodel.DailyProgram
import com.selrotro.selrotro.data.model.robotmodel.WeeklyProgram
import app.data.DataManager
import schedulecontract.WeeklyProgramInteractor
import schedulecontract.WeeklyProgramPresenterContract
import schedulecontract.WeeklyProgramView
import scheduleupdate.ProgramUpdater
import javax.inject.Inject

class WeeklyProgramPresenter @Inject constructor(private val dataManager: DataManager,
                                                 private val interactor : WeeklyProgramInteractor
): WeeklyProgramPresenterContract {

    /**
     * Set between attachView and detachView; no method here calls it.
     */
    private var view: WeeklyProgramView? = null

    /**
     * Built once and shares the same DataManager, so update sees the values just written.
     */
    private var programUpdater = ProgramUpdater(dataManager)

    override fun attachView(v: WeeklyProgramView) {
        this.view = v
    }

    override fun detachView() {
        if (view != null) {
            view = null
        }
    }

    override fun setStartHour(startHour: Int) {
        dataManager.localDataManager.robot.weeklyProgram.active1From = startHour
        programUpdater.update()
    }

    override fun setEndHour(endHour: Int) {
        dataManager.localDataManager.robot.weeklyProgram.active1To = endHour
        programUpdater.update()
    }

    override fun setHours(startHour: Int, endHour: Int) {
        // Both bounds are written before a single update, so the updater never sees a new start
        // paired with an old end.
        dataManager.localDataManager.robot.weeklyProgram.active1From = startHour
        dataManager.localDataManager.robot.weeklyProgram.active1To = endHour
        programUpdater.update()
    }

    override fun getSelectedDayCount(): Int {
        // Copies the day map's values and counts those enabled. For seven days with three enabled
        // it returns 3, and an empty map gives 0.
        val days = ArrayList<DailyProgram>(dataManager.localDataManager.robot.weeklyProgram.days.values)
        var numEnabled = 0
        days.forEach { day ->
            if (day.isEnabled) {
                numEnabled++
            }
        }
        return numEnabled
    }

    override fun getWeekBounds(): Pair<Int, Int> {
        val weeklyProgram: WeeklyProgram = dataManager.localDataManager.robot.weeklyProgram
        // Returns (from, to); bounds of 9 and 17 give the pair (9, 17).
        return weeklyProgram.active1From to weeklyProgram.active1To
    }
}
