/*
 * Defines the analytics events of one settings section, all scoped to the same ScreenName through
 * defaultSection. Toggle events are classes that carry the new value as a string and are sent as
 * USER_ACTION with the TOGGLE interaction type. Button events are singleton objects that use
 * BUTTON_CLICK and pass no value. Because the constructor is private and the class is abstract,
 * SettingsItems only serves as a namespace for its nested types.
 */
package settings

import app.analytics4.AnalyticsEvent2.USER_ACTION
import app.analytics4.InteractionType.BUTTON_CLICK
import app.analytics4.InteractionType.TOGGLE
import app.analytics4.PairBleAlertEvent
import app.analytics4.ScreenName
import analytics3.ActionEvent
import app.analytics4.AnalyticsEvent as EventBase

/**
 * Analytics events of the lawn and mower settings section. [SourceAction] takes a [String]
 *     and reports it as the source of that section.
 */
abstract class SettingsItems private constructor() {
    companion object {
        /**
         * This is the shared scope of every event below, so changing it moves all of them to
         * another screen.
         */
        val defaultSection = ScreenName.LAWN_AND_MOWER_SETTINGS
    }

    class SourceAction(source: String) : PairBleAlertEvent(defaultSection, source)

    // Toggles
    class EdgeModeToggle(value: String) : EventBase(USER_ACTION, ActionEvent(TOGGLE, "Edge_Mode", value, defaultSection))

    class SoundAlertsToggle(value: String) : EventBase(USER_ACTION, ActionEvent(TOGGLE, "Sound_Alerts", value, defaultSection))

    class SignalTypeToggle(value: String) : EventBase(USER_ACTION, ActionEvent(TOGGLE, "Signal_Type", value, defaultSection))

    class WifiConfigurationToggle(value: String) : EventBase(USER_ACTION, ActionEvent(TOGGLE, "Wifi_Configuration", value, defaultSection))

    class ChildProtectionToggle(value: String) : EventBase(USER_ACTION, ActionEvent(TOGGLE, "Child_Protection", value, defaultSection))

    object ManageZonesItem : EventBase(USER_ACTION, ActionEvent(BUTTON_CLICK, "Manage_Zones", scope = defaultSection))
    object NotificationsSettingsItem : EventBase(USER_ACTION, ActionEvent(BUTTON_CLICK, "Notifications_Settings", scope = defaultSection))
    object FactoryResetItem : EventBase(USER_ACTION, ActionEvent(BUTTON_CLICK, "Factory_Reset", scope = defaultSection))
    /**
     * Wifi_Configuration is also the name of a toggle event above; the two are told apart only by
     * their interaction type.
     */
    object WifiConfigurationItem : EventBase(USER_ACTION, ActionEvent(BUTTON_CLICK, "Wifi_Configuration", scope = defaultSection))
}
