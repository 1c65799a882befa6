/*
 * Subscriber callback that hands each ConnectionEvent to handleIotConnectionEvent on the presenter
 * it was built with; it does no filtering or state change itself.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import app.events.ConnectionEvent

/**
 * Ref-based replacement for `presenter::handleIotConnectionEvent`.
 */
internal class IotConnectionEventRef(private val presenter: MainPresenter) :
    (ConnectionEvent) -> Unit {
    private fun invokeHandleIotConnectionEvent(p0: ConnectionEvent) =
        presenter.handleIotConnectionEvent(p0)

    override fun invoke(event: ConnectionEvent) = invokeHandleIotConnectionEvent(event)
}
