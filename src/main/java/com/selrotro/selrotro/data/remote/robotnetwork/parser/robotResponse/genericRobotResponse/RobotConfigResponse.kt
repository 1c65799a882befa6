/*
 * Copies the robot configuration frame into the shared robot model, but only while rawType is
 * still -1. It stores the family byte, software version, release and mainboard version, passes the
 * release on to oneTimeSetup, then refreshes the data manager. The payload length step runs in
 * both branches, and success is reported even when nothing was read.
 */
package com.selrotro.selrotro.data.remote.robotnetwork.parser.robotResponse.genericRobotResponse

import com.selrotro.selrotro.data.constant.RobotConstants
import app.common.DebugLogger
import app.robot.packet.ParsedResponse
import app.robot.packet.PacketFrame

class RobotConfigResponse(
    validMessage: PacketFrame,
) : RobotResponseBase(validMessage), ParsedResponse {

    override fun processMessage(): Boolean {
        // The configuration is only read while the raw robot type is -1
        if (dataManager.localDataManager.robotModel.robotConfig.rawType == (-1).toByte()) {
            DebugLogger.logEvent(
                RobotConstants.LogCategory.RESPONSE,
                "ResponseConfiguration: didUpdateRobotModel: GOT CONFIG"
            )

             val b = getByteAtIndexAsInt(4).toByte();
            DebugLogger.debug("Robot family set to $b")
            dataManager.localDataManager.robotModel.robotConfig.type = b
            dataManager.localDataManager.robotModel.robotConfig.softwareVersion =
                getByteAtIndexAsInt(5)
            dataManager.localDataManager.robotModel.robotConfig.softwareVersionRelease =
                getIntAtIndex(6)
            // Must come after the release assignment above, so oneTimeSetup receives the value
            // just read from the frame.
            dataManager.localDataManager.robotModel.oneTimeSetup.updateVersion(
                dataManager.localDataManager.robotModel.robotConfig.softwareVersionRelease
            )
            dataManager.localDataManager.robotModel.robotConfig.mainboardVersion =
                getByteAtIndexAsInt(8)
            // Runs once, after every configuration field has been set.
            dataManager.refresh()
        }
        applyNegatedPayloadLength()
        return true
    }
}
