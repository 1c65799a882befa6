/*
 * Defines one analytics event per menu entry. Each entry is a singleton that records a button
 * click in the user-action category, with its own label and the menu screen as its scope. All five
 * entries read the same companion screen value when they are built.
 */
package app.menu

import analytics3.ActionEvent
import app.analytics4.AnalyticsEvent2 as EventCategory
import app.analytics4.InteractionType
import app.analytics4.ScreenName
import app.analytics4.AnalyticsEvent

/**
 * The items extend AnalyticsEvent, not MenuItems, so the sealed class only groups them by name. A
 * when over MenuItems does not cover them.
 */
sealed class MenuItems {

    companion object {
        val menu = ScreenName.MENU
    }

    object ProfileItem : AnalyticsEvent(
        EventCategory.USER_ACTION,
        ActionEvent(
            InteractionType.BUTTON_CLICK,
            "Profile",
            scope = menu
        )
    )

    object AppSettingsItem : AnalyticsEvent(
        EventCategory.USER_ACTION,
        ActionEvent(
            InteractionType.BUTTON_CLICK,
            "App_Settings",
            scope = menu
        )
    )

    object LawnMowerSettingsItem : AnalyticsEvent(
        EventCategory.USER_ACTION,
        ActionEvent(
            InteractionType.BUTTON_CLICK,
            "Lawn_Mower_Settings",
            scope = menu
        )
    )

    object ContactUsItem : AnalyticsEvent(
        EventCategory.USER_ACTION,
        ActionEvent(
            InteractionType.BUTTON_CLICK,
            "Contact_Us",
            scope = menu
        )
    )

    object LogoutItem : AnalyticsEvent(
        EventCategory.USER_ACTION,
        ActionEvent(
            InteractionType.BUTTON_CLICK,
            "Logout",
            scope = menu
        )
    )

}
