/*
 * Tracks outgoing robot request packets by address and times them out. addRequest stamps and
 * stores a Packet; a one-second RxJava interval, started once from init, drops entries that are no
 * longer pending and passes expired ones to handleTimeout, which resends while retries remain and
 * otherwise fails the request's whole group. Requests sharing a non-negative command form a group,
 * and completion through removeRequest or completeRequest, or failure, is announced with a
 * RobotRequestGroupCompletedEvent on EventBus. Completed and timed-out requests feed cycleTracker,
 * whose average averageCycle exposes.
 */
package com.selrotro.selrotro.data.remote.robotnetwork

import androidx.collection.SparseArrayCompat
import com.selrotro.selrotro.data.model.robotmodel.MovingAverage
import com.selrotro.selrotro.data.model.robotmodel.Packet
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotNetworkManager
import com.selrotro.selrotro.extensions.logDebugFor
import app.common.DebugLogger
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import io.reactivex.Observable
import java.util.Calendar
import java.util.concurrent.TimeUnit

class RobotRequestManager(private val responseListener: BleRobotNetworkManager.PacketListener) {

    /**
     * Keyed by Packet.address; a put on an address already present replaces the earlier packet, so
     * only one request per address is tracked.
     */
    private val requestQueue: SparseArrayCompat<Packet> = SparseArrayCompat<Packet>()
    private var timerStarted = false
    private val cycleTracker: MovingAverage =
        MovingAverage(10, 20)

    init {
        startTimer()
    }

    /**
     * With retries left it resends and hands the packet to responseListener, leaving the entry
     * queued for a later check; otherwise it fails the request and, for a grouped one, marks the
     * group's other pending requests sent so later sweeps drop them.
     */
    private fun handleTimeout(key: Int) {
        val request: Packet = requestQueue.get(key) ?: return

        DebugLogger.warn(
            "ROBOT COMMUNICATION Time out request groupId : " + request.command +
                " - communication packet id: " + request.address +
                " retry = " + (request.retries > 0),
        )
        val timeoutMessage =
            "Time out request groupId : " + request.command +

                " - responseManagerId: " + request.address +

                " retry = " + (request.retries > 0)
        println(timeoutMessage)

        if (request.retries > 0) {
            request.resend()
            responseListener.onPacketReceived(request.packet)
            return
        }

        if (request.command > -1) {
            val queueSize = requestQueue.size()

            for (i in 0..<queueSize) {
                if (requestQueue.valueAt(i)
                        .isPending &&
                    requestQueue.valueAt(i).command == request.command
                ) {
                    requestQueue.valueAt(i).markSent()
                }
            }
        }

        requestQueue.remove(key)
        // Posted with success false for the timed-out request's group; the group members marked
        // sent above post nothing of their own.
        EventBus.post(
            RobotRequestGroupCompletedEvent(
                false,
                request.command, Error("TIME_OUT_ERROR"),
            ),
        )

        // Each final timeout adds two samples, so three timeouts on an empty tracker already reach
        // count 6, enough for averageCycle to return a value.
        cycleTracker.addSample(5000)
        cycleTracker.addSample(10000)
        DebugLogger.info("cycle duration expired")
    }

    // Checks once per second for requests that expired or are no longer pending.
    private fun startTimer() {
        if (timerStarted) {
            return
        }

        timerStarted = true

        val timer = Observable.interval(
            1L, (TimeUnit.SECONDS),
        )
        val onTick: (Long) -> Unit = onTick@{ _ ->
            val total = requestQueue.size()
            if (total < 1) {
                return@onTick
            }

            val now = Calendar.getInstance().timeInMillis
            // Walks from the last index down, so removing entry i here or inside handleTimeout
            // leaves the indices still to visit unchanged.
            for (i in total - 1 downTo 0) {
                if (requestQueue.valueAt(i) != null) {
                    if (requestQueue.valueAt(i)
                            .isFinished(now)
                    ) {
                        requestQueue.valueAt(i)
                            .markAcknowledged()
                        handleTimeout(requestQueue.keyAt(i))
                    } else if (!requestQueue.valueAt(i).isPending) {
                        requestQueue.remove(requestQueue.keyAt(i))
                    }
                }
            }
        }
        val onError: (Throwable) -> Unit = { throwable ->
            DebugLogger.error("onError", throwable.toString())
        }
        timer.subscribe(onTick, onError)
    }

