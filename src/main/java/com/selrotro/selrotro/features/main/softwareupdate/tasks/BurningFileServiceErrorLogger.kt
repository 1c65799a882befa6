/*
 * Logs a throwable's string form to DebugLogger under the "onError" tag, through a companion
 * function.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks

import app.common.DebugLogger

class BurningFileServiceErrorLogger {
    companion object {
        fun logError(throwable: Throwable) {
            DebugLogger.e("onError", throwable.toString())
        }
    }
}
