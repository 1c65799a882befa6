/*
 * Keeps the notification screen in step with the robot model. attachView shows the stored settings
 * at once, then again on each RobotRequestGroupCompletedEvent, observed on the main thread. The
 * two setters and the test push go to the current robot client on a background thread. The screen
 * shows a change only once the robot model holds it and showSettings runs again. attachView and
 * detachView must be paired, because only detachView releases the event subscription, keyed by
 * this presenter and the event class.
 */
package com.selrotro.selrotro.features.main.notificationsSettings.impl

import app.data.DataManager
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import notificationssettings.NotificationsSettingsView
import notificationssettingspresenter.NotificationsSettingsPresenter
import org.jetbrains.anko.doAsync

/**
 * The robot's notifications as the robot model holds them, changed through the robot client's
 * setNotificationSetting (1044 theft alerts, 1045 operational alerts; 1 on, 0 off), and shown again
 * whenever the robot reports a request group done; a test push goes through testPushNotifications.
 */
class NotificationsSettingsPresenterImpl(private val dataManager: DataManager) : NotificationsSettingsPresenter {

    private var view: NotificationsSettingsView? = null

    override fun attachView(view: NotificationsSettingsView) {
        this.view = view
        EventBus.listen(this, RobotRequestGroupCompletedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { showSettings() }
        showSettings()
    }

    override fun detachView() {
        EventBus.disposeSubscription(this, RobotRequestGroupCompletedEvent::class.java)
        view = null
    }

    override fun setTheftAlerts(enabled: Boolean) = setNotification(THEFT_ALERTS, enabled)

    override fun setOperationalAlerts(enabled: Boolean) = setNotification(OPERATIONAL_ALERTS, enabled)

    override fun testPushNotifications() {
        doAsync { dataManager.remoteDataManager.robotNetwork().currentClient()?.testPushNotifications() }
    }

    /**
     * Nothing is sent when there is no current client. Example: setTheftAlerts(true) calls
     * setNotificationSetting(offset = 1, setting = 1044).
     */
    private fun setNotification(notification: Int, enabled: Boolean) {
        doAsync {
            dataManager.remoteDataManager.robotNetwork().currentClient()
                ?.setNotificationSetting(offset = if (enabled) 1 else 0, setting = notification)
        }
    }

    private fun showSettings() {
        val notifications = dataManager.localDataManager.robotModel.notifications
        view?.showSettings(notifications.theft, notifications.operational)
    }

    private companion object {
        const val THEFT_ALERTS = 1044
        const val OPERATIONAL_ALERTS = 1045
    }
}
