/*
 * Logs the given throwable's string form at debug level, tagged onError.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.ble

import com.selrotro.selrotro.extensions.logDebugTagged

object ErrorLogger4 {
    fun logError(e: Throwable) {

        logDebugTagged("onError", "$e")
    }
}
