/*
 * Defines the dashboard's analytics events as nested types. Each one passes a fixed category and
 * an ActionEvent to EventBaseD, or the screen and a source to PairBleAlertEvent. All of them take
 * their scope from the shared companion value. Button events are singletons with a fixed
 * BUTTON_CLICK action name, while toggle events carry the caller's string into ActionEvent.value.
 */
package app.analytics2

import analytics3.ActionEvent
import app.analytics4.AnalyticsEvent2
import app.analytics4.InteractionType
import app.analytics4.PairBleAlertEvent
import app.analytics4.ScreenName
import events.EventBaseD

/**
 * The nested types extend EventBaseD or PairBleAlertEvent, not UiEvents, so they are not UiEvents
 * instances.
 */
sealed class UiEvents {
    companion object {
        /**
         * Every nested event's constructor reads this value, so changing it moves all of them to
         * another scope at once.
         */
        val screen = ScreenName.DASHBOARD
    }

    // Button Events
    data object SchedulerButtonEvent : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Scheduler_Button",
            scope = screen,
        )
    )

    /**
     * As a data object, each button event is one shared instance that is sent unchanged on every
     * click.
     */
    data object HistoryButtonEvent : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "History_Button",
            scope = screen,
        )
    )

    data object ManualButtonEvent : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Manual_Button",
            scope = screen,
        )
    )

    data object HelpCenterButtonEvent : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Help_Center_Button",
            scope = screen,
        )
    )

    data object MenuButtonEvent : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Menu_Button",
            scope = screen,
        )
    )

    data object RobotInfoButtonEvent : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Robot_Info_Button",
            scope = screen,
        )
    )

    // Toggle Events
    data class SchedulerToggleEvent(
        val toggleValue: String
    ) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.TOGGLE,
            actionName = "Scheduler_Toggle",
            value = toggleValue,
            scope = screen,
        )
    )

    /**
     * Whatever name is passed goes only to source; the first argument is always the dashboard
     * value.
     */
    class ScreenViewEvent(
        screenName: String
    ) : PairBleAlertEvent (
        screen,
        source = screenName
    )

    data object MowNowEvent  : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Mow_Now",
            scope = screen,
        )
    )

    /**
     * This is not a data class and toggleValue is not a property, so two events with equal values
     * are not equal, and the value can't be read back.
     */
    class EdgingToggleEvent(
        toggleValue: String
    ) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.TOGGLE,
            actionName = "Edging",
            value = toggleValue,
            scope = screen,
        )
    )

    class SubzoneToggleEvent(
        toggleValue: String
    ) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.TOGGLE,
            actionName = "Subzone",
            value = toggleValue,
            scope = screen,
        )
    )

    /**
     * For example, DurationToggleEvent("30") sends action "Duration" with value "30".
     */
    class DurationToggleEvent(
        toggleValue: String
    ) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            actionType = InteractionType.TOGGLE,
            actionName = "Duration",
            value = toggleValue,
            scope = screen,
        )
    )

}
