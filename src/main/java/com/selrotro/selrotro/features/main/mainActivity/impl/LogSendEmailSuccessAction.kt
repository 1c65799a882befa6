/*
 * Singleton success callback that logs a fixed success line under the MainPresenter tag.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import com.selrotro.selrotro.data.model.response.SendEmailResponse
import com.selrotro.selrotro.extensions.logDebugTagged

/**
 * Singleton sendErrorEmailToServer onNext lambda (`logDebugTagged
 * (...,"sendErrorEmailToServer() succeeded")`).
 */
internal object LogSendEmailSuccessAction : (SendEmailResponse) -> Unit {
    private fun logSendEmailSuccess(response: SendEmailResponse) {
        // The response is not read; the log records only that a response arrived.
        logDebugTagged("MainPresenter", "sendErrorEmailToServer() succeeded")
    }

    override fun invoke(response: SendEmailResponse) = logSendEmailSuccess(response)
}
