package app.settings.base

/** What a settings presenter shows beyond SettingsView's own members. */
interface BaseSettingsView {
    fun showLanguage(code: Int)
    fun showSaved()
    fun setSyncEnabled(enabled: Boolean)
}
