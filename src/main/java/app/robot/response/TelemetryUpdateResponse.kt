/*
 * Handles a telemetry update: it copies a user message and a three-byte shunt model into the robot
 * state and may clear pending requests based on a cached timestamp. It then calls
 * applyNegatedPayloadLength and posts completion of request group 2030.
 */
package app.robot.response

import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import app.robot.packet.PacketFrame
import com.selrotro.selrotro.data.model.robotmodel.ShuntModel
import com.selrotro.selrotro.data.model.robotmodel.UserMessage
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.UserMessageResponse

class TelemetryUpdateResponse(validMessage: PacketFrame):
    UserMessageResponse(validMessage) {
    override fun processMessage(): Boolean {
        val userMessage = readUserMessage()
        val shuntData = buildRkShunt()

        dataManager.robotStore.getRobotState().userMessage.copyFrom(userMessage)
        dataManager.robotStore.getRobotState().rkShunt.copyFrom(shuntData)

        val robotCache = dataManager.robotStore.robotCache
        if (robotCache.cacheMap == null)
            robotCache.setCacheMap(HashMap())
        val cacheMap = robotCache.cacheMap
        // This is the stored timestamp in seconds for cacheKey, or -1 if there is none; with -1
        // the gap to now is large, so the block below is skipped.
        val timeSinceLastUpdate = cacheMap?.get(robotCache.cacheKey) ?: -1L
        val now = System.currentTimeMillis()/1000

        // Within 300 seconds of that stamp, the current second is stored under the robot's serial
        // number, which must not be null here, and pending requests are cleared.
        if (now - timeSinceLastUpdate < 300L ) {
            cacheMap?.put(dataManager.robotStore.getRobotState().robotConfig.serialNumber!!, System.currentTimeMillis() / 1000)
            robotCache.setCacheMap(cacheMap)
            dataManager.remoteDataManager.connectionProvider().getConnection(dataManager).modelStore().clearPendingRequests(null)
        }

        applyNegatedPayloadLength()

        EventBus.post(RobotRequestGroupCompletedEvent(groupId = 2030))

        return true
    }

    /**
     * The shunt model takes bytes 14 to 16 as ints, while the user message reads the ints at
     * indexes 6 and 8.
     */
    private fun buildRkShunt() = ShuntModel(getByteAsInt(14), getByteAsInt(15), getByteAsInt(16))

    override fun readUserMessage() = UserMessage(getIntAtIndex(6), getIntAtIndex(8))
}
