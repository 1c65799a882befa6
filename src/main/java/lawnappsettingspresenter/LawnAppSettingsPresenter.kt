package lawnappsettingspresenter

import lawnappsettings.LawnAppSettingsView

/** What the lawn & mower settings screen asks of its presenter. */
interface LawnAppSettingsPresenter {
    fun attachView(view: LawnAppSettingsView)
    fun detachView()

    /** Turns one of the robot's settings on or off (the settings message of the robot client's setMowerSetting). */
    fun setSetting(setting: Int, enabled: Boolean)
}
