/*
 * Logs the given throwable's string form to DebugLogger under the "onError" tag.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks

import app.common.DebugLogger

object BurningFileServiceStopErrorLogger {
    fun logError(causes: Throwable) {
        DebugLogger.e("onError", causes.toString())
    }
}
