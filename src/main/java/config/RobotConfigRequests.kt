package config

import app.data.DataManager
import app.network.BaseRobotRequests

/**
 * Asks the robot for its configuration, the first request of every BLE connection.
 */
object RobotConfigRequests {
    object Sender {
        fun requestConfig(dataManager: DataManager) = BaseRobotRequests.ConnectionLogger.logConnectionConfig(dataManager)
    }
}
