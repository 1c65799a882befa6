/*
 * Singleton error callback that logs each throwable's toString as a debug line tagged onError; it
 * disposes nothing and changes no presenter state.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import com.selrotro.selrotro.extensions.logDebugTagged

/**
 * Singleton onError lambda (`logDebugTagged("onError")`).
 */
internal object LogProductConfigErrorAction : (Throwable) -> Unit {
    private fun logProductConfigError(throwable: Throwable) {
        logDebugTagged("onError", throwable.toString())
    }

    override fun invoke(throwable: Throwable) = logProductConfigError(throwable)
}
