package app.events

/**
 * Posted when the cutting height has been changed.
 */
class HeightChangedEvent
