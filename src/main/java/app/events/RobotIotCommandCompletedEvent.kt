/*
 * Command completion event; strRes defaults to -1 when no resource id is passed.
 */
package app.events

data class RobotIotCommandCompletedEvent(val isSuccess: Boolean, val error: String? = null, val strRes: Int = -1)
