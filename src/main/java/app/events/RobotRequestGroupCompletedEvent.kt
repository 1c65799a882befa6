/*
 * Group completion event; groupId is required and isSuccess defaults to true.
 */
package app.events

data class RobotRequestGroupCompletedEvent(val isSuccess: Boolean = true, val groupId: Int, val error: Error? = null)
