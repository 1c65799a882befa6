/*
 * Declares the analytics events sent from the profile screen. Each event wraps an ActionEvent that
 * records a button click under the USER_ACTION category, a fixed label and the profile scope. The
 * nested types extend BaseEvent, so the sealed class only groups them.
 */
package app.analytics3

import analytics3.ActionEvent
import app.analytics4.AnalyticsEvent2 as EventCategory
import app.analytics4.InteractionType
import app.analytics4.ScreenName
import app.analytics4.AnalyticsEvent as BaseEvent

sealed class AnalyticsEvents {
    /**
     * This is a class rather than an object because each instance carries its own value, which is
     * passed as the third ActionEvent argument; the other events give no value.
     */
    class UserInfoEditEvent(value: String) : BaseEvent(
        EventCategory.USER_ACTION,
        ActionEvent(InteractionType.BUTTON_CLICK, "User_Info_Edit", value, defaultSource)
    )

    object ForgotPasswordEvent : BaseEvent(
        EventCategory.USER_ACTION,
        ActionEvent(InteractionType.BUTTON_CLICK, "Forgot_Password", scope = defaultSource)
    )

    object EditPasswordEvent : BaseEvent(
        EventCategory.USER_ACTION,
        ActionEvent(InteractionType.BUTTON_CLICK, "Edit_Password", scope = defaultSource)
    )

    object DeleteAccountEvent : BaseEvent(
        EventCategory.USER_ACTION,
        ActionEvent(InteractionType.BUTTON_CLICK, "Delete_Account", scope = defaultSource)
    )

    companion object {
        /**
         * This is the scope that all four events pass to ActionEvent.
         */
        val defaultSource = ScreenName.PROFILE
    }
}
