/*
 * Logs a throwable's string form as debug output tagged onError.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.ble

import com.selrotro.selrotro.extensions.logDebugTagged

object ErrorLogger {
    fun logError(e: Throwable) {
        logDebugTagged("onError", "$e")
    }
}
