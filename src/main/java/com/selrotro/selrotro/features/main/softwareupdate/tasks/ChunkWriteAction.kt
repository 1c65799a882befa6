/*
 * Once the pending write completes, this writes chunkingValue to the data-out characteristic of
 * the service's current BLE service. It attaches a ChunkWriteCallback that carries position and
 * valueNotNull on to the next sub-chunk write.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks

import x4.PendingWrite
import com.selrotro.selrotro.data.constant.RobotConstants

class ChunkWriteAction(private val currentService: BurningFileService,
                       private val chunkingValue: ByteArray,
                       private val position: Int,
                       private val valueNotNull: ByteArray) : PendingWrite {

    override fun onComplete() {
        val dataOutCharacteristic = currentService.currentBleService.getCharacteristic(RobotConstants.BleUuids.CHARACTERISTIC_DATA_OUT)
        currentService.writeCharacteristicWithCallback(dataOutCharacteristic, chunkingValue, ChunkWriteCallback(position, currentService, valueNotNull))
    }
}
