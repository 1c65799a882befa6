package appsettingspresenter

import appsettings.AppSettingsView

/** What the app settings screen asks of its presenter. */
interface AppSettingsPresenter {
    fun attachView(view: AppSettingsView)
    fun detachView()

    /** Metric or US standard, the two measuring systems PreferencesStore names. */
    fun switchMeasuringSystem()

    /** The stored date format or the other one the presenter offers. */
    fun switchDateFormat()
}
