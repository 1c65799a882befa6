/*
 * Subscriber callback that hands each IotDisconnectionEvent to handleIotDisconnectionEvent on the
 * presenter it was built with; it adds no checks, so every event reaches the presenter.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import app.events.IotDisconnectionEvent

/**
 * Ref-based replacement for `presenter::handleIotDisconnectionEvent`.
 */
internal class IotDisconnectionEventRef(private val presenter: MainPresenter) :
    (IotDisconnectionEvent) -> Unit {
    private fun invokeHandleIotDisconnectionEvent(p0: IotDisconnectionEvent) =
        presenter.handleIotDisconnectionEvent(p0)

    override fun invoke(event: IotDisconnectionEvent) = invokeHandleIotDisconnectionEvent(event)
}
