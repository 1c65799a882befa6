package analytics

import analytics3.ActionEvent
import app.analytics4.AnalyticsEvent2
import app.analytics4.InteractionType
import app.analytics4.ScreenName

/** The user actions the terms screen logs: a tap on a link and a switch turned on or off. */
sealed class AnalyticsEvent(params: ActionEvent) : app.analytics4.AnalyticsEvent(AnalyticsEvent2.USER_ACTION, params) {
    class Click(name: String) : AnalyticsEvent(ActionEvent(InteractionType.BUTTON_CLICK, name, scope = ScreenName.GENERAL)) {
        companion object {
            val PRIVACY_POLICY = Click("Privacy_Policy")
        }
    }

    class Toggle(value: String) : AnalyticsEvent(ActionEvent(InteractionType.TOGGLE, "Newsletter", value, ScreenName.GENERAL))
}
