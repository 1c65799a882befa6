/*
 * Records a throwable as debug text under the onError tag.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.ble

import com.selrotro.selrotro.extensions.logDebugTagged

object ErrorLogger3 {
    fun logError(e: Throwable) {
        logDebugTagged("onError", "$e")
    }
}
