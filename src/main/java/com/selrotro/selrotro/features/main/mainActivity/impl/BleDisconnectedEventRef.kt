/*
 * Wraps one MainPresenter so that each ConfigEvent it receives goes straight to
 * handleBleDisconnectedEvent; it holds no state beyond that presenter reference.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import app.events.ConfigEvent

/**
 * Ref-based replacement for `presenter::handleBleDisconnectedEvent`.
 */
internal class BleDisconnectedEventRef(private val presenter: MainPresenter) :
    (ConfigEvent) -> Unit {
    private fun invokeHandleBleDisconnectedEvent(p0: ConfigEvent) =
        presenter.handleBleDisconnectedEvent(p0)

    override fun invoke(event: ConfigEvent) = invokeHandleBleDisconnectedEvent(event)
}
