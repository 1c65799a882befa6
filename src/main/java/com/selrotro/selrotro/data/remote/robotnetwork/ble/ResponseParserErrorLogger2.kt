/*
 * Turns a throwable into its string and debug-logs it, tagged onError.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.ble

import com.selrotro.selrotro.extensions.logDebugTagged

object ResponseParserErrorLogger2 {
    fun logError(e: Throwable) {
        logDebugTagged("onError", "$e")
    }
}
