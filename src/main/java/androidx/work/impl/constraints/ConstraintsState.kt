/*
 * Models whether work constraints hold, or the integer reason they don't.
 */
package androidx.work.impl.constraints

sealed class ConstraintsState {
    object ConstraintsMet : ConstraintsState()

    data class ConstraintsNotMet(
        val reason: Int
    ) : ConstraintsState()
}
