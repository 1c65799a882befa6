/*
 * Defines analytics events for the theft-protection screen. The toggle event takes its value per
 * instance, so a new object is created for each state. The PIN code edit event is a fixed
 * button-click singleton.
 */
package app.theft

import analytics3.ActionEvent
import app.analytics4.AnalyticsEvent2 as EventCategory
import app.analytics4.InteractionType
import app.analytics4.ScreenName
import app.analytics4.AnalyticsEvent

sealed class TheftProtectionItems {

    companion object {
        val theftProtection = ScreenName.THEFT_PROTECTION
    }

    /**
     * value and the screen scope are passed by position here, while PinCodeEditItem names scope
     * and leaves value out.
     */
    class AntiTheftItem(value: String) : AnalyticsEvent(
        EventCategory.USER_ACTION,
        ActionEvent(
            InteractionType.TOGGLE,
            "Anti_Theft",
            value,
            theftProtection
        )
    )

    object PinCodeEditItem : AnalyticsEvent(
        EventCategory.USER_ACTION,
        ActionEvent(
            InteractionType.BUTTON_CLICK,
            "Pin_Code_Edit",
            scope = theftProtection
        )
    )

}
