package com.selrotro.selrotro.features.main.mainActivity.impl

import app.events.QuameViaEvent

/**
 * Ref-based replacement for `presenter::handleQuameViaEvent`.
 */
internal class QuameViaEventRef(private val presenter: MainPresenter) :
    (QuameViaEvent) -> Unit {
    private fun invokeHandleQuameViaEvent(p0: QuameViaEvent) =
        presenter.handleQuameViaEvent(p0)

    /**
     * Keeps no state of its own; every QuameViaEvent goes straight to
     * handleQuameViaEvent on the presenter.
     */
    override fun invoke(event: QuameViaEvent) = invokeHandleQuameViaEvent(event)
}
