package antitheft

import app.data.DataManager
import org.jetbrains.anko.doAsync

/**
 * Sends the robot's anti-theft flags with its PIN through the current client's status-flags hook:
 * over the cloud the anti-theft settings (2006), over Bluetooth the sender's short-flags request.
 */
class PinHelper(private val dataManager: DataManager) {
    fun setPin(enabled: Boolean, pin: Short, active: Boolean) {
        doAsync {
            dataManager.remoteDataManager.robotNetwork.currentClient()?.onStatusFlags(enabled, pin, active)
        }
    }
}
