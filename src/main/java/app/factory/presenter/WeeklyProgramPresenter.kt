/*
 * Connects a settings view to the weekly program kept in a stats repository, and sends robot
 * commands through the SettingsScreen interactor on background threads. attachView subscribes to
 * bus events, sets connection state and shows either the robot's or the cached program. Robot
 * replies come as RobotRequestGroupCompletedEvent and are sent by group id to handlers that copy
 * robot state into the repository and update the view. Save and refresh start a 15-second timer
 * that posts a message and hides progress unless a result handler disposes it first. detach must
 * follow attachView, because disposableSubscriber is set only there.
 */
package app.factory.presenter

import app.common.ActiveDayMapper
import app.common.DebugLogger
import app.common.TimeUtils
import app.data.DataManager
import app.settings.SettingsRepository
import app.settings.SettingsScreen
import app.settings.SettingsView
import app.stats.WeeklyProgramTempParams
import com.selrotro.selrotro.R
import app.events.EventBus
import app.events.QuameViaEvent
import app.events.RobotIotCommandCompletedEvent
import app.events.RobotRequestGroupCompletedEvent
import com.selrotro.selrotro.data.model.robotmodel.WeeklyProgram
import com.selrotro.selrotro.extensions.getStatsRepository
import com.selrotro.selrotro.extensions.logDebugFor
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.doAsync
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class WeeklyProgramPresenter @Inject constructor(
    private val dataManager: DataManager,
    private val interactor: SettingsScreen
) : SettingsRepository {
    /**
     * Every view call goes through ?. so events that arrive after detach reach no view.
     */
    private var view: SettingsView? = null

    /**
     * lateinit, so calling detach before attachView throws UninitializedPropertyAccessException.
     */
    private lateinit var disposableSubscriber: Disposable
    /**
     * Holds at most one pending timeout; each new command disposes the old one before replacing
     * it.
     */
    private var timerSubscription: Disposable? = null
    /**
     * Holds the QuameViaEvent subscription; once detach has disposed it, RxJava disposes anything
     * added later at once.
     */
    private val disposables = CompositeDisposable()

    companion object {
        /** The presenter's own wait for a robot's answer, in seconds. */
        private const val TIMEOUT_SECONDS = 15
    }

    /**
     * Drops the group-event subscription and its bus registration, the pending timer, the view and
     * the other subscriptions.
     */
    override fun detach() {
        if (!disposableSubscriber.isDisposed) {
            disposableSubscriber.dispose()
        }
        EventBus.disposeSubscription(this, RobotRequestGroupCompletedEvent::class.java)
        timerSubscription?.dispose()
        if (view != null) {
            view = null
        }
        disposables.dispose()
    }

    /**
     * Reports whether the repository holds unsaved edits.
     */
    override fun getNotificationsEnabled(): Boolean = getStatsRepository(dataManager).hasChanges()

    /**
     * Stores the flag as schedule-enabled in the repository, then re-checks whether Save may be
     * enabled.
     */
    override fun setDarkMode(isActive1: Boolean) {
        getStatsRepository(dataManager).setScheduleEnabled(isActive1, dataManager)
        view?.setSaveEnabled(isProgramReady)
    }

    override val version: Int
        get() = weeklyProgram2.active1From

    /**
     * Read again from the repository on each access, so it always reflects the latest edits.
     */
    private val weeklyProgram2: WeeklyProgram
        get() = getStatsRepository(dataManager).getWorkingProgram()

    /**
     * When a sync is due or forced, the flag is cleared first so the next unforced call takes the
     * cached path. The robot is asked only if its data is downloaded, and robot state is shown
     * only if connected. Otherwise the cached program is shown and disconnectRobot runs. Example:
     * attachView passes false with needsSync false, which takes the cached path; loadSettings
     * passes true, which always takes the robot path.
     */
    override fun requestWeeklyProgram(force: Boolean) {
        val p = getStatsRepository(dataManager)
        if (p.needsSync or force) {
            p.needsSync = false
            logDebugFor(this, "WeeklyProgramTempParams requestWeeklyProgram() called")
            if (dataManager.remoteDataManager.robotNetwork().isDataDownloaded()) {
                doAsync {
                    interactor.resumeRobot(dataManager)
                }
            }
            if (dataManager.remoteDataManager.robotNetwork().isConnected) {
                // Shows the robot state's program as valid and robot-requested, without waiting
                // for a reply.
                showWeeklyProgram(true, true)
            }
        } else {
            showCachedWeeklyProgram()
            scheduleAsyncLoad()
        }
    }

    override val timeout: Int
        get() = TIMEOUT_SECONDS

    /**
     * Flips that day's bit in the working program, then re-checks Save.
     */
    override fun setSelectedDay(day: Int) {
        getStatsRepository (dataManager).toggleDayOfWeek(day)
        view?.setSaveEnabled(isProgramReady)
    }

    override fun getLanguage(): Int = weeklyProgram2.scheduleValidationCode

    /** The working program's days, one bit a day (a set bit is a day off). */
    override fun getSelectedDay(): Int = weeklyProgram2.programActivityMap

    /**
     * The repository itself is passed as the request params.
     */
    override fun saveSettings() = startWeeklyProgramTempRequest(getStatsRepository(dataManager))

    override fun loadSettings() = requestWeeklyProgram(true)

    override fun getRobotType(): Int = dataManager.localDataManager.robotModel.robotConfig.type.toInt()

    /**
     * Drops pending edits in the repository; the view is not redrawn here.
     */
    override fun refreshSettings() {
        getStatsRepository(dataManager).discardChanges()
    }

    /**
     * Shows progress, replaces any pending timer and sends pauseRobot. If no result handler
     * disposes the timer within 15 s, it posts a report_timeout completion event and hides
     * progress.
     */
    override fun refreshWeeklyProgram() {
        view?.showProgress(true)
        timerSubscription?.dispose()
        doAsync {
            interactor.pauseRobot(dataManager)
        }
        timerSubscription = Single.timer(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    EventBus.post(RobotIotCommandCompletedEvent(true, null, R.string.report_timeout))
                    view?.showProgress(false)
                }
    }

    /**
     * Works like refreshWeeklyProgram but sends connectRobot, and its timer posts
     * received_weekly_program.
     */
    override fun startWeeklyProgramTempRequest(weeklyProgramTempParams: WeeklyProgramTempParams) {
        view?.showProgress(true)
        timerSubscription?.dispose()
        doAsync {
            interactor.connectRobot(dataManager)
        }
        timerSubscription = Single.timer(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ ->
                    EventBus.post(RobotIotCommandCompletedEvent(true, null, R.string.received_weekly_program))
                    view?.showProgress(false)
                }
    }

    /**
     * Makes the next requestWeeklyProgram(false) take the robot path.
     */
    override fun clearCache() {
        getStatsRepository(dataManager).needsSync = true
    }

    /**
     * Group 2013: on success, pulls polled params into the repository; a failure is ignored.
     */
    private fun handleRequestGroupSuccess(robotResponse: RobotRequestGroupCompletedEvent) {
        if (robotResponse.isSuccess) {
            deleteWeeklyProgram()
        }
    }

    /**
     * Group 2012: success forces a reload from the robot, and failure ends progress.
     */
    private fun handleRequestGroupResult(eventResponse: RobotRequestGroupCompletedEvent) {
        if (eventResponse.isSuccess) {
            requestWeeklyProgram(true)
        } else {
            onWeeklyProgramRequestFailed()
        }
    }

    /**
     * Group 3006: stores the robot's scheduleValidationCode in the repository and shows it.
     */
    private fun updateProgramCount() {
        val lang = dataManager.localDataManager.robotState().weeklyProgram.scheduleValidationCode
        getStatsRepository(dataManager).setProgramMode (lang)
        view?.showLanguage(lang)
    }

    /**
     * Group 2030: reports saved when the shunt value is zero or more.
     */
    private fun handleShuntState() {
        if (dataManager.localDataManager.robotState().rkShunt.value() >= 0) {
            view?.showSaved()
        }
    }

    /**
     * Group ids 1004, 2001 and 2003 share onRequestGroupResult, and any id not listed is ignored.
     */
    fun handleRobotRequestGroupCompletedEvent(eventResponse: RobotRequestGroupCompletedEvent) {
        DebugLogger.d("Main Request group completed " + eventResponse.groupId + " and " + eventResponse.isSuccess)

        // Robot request group ids
        when (eventResponse.groupId) {
            1004 -> onRequestGroupResult(eventResponse.isSuccess)

            2001 -> onRequestGroupResult(eventResponse.isSuccess)

            2012 -> handleRequestGroupResult(eventResponse)

            // On failure showWeeklyProgram does nothing, so progress stays shown.
            1005 -> showWeeklyProgram(eventResponse.isSuccess, true)

            2013 -> handleRequestGroupSuccess(eventResponse)

            3006 -> updateProgramCount()

            2030 -> handleShuntState()

            2003 -> onRequestGroupResult(eventResponse.isSuccess)

            else -> {
                // do nothing
            }
        }
    }

    /**
     * The view is set before the other steps so that they can reach it; on the cached path,
     * requestWeeklyProgram(false) hides the progress shown here.
     */
    override fun attachView(view: SettingsView) {
        this.view = view
        this.view?.showProgress(true)
        subscribeRobotEvents()
        updateConnectionState()
        requestWeeklyProgram(false)
    }

    private fun subscribeRobotEvents() {
        disposables.add(EventBus.subscribe(this, QuameViaEvent::class.java, this::handleQuameViaEvent))
        disposableSubscriber = EventBus.subscribe(this, RobotRequestGroupCompletedEvent::class.java, this::handleRobotRequestGroupCompletedEvent)
    }

    /**
     * The event's content is not read; any such event re-checks editability and Save.
     */
    private fun handleQuameViaEvent(robotResponse: QuameViaEvent) {
        updateConnectionState()
    }

    /**
     * Save is allowed only online and with unsaved edits; offline it is false even with edits.
     */
    private val isProgramReady: Boolean
        get() = if (dataManager.localDataManager.connectionState().isInternetUp) {
            getStatsRepository(dataManager).hasChanges()
        } else {
            false
        }

    private fun updateConnectionState() {
        val c = dataManager.localDataManager.connectionState()
        view?.setEditable(c.isInternetUp)
        view?.setSaveEnabled(isProgramReady)
    }

    /**
     * The robot program is merged into the repository, but the view is filled from the robot
     * program p itself. An invalid result changes nothing.
     */
    private fun showWeeklyProgram(isValid: Boolean, robotRequested: Boolean) {
        if (isValid) {
            val p = dataManager.localDataManager.robotState().weeklyProgram
            getStatsRepository (dataManager).applyIncomingRobotDataHack(p, robotRequested)
            view?.run {
                showSelectedDay(p.programActivityMap)
                showSettings(p.isActive1, p.active1From, p.active1To,
                        p.isActive2, p.active2From, p.active2To, dataManager.localDataManager.preferences.language)
                showLanguage(p.scheduleValidationCode)
                setSyncEnabled(p.isEnabled)
                setSaveEnabled(isProgramReady)
                showProgress(false)
            }
        }
    }

    /**
     * Fills the view from the repository's working program without contacting the robot.
     */
    private fun showCachedWeeklyProgram() {
        val p = getStatsRepository(dataManager).getWorkingProgram()
        view?.run {
            showSelectedDay(p.programActivityMap)
            showSettings(p.isActive1, p.active1From, p.active1To,
                    p.isActive2, p.active2From, p.active2To, dataManager.localDataManager.preferences.language)
            showLanguage(p.scheduleValidationCode)
            setSyncEnabled(p.isEnabled)
            setSaveEnabled(isProgramReady)
            showProgress(false)
        }
    }

    private fun deleteWeeklyProgram() {
        getStatsRepository(dataManager).setExtraTempParamsFromPolling(dataManager)
    }

    /**
     * Clears a next-departure time whose weekday is no longer an active program day. Zero and
     * 65535 are skipped.
     */
    private fun resetNextDepartIfDisabled() {
        val rs = dataManager.localDataManager.robotState()
        val nextDepartDay = rs.weeklyProgram.nextDepartTime

        // 65535 marks an unset next departure time
        if (nextDepartDay == 65535 || nextDepartDay == 0) return

        // Shifts the day number back by one, mod 7: 1 becomes 0, and 0 becomes 6.
        val weekDay = (TimeUtils.getDayOfWeek(nextDepartDay) + 6) % 7

        val programDays = ActiveDayMapper.fromBitmask(rs.weeklyProgram.programActivityMap)

        if (!programDays[weekDay].enabled) {
            logDebugFor(this, "The previous nextDepart Day has been disabled, so we need to reset the nextDepart time to NULL until we get new information from the robot.")
            // Writes into the shared local robot state, not into the repository.
            rs.weeklyProgram.nextDepartTime = 65535
        }
    }

    private fun onWeeklyProgramRequestSuccess() {
        // Runs before the merge, so the merged program sees the cleared departure time.
        resetNextDepartIfDisabled()
        getStatsRepository(dataManager).applyIncomingRobotDataHack(dataManager.localDataManager.robotState().weeklyProgram, true)

        view?.showProgress(false)
        timerSubscription?.dispose()
        view?.setSaveEnabled(isProgramReady)
    }

    /**
     * Changes no data; it only ends progress, cancels the timer and re-checks Save.
     */
    private fun onWeeklyProgramRequestFailed() {
        view?.showProgress(false)
        timerSubscription?.dispose()
        view?.setSaveEnabled(isProgramReady)
    }

    /**
     * Both outcomes end with disconnectRobot on a background thread.
     */
    override fun onRequestGroupResult(isValid: Boolean) {
        if (isValid) {
            onWeeklyProgramRequestSuccess()
        } else {
            onWeeklyProgramRequestFailed()
        }
        scheduleAsyncLoad()
    }

    private fun scheduleAsyncLoad() {
        doAsync {
            interactor.disconnectRobot(dataManager)
        }
    }
}
