/*
 * Adds nothing to BaseRobotRequests and is the factory's fallback for unmatched command types.
 */
package app.network

import app.data.DataManager

class DefaultRobotCommands(dataManager: DataManager) :
    BaseRobotRequests(dataManager) {

}
