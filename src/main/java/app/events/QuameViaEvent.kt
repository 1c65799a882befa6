package app.events

/**
 * Posted when the connection flow has finished and the robot's data is in the session.
 */
class QuameViaEvent(val isSuccess: Boolean = true)
