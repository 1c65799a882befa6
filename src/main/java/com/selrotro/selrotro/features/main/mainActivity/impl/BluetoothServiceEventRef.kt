/*
 * Forwards each BluetoothServiceEvent unchanged to handleBluetoothServiceEvents on the presenter
 * given at construction, adding no filtering and keeping no state of its own.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import app.events.BluetoothServiceEvent

/**
 * Ref-based replacement for `presenter::handleBluetoothServiceEvents`.
 */
internal class BluetoothServiceEventRef(private val presenter: MainPresenter) :
    (BluetoothServiceEvent) -> Unit {
    private fun invokeHandleBluetoothServiceEvents(p0: BluetoothServiceEvent) =
        presenter.handleBluetoothServiceEvents(p0)

    override fun invoke(event: BluetoothServiceEvent) = invokeHandleBluetoothServiceEvents(event)
}
