package com.selrotro.selrotro.features.main.softwareupdate.tasks

import ble.PendingWrite
import com.selrotro.selrotro.data.constant.RobotConstants

class ChunkWriteAction(private val currentService: BurningFileService,
                       private val chunkingValue: ByteArray,
                       private val position: Int,
                       private val valueNotNull: ByteArray) : PendingWrite {

    override fun run() {
        val dataOutCharacteristic = currentService.currentBleService.getCharacteristic(RobotConstants.BleUuids.CHARACTERISTIC_DATA_OUT)
        // The callback gets valueNotNull, so the next sub-chunk is cut from that array, not from
        // chunkingValue.
        currentService.writeCharacteristic(dataOutCharacteristic, chunkingValue, ChunkWriteCallback(position, currentService, valueNotNull))
    }
}
