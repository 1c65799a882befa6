package app.events

/**
 * Posted when the robot's device data has changed.
 */
class DeviceEvent
