/*
 * Writes an error's toString text to the onError debug tag.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.ble

import com.selrotro.selrotro.extensions.logDebugTagged

object ErrorLogger2 {
    fun logError(e: Throwable) {
        logDebugTagged("onError", "$e")
    }
}
