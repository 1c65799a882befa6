/*
 * Hands each Bluetooth service event unchanged to the manager's handleBluetoothServiceEvent,
 * adding no logic.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.ble

import app.events.BluetoothServiceEvent

class ResultForwarder(private val manager: BleRobotNetworkManager) {
    fun forwardResult(event: BluetoothServiceEvent) {
        manager.handleBluetoothServiceEvent(event)
    }
}
