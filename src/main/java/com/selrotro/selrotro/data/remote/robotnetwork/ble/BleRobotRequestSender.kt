package com.selrotro.selrotro.data.remote.robotnetwork.ble

import com.selrotro.selrotro.data.model.robotmodel.Packet
import app.data.DataManager
import app.geofence.ui.ZoneConfig

abstract class BleRobotRequestSender {

    // The zone and mowing commands the BLE command sender implements; each throws until it does.
    open fun sendPoint(point: ZoneConfig) {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun sendPointFlag(point: ZoneConfig) {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun sendStart() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun sendStop() {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun doNothing(a: Byte, b: Byte) {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    open fun sendSubZoneSettings(index: Int, subZone: ZoneConfig) {
        throw NotImplementedError("An operation is not implemented: To be overwritten")
    }

    /**
     * The command client gets every request, tracked or not; trackPacket = false skips only the
     * packet listener queue.
     */
    fun sendRobotRequest(
        dataManager: DataManager,
        robotRequest: Packet,
        trackPacket: Boolean = true
    ) {
        // 1. Pass the raw packet to the command client (if present)
        dataManager.remoteDataManager.robotNetwork.commandClient
            ?.onRawDataReceived(robotRequest.packet)

        // 2. Queue the request on the BLE manager only when asked to
        if (trackPacket) {
            dataManager.remoteDataManager.robotNetwork
                .getBleManager(dataManager)
                .packetListener.enqueue(robotRequest)
        }
    }
}
