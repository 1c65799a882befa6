/*
 * Carries out device commands by passing each one to the network manager's event handler on a
 * background thread through anko's doAsync, so every method returns at once. When the event
 * handler is null, the command is dropped without notice. sendCommand first packs its arguments
 * into a new SetupProgress.
 */
package app.robot.ble

import app.data.DataManager
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.model.robotmodel.SetupProgress
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotRequestSender
import org.jetbrains.anko.doAsync
import javax.inject.Inject

class BleRobotCommander @Inject constructor(
    val dataManager: DataManager
):BleRobotRequestSender(), DeviceRepository {

    override fun disconnect() {
        doAsync {
            dataManager.remoteDataManager.networkManager().eventHandler()?.onAlert()
        }
    }

    override fun sendCommand(stage: SetupProgress.SetupStage, subState: SetupProgress.SetupStep, zoneId: RobotConstants.ZoneId, subStep: Int, afterDisconnection: SetupProgress.SetupAction) {
        // A new object on each call keeps concurrent background sends from sharing one progress
        // instance.
        val setupProgress = SetupProgress()

        setupProgress.stage = stage
        setupProgress.step = subState
        setupProgress.zone = zoneId
        setupProgress.subStep = subStep
        setupProgress.action = afterDisconnection

        doAsync {
            dataManager.remoteDataManager.networkManager().eventHandler()?.onSettingReceived(setupProgress)
        }
    }

    override fun requestOtsStatus() {
        doAsync {
            dataManager.remoteDataManager.networkManager().eventHandler()?.requestOtsStatus()
        }
    }

    /**
     * The parameter shadows the injected property, so this method uses the DataManager passed in.
     */
    override fun disconnectWith(dataManager: DataManager) {
        doAsync {
            dataManager.remoteDataManager.networkManager().eventHandler()?.onMowingStarted()
        }
    }
}
