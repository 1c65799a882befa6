/*
 * Pairs a fixed integer position with a ZoneDescription; neither can be reassigned.
 */
package app.model

class KeyedValue(val position: Int,  val keys: ZoneDescription)
