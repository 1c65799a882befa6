package events

/**
 * Posted when the MQTT connection to the broker has been lost.
 */
object ConnectionLostEvent
