/*
 * Logs a throwable's string form to DebugLogger under the "onError" tag.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks

import app.common.DebugLogger

object BurningFileServiceRetryErrorLogger {
    fun logError(throwable: Throwable) {
        DebugLogger.e("onError", throwable.toString())
    }
}
