/*
 * Defines the analytics events for the app settings screen. Each one reports a button click named
 * after the setting, with the chosen option passed in as its value.
 */
package app.analytics.settings

import analytics3.ActionEvent
import app.analytics4.AnalyticsEvent as BaseAnalyticsEvent
import app.analytics4.AnalyticsEvent2.USER_ACTION
import app.analytics4.InteractionType.BUTTON_CLICK
import app.analytics4.ScreenName

sealed class SettingsEvents {
    companion object {
        /**
         * Every event below passes this category, so all of them are filed under the settings
         * screen.
         */
        val category = ScreenName.APP_SETTINGS
    }

    class LanguageEvent(value: String) : BaseAnalyticsEvent(USER_ACTION,
        ActionEvent(BUTTON_CLICK, "Language", value, category))

    class MeasurementUnitEvent(value: String) : BaseAnalyticsEvent(USER_ACTION,
        ActionEvent(BUTTON_CLICK, "Measurement_Unit", value, category))

    class WeekStartDayEvent(value: String) : BaseAnalyticsEvent(USER_ACTION,
        ActionEvent(BUTTON_CLICK, "Week_Start_Day", value, category))

    class DateFormatEvent(value: String) : BaseAnalyticsEvent(USER_ACTION,
        ActionEvent(BUTTON_CLICK, "Date_Format", value, category))

    class TimeFormatEvent(value: String) : BaseAnalyticsEvent(USER_ACTION,
        ActionEvent(BUTTON_CLICK, "Time_Format", value, category))
}
