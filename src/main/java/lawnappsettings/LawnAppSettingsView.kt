package lawnappsettings

/** The lawn & mower settings screen, as its presenter calls it. */
interface LawnAppSettingsView {
    fun showSettings(childLock: Boolean, sounds: Boolean, edgeMode: Boolean)
}
