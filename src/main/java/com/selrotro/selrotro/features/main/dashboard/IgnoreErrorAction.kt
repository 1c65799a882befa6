/*
 * A shared error handler that discards any Throwable passed to it.
 */
package com.selrotro.selrotro.features.main.dashboard

internal object IgnoreErrorAction : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
    }
}