    fun addRequest(request: Packet) {
        println(
            "add robot request groupId : " + request.command +
                " - responseManagerId: " + request.address,
        )
        println(
            ("\nCurrently there are " + requestQueue.size()) +
                (" requests in the que"),
        )
        request.markReceivedNow()
        try {
            requestQueue.put(request.address, request)
        } catch (e: IndexOutOfBoundsException) {
            print("robotRequest Error!!!! " + request.packet.contentToString())
        }
    }

    // Int.MIN_VALUE until at least five samples were collected.
    val averageCycle: Int
        get() {
            // averageValue is computed before the count check, and every access with enough
            // samples writes a log line.
            val average: Int = cycleTracker.averageValue()
            if (cycleTracker.count < 5) {
                return Int.Companion.MIN_VALUE
            }
            DebugLogger.info(
                "cycle duration Average cycle duration set to " + average,
            )
            return average
        }

    /**
     * Packets already marked sent stay queued until the next sweep; this hides them.
     */
    // The BLE transport's callers queue a request under these names.
    fun enqueue(request: Packet) = addRequest(request)
    fun emit(request: Packet) = addRequest(request)
    fun find(key: Int) = getPendingRequest(key)
    fun select(key: Int) = removeRequest(key)
    fun adjust(key: Int) = completeRequest(key)

    /** Marks the pending requests of a group, or all of them for null, as sent; the sweep drops them. */
    fun clearPendingRequests(groupId: Int?) {
        for (i in 0 until requestQueue.size()) {
            val request = requestQueue.valueAt(i)
            if (request.isPending && (groupId == null || request.command == groupId)) request.markSent()
        }
    }

    /**
     * Returns null both for an unknown key and for a request still queued but no longer pending.
     */
    fun getPendingRequest(key: Int): Packet? {
        val request = requestQueue.get(key)
        if (request != null && request.isPending) {
            return request
        }
        return null
    }

    fun removeRequest(key: Int) {
        val request = requestQueue.get(key)
        if (request == null) {
            DebugLogger.warn(("Remove packet is null!!! " + key))
            return
        }
        // Only used for the log line; a packet shorter than four bytes throws
        // ArrayIndexOutOfBoundsException here before any bookkeeping.
        val id = request.packet[3].toInt()
        logDebugFor(this, ("Remove robot request with id " + id) + " with packet id -> " + key + " " + request.packet
                .contentToString()
        )

        // Negative commands carry no group and skip the count; a request already marked sent skips
        // it too, so a repeated removal does not post the event again.
        if (request.command > -1 && request.isPending) {
            var pendingCount = 0
            val queueSize = requestQueue.size()

            // The count includes this request, so pendingCount < 2 means no other group member is
            // pending; with two pending requests of group 7 the first removal counts 2 and posts
            // nothing, the second counts 1 and posts.
            for (i in 0..queueSize - 1) {
                if ((requestQueue.valueAt(i) != null) && requestQueue.valueAt(i) != null && requestQueue.valueAt(i)
                        .isPending &&
                    requestQueue.valueAt(i).command == request.command
                ) {
                    pendingCount++
                }
            }

            if (request.command == 5002) {
                logDebugFor(
                    this, "Wifi Flow: got a completed request of type Scan networks. there are " + pendingCount + " left in the que",
                )
            }

            if (pendingCount < 2) {
                EventBus.post(RobotRequestGroupCompletedEvent(groupId = request.command))
            }
        }

        // The elapsed-time sample is added even for ungrouped or already-sent requests.
        request.markSent()
        cycleTracker.addSample(
            request.elapsedMs,
        )
        DebugLogger.info(
            "cycle duration push " + request.elapsedMs + " request + " + request.command,
        )
    }

    /**
     * Unlike removeRequest it posts the group event without counting other pending members, even
     * for a negative command, and adds no timing sample; an unknown key does nothing.
     */
    fun completeRequest(key: Int) {
        val request = requestQueue.get(key)
        if (request != null) {
            request.markSent()
            EventBus.post(RobotRequestGroupCompletedEvent(groupId = request.command))
        }
    }
}
