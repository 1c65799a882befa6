package app.settings.base

import app.data.DataManager

/** The robot actions a settings presenter sends through the robot's current client. */
interface BaseSettingsScreen {
    fun connectRobot(dataManager: DataManager)
    fun disconnectRobot(dataManager: DataManager)
    fun resumeRobot(dataManager: DataManager)
    fun pauseRobot(dataManager: DataManager)
}
