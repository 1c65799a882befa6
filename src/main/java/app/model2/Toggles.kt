/*
 * Two mutable flags, active and visible, both false unless set.
 */
package app.model2

class Toggles(
	var active: Boolean = false,
	var visible: Boolean = false
)
