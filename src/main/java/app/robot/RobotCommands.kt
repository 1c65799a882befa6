/*
 * Builds robot protocol requests with the BLE manager's message builder and sends them through the
 * inherited sendRobotRequest. requestRobotStatus and sendWeeklyProgram use the DataManager passed
 * as a parameter, while the other methods use the one given to the constructor. The power level
 * and stop commands skip the message builder and go straight to the BLE manager or its command
 * factory.
 */
package app.robot

import app.common.DebugLogger
import app.data.DataManager
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotRequestSender
import com.selrotro.selrotro.extensions.getBleManager

class RobotCommands(private val dataManager: DataManager) : BleRobotRequestSender() {

    /**
     * Builds a parameter-id request under 1020 for the two sub-zone codes. When the robot config
     * type is 5, two timed requests with a 3000 ms timeout and 2 retries are sent first, so they
     * are handed to the sender before the zone request.
     */
    fun requestRobotStatus(dataManager: DataManager) {
        val requestBuilder = dataManager.getBleManager().protocolHelper.messageBuilder
        val params = intArrayOf(
            requestBuilder.getCodeForType(RobotConstants.ZoneId.SUB_1),
            requestBuilder.getCodeForType(RobotConstants.ZoneId.SUB_2)
        )
        val req1020 = requestBuilder.createParamIdsRequest(1020, params)

        if (dataManager.localDataManager.robot.robotConfig.type == 5.toByte()) {
            val req1020_3000L = requestBuilder.createTimedRequest(
                1020,
                requestBuilder.firstTimedParams,
                timeoutMs = 3000L,
                retryCount = 2
            )
            val req1020_3000R = requestBuilder.createTimedRequest(
                1020,
                requestBuilder.secondTimedParams,
                timeoutMs = 3000L,
                retryCount = 2
            )
            sendRobotRequest(dataManager, req1020_3000L)
            sendRobotRequest(dataManager, req1020_3000R)
        }
        sendRobotRequest(dataManager, req1020)
    }

    /**
     * Wraps the two given bytes, followed by two zero bytes, in an automatic-operation request
     * under 1001.
     */
    fun sendRawParams(param1: Byte, param2: Byte) {
        val params = dataManager.getBleManager().protocolHelper.messageBuilder.createAutomaticOperationRequest(
            1001,
            param1,
            param2,
            0x00,
            0x00
        )
        sendRobotRequest(dataManager, params)
    }

    /**
     * day selects the entry from the locally stored weekly program, and the same day is also
     * passed to the builder with it.
     */
    fun sendWeeklyProgram(dataManager: DataManager, day: Int) {
        val weeklyProgramList = dataManager.getBleManager().protocolHelper.messageBuilder.createDailyProgramParams(
            day,
            dataManager.localDataManager.robot.weeklyProgram.dailyPrograms[day]
        )
        val createWriteEepromParamListRequest =
            dataManager.getBleManager().protocolHelper.messageBuilder.createWriteEepromParamListRequest(1004, weeklyProgramList)
        sendRobotRequest(dataManager, createWriteEepromParamListRequest)
    }

    /**
     * Writes a single pair of zone code and value under 1019, after logging the value.
     */
    fun sendZoneTime(zoneId: RobotConstants.ZoneId, value: Long) {
        DebugLogger.log("addingZoneAdapter", ": $value")
        val messageBuilder = dataManager.getBleManager().protocolHelper.messageBuilder
        val writeEepromParamListRequest = messageBuilder.createWriteEepromParamListRequest(
            1019,
            arrayListOf(Pair(messageBuilder.getCodeForType(zoneId), value))
        )
        sendRobotRequest(dataManager, writeEepromParamListRequest)
    }

    fun setPowerLevel(intensity: Byte) {
        // Because of the safe calls, nothing is sent if commandFactory or commands is null.
        dataManager.getBleManager().commandFactory?.commands?.setRtOnlyByte(intensity)
    }

    fun stopMowing() {
        dataManager.getBleManager().stopMowing()
    }
}
