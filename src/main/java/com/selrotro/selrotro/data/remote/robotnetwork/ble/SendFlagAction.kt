/*
 * Each tick posts a BleConnectionResponseEvent carrying true, whatever the tick count.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.ble

import app.events.BleConnectionResponseEvent
import app.events.EventBus

object SendFlagAction {
    fun onTick(l: Long) {
        EventBus.post(BleConnectionResponseEvent(true))
    }
}
