package com.selrotro.selrotro.features.main.mainActivity.impl

import app.events.AwsUserApiClient

/**
 * Ref-based replacement for `presenter::handleIotReconnectionEvent`.
 */
internal class IotReconnectionEventRef(private val presenter: MainPresenter) :
    (AwsUserApiClient) -> Unit {
    private fun invokeHandleIotReconnectionEvent(p0: AwsUserApiClient) =
        presenter.handleIotReconnectionEvent(p0)

    /**
     * Receives an AwsUserApiClient, not an event type, and hands it straight to
     * handleIotReconnectionEvent.
     */
    override fun invoke(event: AwsUserApiClient) = invokeHandleIotReconnectionEvent(event)
}
