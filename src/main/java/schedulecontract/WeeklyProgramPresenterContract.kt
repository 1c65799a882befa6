package schedulecontract

/** The working hours' screen, its interactor and what the screen asks of app.schedule.WeeklyProgramPresenter. */
interface WeeklyProgramView

interface WeeklyProgramInteractor

interface WeeklyProgramPresenterContract {
    fun attachView(v: WeeklyProgramView)
    fun detachView()
    fun setStartHour(startHour: Int)
    fun setEndHour(endHour: Int)
    fun setHours(startHour: Int, endHour: Int)
    fun getSelectedDayCount(): Int
    fun getWeekBounds(): Pair<Int, Int>
}
