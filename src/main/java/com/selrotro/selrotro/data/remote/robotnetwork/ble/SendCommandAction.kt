/*
 * Posts a Bluetooth service event built from byte 108 on EventBus.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.ble

import app.events.BluetoothServiceEvent
import app.events.EventBus

object SendCommandAction {
    fun run() {
        EventBus.post(BluetoothServiceEvent(108.toByte()))
    }
}
