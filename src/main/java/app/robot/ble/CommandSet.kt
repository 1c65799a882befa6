/*
 * Declares what the first-time set-up asks of the robot link. It can send one set-up step with its
 * stage, step, zone and sub-step, end the link, or request the set-up status.
 */
package app.robot.ble

import app.data.DataManager
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.model.robotmodel.SetupProgress

/**
 * Hands the set-up steps to the robot client's event handler.
 */
interface CommandSet {
    fun disconnect()

    fun sendCommand(
        stage: SetupProgress.SetupStage,
        subState: SetupProgress.SetupStep,
        zoneId: RobotConstants.ZoneId,
        subStep: Int,
        afterDisconnection: SetupProgress.SetupAction
    )

    fun disconnectWith(dataManager: DataManager)

    fun requestOtsStatus()
}
