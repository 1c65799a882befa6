/*
 * Singleton error callback that logs a fixed failure line under the MainPresenter tag.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import com.selrotro.selrotro.extensions.logDebugTagged

/**
 * Singleton sendErrorEmailToServer onError lambda (`logDebugTagged
 * (...,"sendErrorEmailToServer() failed")`).
 */
internal object LogSendEmailErrorAction : (Throwable) -> Unit {
    private fun logSendEmailError(throwable: Throwable) {
        // The throwable is ignored, so the log shows that the send failed but not why.
        logDebugTagged("MainPresenter", "sendErrorEmailToServer() failed")
    }

    override fun invoke(throwable: Throwable) = logSendEmailError(throwable)
}
