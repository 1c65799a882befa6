package appsettings

/** The app settings screen, as its presenter calls it. */
interface AppSettingsView {
    /** The chosen language's name, the measuring system's name (a string id) and the date format. */
    fun showSettings(language: String?, measuringSystem: Int, dateFormat: String?)
}
