package com.selrotro.selrotro.features.main.mainActivity.impl

import events.ReconnectFailedEvent

/**
 * Ref-based replacement for `presenter::handleIotReconnectionEvent`.
 */
internal class IotReconnectionEventRef(private val presenter: MainPresenter) :
    (ReconnectFailedEvent) -> Unit {
    private fun invokeHandleIotReconnectionEvent(p0: ReconnectFailedEvent) =
        presenter.handleIotReconnectionEvent(p0)

    /**
     * Receives the IoT client's failed reconnection and hands it straight to
     * handleIotReconnectionEvent.
     */
    override fun invoke(event: ReconnectFailedEvent) = invokeHandleIotReconnectionEvent(event)
}
