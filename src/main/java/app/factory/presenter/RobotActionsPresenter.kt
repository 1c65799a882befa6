package app.factory.presenter

import app.data.DataManager
import app.settings.SettingsScreen
import javax.inject.Inject

/**
 * The schedule's requests to the robot's current client: save (connect), load (resume), restore
 * the recommended schedule (pause) and the end of a request (disconnect). Each does nothing when
 * there is no client, and nothing reports back whether the command was sent.
 */
class RobotActionsPresenter @Inject constructor() : SettingsScreen {

    override fun connectRobot(dataManager: DataManager) {
        dataManager.remoteDataManager.robotNetwork().currentClient()?.setScheduler()
    }

    override fun disconnectRobot(dataManager: DataManager) {
        dataManager.remoteDataManager.robotNetwork().currentClient()?.onFetchDone()
    }

    override fun resumeRobot(dataManager: DataManager) {
        dataManager.remoteDataManager.robotNetwork().currentClient()?.getScheduler()
    }

    override fun pauseRobot(dataManager: DataManager) {
        dataManager.remoteDataManager.robotNetwork().currentClient()?.resetScheduler()
    }
}
