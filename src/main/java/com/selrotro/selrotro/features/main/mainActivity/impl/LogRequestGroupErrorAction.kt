/*
 * Singleton error callback with no state: each throwable becomes one onError-tagged debug line
 * built from its toString, and it is not rethrown.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import com.selrotro.selrotro.extensions.logDebugTagged

/**
 * Singleton onError lambda (`logDebugTagged("onError")`).
 */
internal object LogRequestGroupErrorAction : (Throwable) -> Unit {
    private fun logRequestGroupError(throwable: Throwable) {
        logDebugTagged("onError", throwable.toString())
    }

    override fun invoke(throwable: Throwable) = logRequestGroupError(throwable)
}
