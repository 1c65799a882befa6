/*
 * Reports a throwable by logging its text under the tag "onError".
 */
package com.selrotro.selrotro.widgets

import app.common.DebugLogger

internal object ArcMenuErrorReporter : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        DebugLogger.e("onError", throwable.toString())
    }

}
