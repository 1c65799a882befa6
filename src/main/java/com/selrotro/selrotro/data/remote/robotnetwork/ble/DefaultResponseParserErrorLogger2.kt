/*
 * Sends a throwable's toString text to debug logging under tag onError.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.ble

import com.selrotro.selrotro.extensions.logDebugTagged

object DefaultResponseParserErrorLogger2 {
    fun logError(e: Throwable) {
        logDebugTagged("onError", "$e")
    }
}
