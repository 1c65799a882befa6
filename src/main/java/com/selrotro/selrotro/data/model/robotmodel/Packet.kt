package com.selrotro.selrotro.data.model.robotmodel

import java.util.Calendar

/**
 * Outgoing command packet with its send state, timeout and retry count.
 *
 * ## State Machine
 * - `pending`: Command created or set for resend, waiting to be sent
 * - `sent`: Command sent, waiting for acknowledgment
 * - `acknowledged`: Confirmation received
 */
class Packet(
    var packet: ByteArray,
    val address: Int,
    val command: Int,
    private var timeoutMs: Long,
    var retries: Int
) {

    object PacketState {
        /** Packet has been created but not yet sent */
        val pending: Byte = 0
        /** Packet has been sent, waiting for acknowledgment */
        val sent: Byte = 1
        /** Packet has been acknowledged */
        val acknowledged: Byte = 2
    }

    /**
     * The init block replaces this with construction time plus timeoutMs, so the 3000 ms default
     * never applies.
     */
    private var deadline: Long = Calendar.getInstance().timeInMillis + 3000
    private var lastReceivedTime: Long = 0
    private var state = PacketState.pending

    init {
        val now = Calendar.getInstance().timeInMillis
        deadline = now + timeoutMs
    }

    /**
     * Checks if the packet has finished processing.
     *
     * @param currentTimeMillis Current time for timeout checking
     * @return true if acknowledged or timed out while pending
     */
    fun isFinished(currentTimeMillis: Long): Boolean {
        if (state == PacketState.acknowledged) return true

        // Only pending packets expire; a sent packet stays unfinished until it is acknowledged or
        // set for resend.
        if (currentTimeMillis > deadline && state == PacketState.pending) {
            return true
        }

        return false
    }

    /**
     * @returns elapsed time since [markReceivedNow] was last called
     */
    val elapsedMs: Int
        get() = (Calendar.getInstance().timeInMillis - lastReceivedTime).toInt()

    /**
     * @return True while the packet is waiting to be sent.
     */
    val isPending: Boolean
        get() = state == PacketState.pending


    /**
     * Set packet for resend.
     */
    fun resend() {
        // Restarts the timeout window from now and uses one retry. For example, with timeoutMs
        // 5000 and retries 3, the deadline becomes now + 5000 and retries becomes 2.
        state = PacketState.pending
        val now = Calendar.getInstance().timeInMillis
        deadline = now + timeoutMs
        retries--
    }

    fun markSent() {
        state = PacketState.sent
    }

    fun markAcknowledged() {
        state = PacketState.acknowledged
    }

    fun markReceivedNow() {
        lastReceivedTime = Calendar.getInstance().timeInMillis
    }

}
