/*
 * Chooses a request implementation once at construction: type 4 gives RobotCommandSender, 5 gives
 * ModelRobotCommands, and any other byte gives DefaultRobotCommands.
 */
package app.network

import app.data.DataManager

class RobotCommandFactory(private val commandType: Byte, dataManager: DataManager) {
    var commands: BaseRobotRequests? = when (commandType) {
        4.toByte() -> RobotCommandSender(dataManager)
        5.toByte() -> ModelRobotCommands(dataManager)
        else -> DefaultRobotCommands(dataManager)
    }
        private set
}
