/*
 * Singleton error callback whose body matches LogBleCommandErrorAction: the throwable's toString
 * goes to a debug line tagged onError, and nothing else happens.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import com.selrotro.selrotro.extensions.logDebugTagged

/**
 * Singleton onError lambda (`logDebugTagged("onError")`).
 */
internal object LogBleDisconnectedErrorAction : (Throwable) -> Unit {
    private fun logBleDisconnectedError(throwable: Throwable) {
        logDebugTagged("onError", throwable.toString())
    }

    override fun invoke(throwable: Throwable) = logBleDisconnectedError(throwable)
}
