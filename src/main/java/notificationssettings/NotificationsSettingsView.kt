package notificationssettings

/** The notification settings screen, as its presenter calls it. */
interface NotificationsSettingsView {
    fun showSettings(theftAlerts: Boolean, operationalAlerts: Boolean)
}
