package remotecontrol

import app.data.DataManager

/** Sends the joystick's drive values to the connected robot. */
interface RemoteControlUseCase {
    fun sendDriveCommand(dataManager: DataManager, touchActive: Boolean, speed: Int, steering: Int)
}
