package app.settings.base

import app.settings.SettingsView
import app.stats.WeeklyProgramTempParams

/** What a settings screen asks of its presenter beyond SettingsRepository's own members. */
interface BaseSettingsRepository {
    fun attachView(view: SettingsView)
    fun detach()
    val version: Int
    val timeout: Int
    fun refreshSettings()
    fun refreshWeeklyProgram()
    fun startWeeklyProgramTempRequest(weeklyProgramTempParams: WeeklyProgramTempParams)
    fun clearCache()
    fun onRequestGroupResult(isValid: Boolean)
}
