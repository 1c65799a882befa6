/*
 * Debug-logs a throwable's toString output under the onError tag.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.ble

import com.selrotro.selrotro.extensions.logDebugTagged

object ResponseParserErrorLogger {
    fun logError(e: Throwable) {
        logDebugTagged("onError", "$e")
    }
}
