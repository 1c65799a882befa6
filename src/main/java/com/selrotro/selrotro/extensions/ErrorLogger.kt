/*
 * An error callback that logs the throwable's toString text as an error under the tag onError.
 */
package com.selrotro.selrotro.extensions

import app.common.DebugLogger

internal object ErrorLogger : (Throwable) -> Unit {
  fun logError(e: Throwable) {
    DebugLogger.e("onError", e.toString())
  }
  override fun invoke(p1: Throwable) = logError(p1)
}
