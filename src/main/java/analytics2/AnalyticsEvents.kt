/*
 * Defines fixed analytics events for button clicks on the robot info screen. Each nested object
 * builds one EventBaseD once, as a user action with a click type, its own action name and the
 * shared screen scope from the companion.
 */
package analytics2

import analytics3.ActionEvent
import app.analytics4.AnalyticsEvent2
import app.analytics4.InteractionType
import app.analytics4.ScreenName
import events.EventBaseD

/**
 * The event objects have no state of their own, so the same instance is reused every time an event
 * is sent.
 */
sealed class AnalyticsEvents {
    object MowerDetailsClick: EventBaseD(
        eventTypeD = AnalyticsEvent2.USER_ACTION,
        data = ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Mower_Details",
            scope = robotInfo
        )
    )

    object RobotNameEditClick: EventBaseD(
        eventTypeD = AnalyticsEvent2.USER_ACTION,
        data = ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Robot_Name_Edit",
            scope = robotInfo
        )
    )

    object RemoveRobotClick: EventBaseD(
        eventTypeD = AnalyticsEvent2.USER_ACTION,
        data = ActionEvent(
            actionType = InteractionType.BUTTON_CLICK,
            actionName = "Remove_Robot",
            scope = robotInfo
        )
    )

    companion object
    {
        // Every event object reads this as its scope, so changing it moves all three events to
        // another screen.
        val robotInfo = ScreenName.ROBOT_INFO
    }
}
