/*
 * Each tick posts the same byte-108 Bluetooth service event, whatever the tick count.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.ble

import app.events.BluetoothServiceEvent
import app.events.EventBus

object SendCommandOnTickAction {
    fun onTick(l: Long) {
        EventBus.post(BluetoothServiceEvent(108.toByte()))
    }
}
