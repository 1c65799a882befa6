/*
 * Event carrying whether a BLE connection attempt succeeded, with an optional Error.
 */
package app.events

data class BleConnectionResponseEvent(val isSuccess: Boolean, val error: Error? = null)
