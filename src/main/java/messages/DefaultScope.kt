package messages

import app.analytics4.ScreenName
import app.analytics4.UserMessageAlertEvent

/**
 * User message events are logged under the GENERAL screen scope
 * */
abstract class DefaultScope private constructor() {
    companion object DefaultScopeCompanion {
        private val scope =
            ScreenName.GENERAL
        val defaultScope: ScreenName
            get() = scope
    }

    /**
     * Both the scope and its string form passed to the alert come from the GENERAL screen name.
     */
    class UserMessageEvent(userMessageId: String): UserMessageAlertEvent(defaultScope, defaultScope.string, userMessageId)
}
