/*
 * Error callback that logs the throwable's text under the tag "onError".
 */
package com.selrotro.selrotro.widgets

import app.common.DebugLogger

internal object ArcMenuErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        DebugLogger.e("onError", it.toString())
    }
}
