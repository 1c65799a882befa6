/*
 * Data class pairing an untyped, mutable field with a mutable integer value.
 */
package app.model

data class DropdownValue(var field: Any, var value: Int)
