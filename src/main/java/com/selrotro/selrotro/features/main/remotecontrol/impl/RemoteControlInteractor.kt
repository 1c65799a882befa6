/*
 * Turns a drive input into a remote-control request and hands its packet to the active client.
 * This only happens when the connection reports connected and a client exists; otherwise the input
 * is dropped without any error.
 */
package com.selrotro.selrotro.features.main.remotecontrol.impl

import com.selrotro.selrotro.extensions.getBleManager
import app.data.DataManager
import remotecontrol.RemoteControlUseCase
import javax.inject.Inject

class RemoteControlInteractor @Inject constructor() : RemoteControlUseCase {
    override fun sendDriveCommand(dataManager: DataManager, touchActive: Boolean, speed: Int, steering: Int) {
        if (dataManager.remoteDataManager.quameVia.isConnected) {
            val robotClient = dataManager.remoteDataManager.quameVia.activeClient
            if (robotClient != null) {
                // 1006: drive command, speed is sent halved, in the connected robot's family's frame
                val msg = getBleManager(dataManager).messageBuilder.createRemoteControlRequest(1006, steering, speed / 2, touchActive)
                robotClient.onRawDataReceived(msg.packet)
            }
        }
    }

    companion object
}
