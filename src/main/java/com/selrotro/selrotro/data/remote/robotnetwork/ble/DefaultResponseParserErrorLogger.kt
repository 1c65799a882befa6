/*
 * Logs any throwable's string form to the debug log, tagged onError.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.ble

import com.selrotro.selrotro.extensions.logDebugTagged

object DefaultResponseParserErrorLogger {
    fun logError(e: Throwable) {

        logDebugTagged("onError", "$e")
    }
}
