/*
 * Keeps the weekly program in the data manager's local robot model in step with user edits and
 * robot replies, and drives an AnimationHandler view from them. Edits write the model first and
 * then hand off to WeeklyHelper, which is built over the same DataManager. Replies arrive as
 * RobotRequestGroupCompletedEvent between onAttach and onDetach, on the main thread, and are
 * dispatched by group id and success flag. Every view call is skipped while no view is attached.
 */
package com.selrotro.selrotro.features.main.weekly.rtWeekly.base.impl

import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.model.robotmodel.DailyProgram
import app.data.DataManager
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import app.common.DebugLogger
import weekly.AnimationHandler
import weekly.CommandSet
import weekly.WeeklyContract
import weeklyhelper.WeeklyHelper
import javax.inject.Inject

class WeeklyPresenter @Inject constructor(
    private val dataManager: DataManager,
    private val interactor: CommandSet
) : WeeklyContract {

    private val weeklyHelper: WeeklyHelper = WeeklyHelper(this.dataManager)
    private var view: AnimationHandler? = null

    override fun updateWeeklyEnabled(enabled: Boolean) {
        this.dataManager.localDataManager.robotModel.weeklyProgram.isEnabled = enabled
        this.weeklyHelper.updateWeeklyEnabled(enabled)
    }

    override fun daySwitched(day: Int, isDaily: Boolean) {
        // Days are looked up by number. If the map has no entry for the day, its enabled flag is
        // left alone, but the mask below is still toggled.
        val dailyProgram = this.dataManager.localDataManager.robotModel.weeklyProgram.days.get(Integer.valueOf(day))
        dailyProgram?.setEnabled(isDaily)
        // day 1 toggles bit 6, the other days toggle bit (day - 2)
        this.dataManager.localDataManager.robotModel.weeklyProgram.dayMask =
            (if (day != 1) 1 shl (day - 2) else 64) xor this.dataManager.localDataManager.robotModel.weeklyProgram.dayMask
        // Exactly one mask bit has flipped by now. For day 3 the value is 1 shl 1 = 2, so a mask
        // of 0 becomes 2, and toggling day 3 again returns it to 0. Days 2 to 7 use bits 0 to 5,
        // and day 1 uses 64.
        this.weeklyHelper.updateDays()
    }

    override fun onDetach() {
        // Disposes by the same key, this presenter, that onAttach subscribed with, so no reply
        // reaches a detached presenter.
        EventBus.disposeSubscription(this, RobotRequestGroupCompletedEvent::class.java)
        if (this.view != null) {
            this.view = null
        }
    }

    override fun onAttach(view: AnimationHandler) {
        // The view is stored before subscribing, so a reply handled afterwards finds it set.
        // Replies move to the Android main thread so handlers can touch the view, and stream
        // errors are only logged.
        this.view = view
        // listen for completed request groups
        EventBus.listen(this, RobotRequestGroupCompletedEvent::class.java).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onResponseResult(it) }, { DebugLogger.e("onError", it.toString()) })
        this.weeklyHelper.hideLoading()
    }

    private fun onResponseResult(event: RobotRequestGroupCompletedEvent) {
        DebugLogger.e("Response result", "Weekly Request group completed " + event.groupId + " && " + event.isSuccess)
        // Only group 3007 has a handler for failure. Any other failed group, or an id not listed,
        // is ignored. Each match returns, so at most one handler runs per event.
        if (event.groupId == 3007 && event.isSuccess) {
            onSetWeeklyTimeoutComplete()
            return
        }

        if (event.groupId == 3007 && !event.isSuccess) {
            onSetWeeklyTimeoutFailed()
            return
        }

        if (event.groupId == 3011 && event.isSuccess) {
            onSetWeeklyResultComplete()
            return
        }

        if (event.groupId == 3003 && event.isSuccess) {
            onGetWeeklyProgramResultComplete()
            return
        }

        if (event.groupId == 3008 && event.isSuccess) {
            onSetChargeTimeoutComplete()
            return
        }

        if (event.groupId == 3098 && event.isSuccess) {
            onWeekResponseResultComplete()
            return
        }

        if (event.groupId != 3010 || !event.isSuccess) {
            return
        }

        onGetWeeklyErrorResultComplete()
    }

    private fun onGetWeeklyErrorResultComplete() {
        val view = this.view ?: return
        view.showError(R.string.error)
    }

    private fun onSetWeeklyTimeoutComplete() {
        this.weeklyHelper.onWeeklyTimeoutSet()
    }

    private fun onSetWeeklyTimeoutFailed() {
        this.view?.showRetry()
    }

    private fun onWeekResponseResultComplete() {
        val view = this.view ?: return
        view.showSummary(this.dataManager.localDataManager.robotModel.weeklyProgram.summary)
    }

    private fun onSetWeeklyResultComplete() {
        this.weeklyHelper.hideLoading()
        view?.showError(R.string.error)
    }

    private fun onGetWeeklyProgramResultComplete() {
        // toList copies the map's values, so moving the last entry to the front when weekStart is
        // 1 leaves the model's map unchanged.
        val moveLastDayFirst = this.dataManager.localDataManager.settings.weekStart == 1
        var arrayList = this.dataManager.localDataManager.robotModel.weeklyProgram.days.values.toList() as ArrayList<DailyProgram>
        if (moveLastDayFirst) {
            val dailyProgram = arrayList[arrayList.size - 1] as DailyProgram
            // Taking [A, B, C, D, E, F, G] in the map's iteration order: inserting G at index 0
            // gives [G, A, B, C, D, E, F, G]. Removing the last element then leaves [G, A, B, C,
            // D, E, F].
            arrayList.add(0, dailyProgram)
            arrayList.removeAt(arrayList.size - 1)
        }
        this.view?.setDays(arrayList)
        this.view?.showSchedule(this.dataManager.localDataManager.settings.startHour, this.dataManager.localDataManager.robotModel.weeklyProgram.startTime, this.dataManager.localDataManager.robotModel.weeklyProgram.endTime)
        // Loading is finished only after the view has received the days and the schedule.
        this.weeklyHelper.finishLoading()
    }

    private fun onSetChargeTimeoutComplete() {
        val view = this.view ?: return
        view.showError(R.string.error)
    }
    override fun refresh() {
        this.weeklyHelper.showLoading()
    }
}
