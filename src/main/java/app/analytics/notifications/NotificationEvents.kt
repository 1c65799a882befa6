/*
 * Defines the analytics events sent from the manage-notifications screen. Each one is a user
 * action whose ActionEvent carries an interaction type, a fixed event name, an optional value and
 * the shared screen category.
 */
package app.analytics.notifications

import analytics3.ActionEvent
import app.analytics4.AnalyticsEvent as BaseAnalyticsEvent
import app.analytics4.AnalyticsEvent2.USER_ACTION
import app.analytics4.InteractionType.BUTTON_CLICK
import app.analytics4.InteractionType.TOGGLE
import app.analytics4.ScreenName

sealed class NotificationEvents {
    companion object {
        val category = ScreenName.MANAGE_NOTIFICATIONS
    }

    class TheftNotificationsEvent(value: String) :
        BaseAnalyticsEvent(USER_ACTION, ActionEvent(TOGGLE, "Theft_Notifications", value, category))

    class OperationalAlertsEvent(value: String) :
        BaseAnalyticsEvent(USER_ACTION, ActionEvent(TOGGLE, "Operational_Alerts", value, category))

    /**
     * This is a single object rather than a class because the GSM test button click carries no
     * value, so every instance would be identical.
     */
    object GsmTestEvent : BaseAnalyticsEvent(USER_ACTION, ActionEvent(BUTTON_CLICK, "GSM_Test",
        scope = category))

    class GsmTestResultEvent(value: String) : BaseAnalyticsEvent(USER_ACTION,
        ActionEvent(BUTTON_CLICK, "GSM_Test_Result", value, scope = category))
}
