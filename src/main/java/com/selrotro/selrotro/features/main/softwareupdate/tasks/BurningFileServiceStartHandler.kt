/*
 * Posts a BluetoothServiceEvent built from byte 70 to the EventBus whenever sendStartCommand is
 * called.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks

import app.events.BluetoothServiceEvent
import app.events.EventBus

object BurningFileServiceStartHandler{
    fun sendStartCommand(cause:Long){
        EventBus.post(BluetoothServiceEvent(70.toByte()))
    }
}
