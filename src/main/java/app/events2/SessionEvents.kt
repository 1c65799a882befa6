/*
 * Defines register and logout button-click events, scoped to the robot scan screen.
 */
package app.events2

import app.analytics4.AnalyticsEvent2
import app.analytics4.InteractionType
import app.analytics4.ScreenName
import analytics3.ActionEvent
import events.EventBaseD

sealed class SessionEvents {
    companion object {
        val defaultScope: ScreenName
            get() = ScreenName.SCAN_ROBOT
    }

    class RegisterEvent(value: String) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            InteractionType.BUTTON_CLICK,
            "Register",
            value,
            defaultScope,
        )
    )

    /**
     * A single shared instance built once; it passes no value argument, so the action's third
     * parameter takes its default.
     */
    object LogoutEvent : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            InteractionType.BUTTON_CLICK,
            "Logout",
            scope = defaultScope,
        )
    )
}
