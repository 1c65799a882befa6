package events

/**
 * Posted when the connection flow has read everything it needs from the robot.
 */
class ConnectionProcessFinishedEvent
