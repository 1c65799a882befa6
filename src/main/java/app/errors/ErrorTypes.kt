package app.errors

import app.analytics4.ScreenName
import app.analytics4.UserMessageAlertEvent

sealed class ErrorTypes {

	companion object {
		val defaultType: ScreenName = ScreenName.LEARN_DISTANCE
	}

	/**
	 * Every user message error reports the shared default screen as its scope and source, with the
	 * message id.
	 */
	class UserMessageError(userMessageId: String) : UserMessageAlertEvent(
		scope = defaultType,
		source = defaultType.string,
		userMessageId = userMessageId)

}
