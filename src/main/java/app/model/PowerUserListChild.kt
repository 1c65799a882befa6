/*
 * Immutable data class of address and name strings; equality compares both fields.
 */
package app.model

data class PowerUserListChild(val address: String, val name: String)
