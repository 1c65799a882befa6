/*
 * Reports that a user message alert was shown, passing the message id as a "User_Message_Id" pair
 * beside scope and source.
 */
package app.analytics4

import analytics3.AlertEvent
import events.EventBaseA

abstract class UserMessageAlertEvent(scope: ScreenName, source: String, userMessageId: String) : EventBaseA(
    AnalyticsEvent2.ALERT_DISPLAY,
    AlertEvent(
        AlertType.USER_MESSAGE,
        scope,
        source,
        listOf(Pair("User_Message_Id", userMessageId))
    )
)
