package app.events

/**
 * Posted when a BLE write fails, with the GATT status it failed with.
 */
class ScreenState(val status: Int)
