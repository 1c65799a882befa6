/*
 * Singleton error callback that turns each throwable into one onError debug line through toString;
 * nothing is recovered or rethrown afterward.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import com.selrotro.selrotro.extensions.logDebugTagged

/**
 * Singleton onError lambda (`logDebugTagged("onError")`).
 */
internal object LogBleReadyCommandErrorAction : (Throwable) -> Unit {
    private fun logBleReadyCommandError(throwable: Throwable) {
        logDebugTagged("onError", throwable.toString())
    }

    override fun invoke(throwable: Throwable) = logBleReadyCommandError(throwable)
}
