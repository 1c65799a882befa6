/*
 * Defines user-action analytics events for the manual drive screen. Each event is a button-click
 * ActionEvent with a text label, wrapped in EventBaseD. The nested types extend EventBaseD rather
 * than Actions, so Actions only groups them.
 */
package app.action

import analytics3.ActionEvent
import app.analytics4.AnalyticsEvent2
import app.analytics4.InteractionType
import app.analytics4.ScreenName
import events.EventBaseD

sealed class Actions {

    object GoHome : EventBaseD(AnalyticsEvent2.USER_ACTION, ActionEvent(InteractionType.BUTTON_CLICK, "Go_Home", scope = defaultMode))
    object Joystick : EventBaseD(AnalyticsEvent2.USER_ACTION, ActionEvent(InteractionType.BUTTON_CLICK, "Joystick", scope = defaultMode))
    /**
     * Unlike the other events, this one carries a value: the duration as a decimal string, so
     * 1500L becomes "1500". It is passed positionally, before the scope.
     */
    class ManualDuration(value: Long) : EventBaseD(AnalyticsEvent2.USER_ACTION, ActionEvent(InteractionType.BUTTON_CLICK, "Manual_Duration", value.toString(), defaultMode))
    object SwapSides : EventBaseD(AnalyticsEvent2.USER_ACTION, ActionEvent(InteractionType.BUTTON_CLICK, "Swap_Sides", scope = defaultMode))

    companion object {
        /**
         * This is the single scope shared by all four events here.
         */
        val defaultMode = ScreenName.MANUAL_DRIVE
    }

}
