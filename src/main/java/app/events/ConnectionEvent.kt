/*
 * Event reporting connection success, plus an optional Error object.
 */
package app.events

data class ConnectionEvent(val isSuccess: Boolean, val error: Error? = null)
