package events

/**
 * Posted when the BLE service may start polling the robot connection again.
 */
class ServiceReleaseEvent
