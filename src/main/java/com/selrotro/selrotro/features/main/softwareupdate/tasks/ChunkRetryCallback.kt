/*
 * When a pending write completes, this asks the service to write the next sub-chunk of
 * chunkingValue, starting past the current position.
 */
package com.selrotro.selrotro.features.main.softwareupdate.tasks

import x4.PendingWrite

class ChunkRetryCallback(private val position: Int,
                         private val currentService: BurningFileService,
                         private val chunkingValue: ByteArray) : PendingWrite {
    override fun onComplete() {
        if (position + currentService.maxChunkLength < currentService.mtu) {
            currentService.writeChunkSubChunk(position + currentService.maxChunkLength, chunkingValue)
        } else {
            // If a full step would reach mtu, it advances by the remainder instead. For example,
            // with mtu 50, maxChunkLength 20 and position 40, lastIndex is 40 and the next write
            // is at 50.
            val lastIndex = currentService.mtu / currentService.maxChunkLength * currentService.maxChunkLength
            currentService.writeChunkSubChunk(position + (currentService.mtu - lastIndex), chunkingValue)
        }
    }
}
