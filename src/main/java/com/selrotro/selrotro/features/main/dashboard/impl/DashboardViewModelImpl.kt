package com.selrotro.selrotro.features.main.dashboard.impl

import androidx.lifecycle.MutableLiveData
import app.analytics2.UiEvents
import app.analytics4.AnalyticsTracker
import app.dashboard.DashboardOperations
import app.data.DataManager
import app.errors.ErrorTypes
import app.overlay.MowerRepository
import app.robot.operation.MainRobotOperation

/**
 * The dashboard's model: the selected robot's state, and the requests its controls send to the
 * robot over the current link.
 */
class DashboardViewModelImpl(
    private val repository: MowerRepository,
    private val dataManager: DataManager,
    private val analyticsTracker: AnalyticsTracker
) {
    private val operations = DashboardOperations(dataManager)

    /** The status animation the screen plays, by its name. */
    val animation = MutableLiveData<String>()

    val robot get() = dataManager.localDataManager.robotModel

    /** The robot's type, which names its animations ("rt_" for 5, "rk_" otherwise). */
    val productCode: Byte get() = robot.robotConfig.type

    fun playAnimation(animationName: String) {
        animation.value = animationName
    }

    /** The robot is mowing on its own (state 3, "automatic_operation"). */
    fun isRobotRunning() = robot.telemetry.state == 3

    /** Asks the robot for its state, battery, zones and user message. */
    fun refresh() = operations.requestMiscInfo()

    /** The action button: mow now while the robot is idle, stop while it mows. */
    fun onActionClicked() {
        if (isRobotRunning()) {
            operations.stopRobot()
        } else {
            analyticsTracker.trackEvent(UiEvents.MowNowEvent)
            operations.startOperation(0, 0, false, false)
        }
    }

    fun setScheduleEnabled(enabled: Boolean) {
        analyticsTracker.trackEvent(UiEvents.SchedulerToggleEvent(if (enabled) "On" else "Off"))
        repository.setPowerEnabled(dataManager, enabled)
    }

    fun trackUserMessage() = analyticsTracker.trackEvent(ErrorTypes.UserMessageError(robot.userMessage.id.toString()))

    /** The user has read the robot's message: it is cleared at the robot. */
    fun acknowledgeUserMessage() = MainRobotOperation(dataManager).clearUserMessages()

    fun trackHelpCenter() = analyticsTracker.trackEvent(UiEvents.HelpCenterButtonEvent)

    fun trackMenu() = analyticsTracker.trackEvent(UiEvents.MenuButtonEvent)

    fun trackRobotInfo() = analyticsTracker.trackEvent(UiEvents.RobotInfoButtonEvent)

    fun trackManual() = analyticsTracker.trackEvent(UiEvents.ManualButtonEvent)

    fun trackHistory() = analyticsTracker.trackEvent(UiEvents.HistoryButtonEvent)

    fun trackScheduler() = analyticsTracker.trackEvent(UiEvents.SchedulerButtonEvent)
}
