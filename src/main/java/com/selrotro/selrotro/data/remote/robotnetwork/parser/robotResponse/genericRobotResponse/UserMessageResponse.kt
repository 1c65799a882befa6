/*
 * Reads a user message frame into the shared robot model and refreshes a last-seen timestamp for
 * the connected robot. processMessage takes the fields from readUserMessage, which subclasses may
 * override, copies them into userMessage, updates the cache, then applies the payload length step
 * and returns true.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse

import com.selrotro.selrotro.data.model.robotmodel.UserMessage
import app.robot.packet.ParsedResponse
import app.robot.packet.PacketFrame

abstract class UserMessageResponse(
    validMessage: PacketFrame,
) : RobotResponseBase(validMessage), ParsedResponse {

    /**
     * Layout is a type byte at index 4, then ints at 5, 7 and 9; the constructor takes them in a
     * different order, with the type last.
     */
    protected open fun readUserMessage(): UserMessage {
        val messageType = getByteAtIndexAsInt(4)
        val buttons = getIntAtIndex(5)
        val errorDetail1 = getIntAtIndex(7)
        val errorDetail2 = getIntAtIndex(9)
        return UserMessage(buttons, errorDetail1, errorDetail2, messageType)
    }

    override fun processMessage(): Boolean {
        val newMessage = readUserMessage()
        dataManager.localDataManager.robotModel.userMessage.copyFrom(newMessage)
        val cache = dataManager.localDataManager.lastSeenCache
        if (cache.timestamps == null) {
            cache.timestamps = HashMap()
        }
        val m = cache.timestamps
        val v = m?.get(cache.currentKey)
        // With no entry for the current key this is -1, so the gap below is the current time plus
        // one second, far above 300, and nothing is written.
        val ts = v ?: -1L
        // Store the current time (in seconds) under the serial number when the current key was seen within 300 seconds
        if (System.currentTimeMillis() / 1000 - ts < 300) {
            m?.put(
                dataManager.localDataManager.robotModel.robotConfig.serialNumber!!,
                System.currentTimeMillis() / 1000
            )
            cache.timestamps = m
        }
        applyNegatedPayloadLength()
        return true
    }
}
