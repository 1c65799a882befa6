/*
 * When a write completes, this asks the service to write the next sub-chunk of chunkingValue,
 * advancing position by maxChunkLength while the result stays below mtu.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks

import x4.PendingWrite

class ChunkWriteCallback(private val position: Int,
                         private val currentService: BurningFileService,
                         private val chunkingValue: ByteArray) : PendingWrite {
    override fun onComplete() {
        if (position + currentService.maxChunkLength < currentService.mtu) {
            currentService.writeChunkSubChunk(position + currentService.maxChunkLength, chunkingValue)
        } else {
            // For example, with mtu 60 and maxChunkLength 25, position 0 moves to 25. Position 50
            // fails the test, so lastIndex is 50 and the next write is at 60.
            val lastIndex = currentService.mtu / currentService.maxChunkLength * currentService.maxChunkLength
            currentService.writeChunkSubChunk(position + (currentService.mtu - lastIndex), chunkingValue)
        }
    }
}
