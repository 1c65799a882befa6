/*
 * Writes a throwable's full stack trace through logInfo under the DiagnoseViewModel tag.
 */
package com.selrotro.selrotro.features.main.diagnose

import com.selrotro.selrotro.extensions.logInfo

internal object DiagnoseErrorLogger {
  fun logError(e: Throwable) {
    logInfo("DiagnoseViewModel", e.stackTraceToString())
  }
}
