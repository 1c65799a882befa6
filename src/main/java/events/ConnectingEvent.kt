package events

/**
 * Posted when the MQTT client starts connecting to the broker.
 */
object ConnectingEvent
