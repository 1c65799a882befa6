/*
 * Handles the reply to an EEPROM read. The request held in robotModel is parsed by
 * ReadEepromRequest, and its first parameter id chooses which robot field receives the returned
 * string. Ids 1, 2 and 3 set the server URL, the server port and the MAC address in the robot's
 * connection credentials. Ids 0 and 4 to 26 all go to toBeImplemented.
 */
package app.robot.response

import app.protocol.ReadEepromRequest
import app.robot.packet.PacketFrame
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.StringResponse

class EepromReadResponse(validMessage: PacketFrame) :
    StringResponse(validMessage) {

    override fun processMessage(): Boolean {
        // With no robotModel the method returns false and skips notifyRobotModelUpdated.
        val eepromReadRequest = robotModel ?: return false
        val argumentParser = ReadEepromRequest(eepromReadRequest)
        val argumentList = argumentParser.eepromParamIds
        // Only the first parameter id is used, and an empty list makes this index throw.
        val type = argumentList[0].toInt()

        val value = stringField

        // A type outside 0 to 26 matches no branch, so the value is dropped. The notification
        // below still runs and true is returned.
        when (type) {
            0 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            // For example, a request whose first id is 2 sends the returned string to
            // updateServerPort.
            1 -> dataManager.localDataManager.currentRobot.connectionCredentials.updateServerUrl(value)
            2 -> dataManager.localDataManager.currentRobot.connectionCredentials.updateServerPort(value)
            3 -> dataManager.localDataManager.currentRobot.connectionCredentials.updateMacAddress(value)

            4 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            5 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            6 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            7 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            8 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            9 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            10 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            11 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            12 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            13 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            14 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            15 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            16 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)

            17 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            18 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            19 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            20 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            21 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            22 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            23 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            24 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            25 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
            26 -> dataManager.localDataManager.currentRobot.toBeImplemented(value)
        }

        notifyRobotModelUpdated()

        return true
    }
}
