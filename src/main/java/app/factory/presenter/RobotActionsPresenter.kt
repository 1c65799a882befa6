package app.factory.presenter

import app.data.DataManager
import app.settings.SettingsScreen
import javax.inject.Inject

/**
 * Each action does nothing when client() returns null, and nothing reports back whether the
 * command was sent.
 */
class RobotActionsPresenter @Inject constructor() : SettingsScreen {

    override fun connectRobot(dataManager: DataManager) {
        dataManager.remoteDataManager.robotNetwork().client()?.connect()
    }

    override fun disconnectRobot(dataManager: DataManager) {
        dataManager.remoteDataManager.robotNetwork().client()?.disconnect()
    }

    override fun resumeRobot(dataManager: DataManager) {
        dataManager.remoteDataManager.robotNetwork().client()?.resume()
    }

    override fun pauseRobot(dataManager: DataManager) {
        dataManager.remoteDataManager.robotNetwork().client()?.pause()
    }
}
