package app.analytics.events

import analytics3.ActionEvent
import app.analytics4.AnalyticsEvent as BaseAnalyticsEvent
import app.analytics4.AnalyticsEvent2.USER_ACTION
import app.analytics4.InteractionType.BUTTON_CLICK
import app.analytics4.ScreenName

/**
 * The Wi-Fi set-up's events: each is a button click, reported under the flow the set-up runs in
 * (lawn & mower settings or the one-time set-up).
 */
sealed class AnalyticsEvents {

    class ConnectAction(flow: ScreenName) : BaseAnalyticsEvent(USER_ACTION,
        ActionEvent(BUTTON_CLICK, "Connect", scope = flow))

    class OtherNetworkAction(flow: ScreenName) : BaseAnalyticsEvent(USER_ACTION,
        ActionEvent(BUTTON_CLICK, "Other_Network", scope = flow))

    class TryAgainAction(flow: ScreenName) : BaseAnalyticsEvent(USER_ACTION,
        ActionEvent(BUTTON_CLICK, "Try_Again", scope = flow))

    class DiagnoseAction(flow: ScreenName) : BaseAnalyticsEvent(USER_ACTION,
        ActionEvent(BUTTON_CLICK, "Diagnose", scope = flow))

    class BackAction(flow: ScreenName) : BaseAnalyticsEvent(USER_ACTION,
        ActionEvent(BUTTON_CLICK, "Back", scope = flow))

    class BackToNetworksAction(flow: ScreenName) : BaseAnalyticsEvent(USER_ACTION,
        ActionEvent(BUTTON_CLICK, "Back_To_Networks", scope = flow))

    /** The set-up closed because the Bluetooth link to the robot dropped. */
    class FlowClosedAction : BaseAnalyticsEvent(USER_ACTION,
        ActionEvent(BUTTON_CLICK, "Flow_Closed", scope = ScreenName.GENERAL))
}
