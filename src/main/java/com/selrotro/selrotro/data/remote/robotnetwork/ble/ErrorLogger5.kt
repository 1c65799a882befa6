/*
 * Passes an error's string text to tagged debug logging under onError.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.ble

import com.selrotro.selrotro.extensions.logDebugTagged

object ErrorLogger5 {
    fun logError(e: Throwable) {
        logDebugTagged("onError", "$e")
    }
}
