package app.events

/**
 * Posted when the cloud connection to the robot has dropped.
 */
class IotDisconnectionEvent
