package notificationssettingspresenter

import notificationssettings.NotificationsSettingsView

/** What the notification settings screen asks of its presenter. */
interface NotificationsSettingsPresenter {
    fun attachView(view: NotificationsSettingsView)
    fun detachView()
    fun setTheftAlerts(enabled: Boolean)
    fun setOperationalAlerts(enabled: Boolean)
    fun testPushNotifications()
}
