package remotestatus

import app.data.DataManager

/** The remote-control session's view of the robot's status; the presenter only creates it. */
class RemoteStatusHelper(dataManager: DataManager)
