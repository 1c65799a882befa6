package app.events

/**
 * Posted when the robot's configuration has been read again.
 */
class ConfigEvent
