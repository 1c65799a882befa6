package app.robot.sync

/** Loads the robot's last operations over Bluetooth, and ends the link. */
interface OperationHistoryLoaderContract {
    fun loadOperations()
    fun disconnect(code: Int)
}
