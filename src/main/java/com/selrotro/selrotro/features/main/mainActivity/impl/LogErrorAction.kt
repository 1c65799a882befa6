/*
 * Singleton error callback that writes the throwable's toString to a debug line tagged onError and
 * returns without rethrowing.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import com.selrotro.selrotro.extensions.logDebugTagged

/**
 * Singleton onError lambda (`logDebugTagged("onError")`).
 */
internal object LogErrorAction : (Throwable) -> Unit {
    private fun logError(throwable: Throwable) {
        logDebugTagged("onError", throwable.toString())
    }

    override fun invoke(throwable: Throwable) = logError(throwable)
}
