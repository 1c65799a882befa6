package events

/**
 * Posted when the MQTT client could not connect again.
 */
object ReconnectFailedEvent
