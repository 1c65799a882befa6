/*
 * Singleton error callback that logs the throwable's toString (class name plus message) under the
 * onError tag and does not rethrow it.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import com.selrotro.selrotro.extensions.logDebugTagged

/**
 * Singleton onError lambda (`logDebugTagged("onError")`).
 */
internal object LogBleCommandErrorAction : (Throwable) -> Unit {
    private fun logBleCommandError(throwable: Throwable) {
        logDebugTagged("onError", throwable.toString())
    }

    override fun invoke(throwable: Throwable) = logBleCommandError(throwable)
}
