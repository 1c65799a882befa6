package app.events

/**
 * Posted when the connection state has changed.
 */
class BusEvent
