/*
 * Stores a string read from the robot into local settings, choosing the setting by the first
 * EEPROM parameter id of a request rebuilt from robotModel.
 */
package app.robot.response2

import app.protocol.ReadEepromRequest
import app.robot.packet.PacketFrame
import com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse.StringResponse

class EepromParamResponse(validMessage: PacketFrame) : StringResponse(validMessage) {
    override fun processMessage(): Boolean {
        // Without robotModel the id cannot be known, so nothing is stored and false is returned.
        val request = robotModel ?: return false

            val eepromRequest = ReadEepromRequest(request)
            // The cast throws if eepromParamIds is empty or its first entry is not an Int.
            val parameterNumber = eepromRequest.eepromParamIds[0] as Int
            val eepromParameter = stringField

        // Store the read value according to the requested EEPROM parameter id
        when (parameterNumber) {
            1 -> dataManager.localDataManager.settings.connectionCredentials.setSsid(eepromParameter)
            2 -> dataManager.localDataManager.settings.connectionCredentials.setPassword(eepromParameter)
            3 -> dataManager.localDataManager.settings.connectionCredentials.setKey(eepromParameter)
            4 -> dataManager.localDataManager.settings.toBeImplemented(eepromParameter)
        }
        // Ids outside 1 to 4 store nothing, but this call still runs and true is returned.
        applyIntAtIndex4()
        return true
    }
}
