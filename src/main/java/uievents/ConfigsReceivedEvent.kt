package uievents

/**
 * Posted when the robot's configuration has been received during the connection flow.
 */
class ConfigsReceivedEvent
