package app.events

/**
 * Posted when the robot has started an operation.
 */
class DeviceStartEvent
