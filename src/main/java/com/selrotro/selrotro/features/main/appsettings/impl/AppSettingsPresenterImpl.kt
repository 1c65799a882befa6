/*
 * Shows and flips the app's display settings. Attaching a view shows the stored language name,
 * measuring system and date format. Each switch writes the other value and shows the settings
 * again.
 */
package com.selrotro.selrotro.features.main.appsettings.impl

import app.data.DataManager
import appsettings.AppSettingsView
import appsettingspresenter.AppSettingsPresenter
import com.selrotro.selrotro.R

/**
 * App settings over PreferencesStore: the language chosen on the language screen, the measuring
 * system and the date format.
 */
class AppSettingsPresenterImpl(private val dataManager: DataManager) : AppSettingsPresenter {

    private var view: AppSettingsView? = null

    private val preferences get() = dataManager.localDataManager.preferences

    override fun attachView(view: AppSettingsView) {
        this.view = view
        showSettings()
    }

    /**
     * After detaching, showSettings does nothing, but the switches still save.
     */
    override fun detachView() {
        view = null
    }

    /**
     * Works as a two-way toggle: metric becomes US standard, and any other stored value becomes
     * metric.
     */
    override fun switchMeasuringSystem() {
        val metric = preferences.getMeasuringSystem() == R.string.metric
        preferences.setMeasuringSystem(if (metric) R.string.system_settings_units_US_standard else R.string.metric)
        showSettings()
    }

    override fun switchDateFormat() {
        // In the same way, any format other than day-first becomes day-first.
        preferences.setDateFormat(if (preferences.getDateFormat() == DAY_FIRST) MONTH_FIRST else DAY_FIRST)
        showSettings()
    }

    private fun showSettings() {
        view?.showSettings(preferences.getSelectedLanguage().name, preferences.getMeasuringSystem(), preferences.getDateFormat())
    }

    private companion object {
        /** PreferencesStore's default. */
        const val DAY_FIRST = "dd/MM/YYYY"
        const val MONTH_FIRST = "MM/dd/YYYY"
    }
}
