/*
 * Reacts to completed Wi-Fi request groups by reading the Wi-Fi state from the robot model and
 * moving WifiViewModel's setup steps on. As an RxJava Consumer it can be passed straight to
 * subscribe, and accept simply forwards to handleEvent. The event's success flag is checked only
 * for WIFI_NETWORKS_LIST; the other groups are handled whether or not they succeeded.
 */
package com.selrotro.selrotro.features.main.wifi

import com.selrotro.selrotro.data.model.robotmodel.GetWifiState
import com.selrotro.selrotro.extensions.logDebugFor
import app.data.DataManager
import app.events.RobotRequestGroupCompletedEvent
import io.reactivex.functions.Consumer

class WifiEventHandler(
    private val wifiViewModel: WifiViewModel,
    private val dataManager: DataManager
) : Consumer<RobotRequestGroupCompletedEvent> {

    companion object {
        // Protocol group ids
        const val WIFI_STATUS = 5001
        const val WIFI_SCAN_NETWORKS = 5002
        const val WIFI_CONNECT = 5003
        const val WIFI_NETWORKS_LIST = 5004

    }

    fun handleEvent(event: RobotRequestGroupCompletedEvent) {
        when (event.groupId) {
            WIFI_STATUS -> {
                logDebugFor(this, "Wifi Flow: got completed event Wifi Status")
                val state = dataManager.localDataManager.robotModel.wifiState.state
                val error = dataManager.localDataManager.robotModel.wifiState.error
                // progressState becomes true only for a WrongPassword error, and false for any
                // other error or none.
                wifiViewModel.progressState.setValue(error == GetWifiState.WifiErrorCode.WrongPassword)

                // The step is read once, before any navigation below, so moving to step 3 does not
                // skip the Connected check that follows.
                val uiState = wifiViewModel.wifiUiState.value

                when (uiState) {
                    0 -> {
                        if (state == GetWifiState.WifiConnectionState.SwitchedOff) {
                            logDebugFor(this, "Wifi module is turned off while searching for networks...")
                            wifiViewModel.checkWifiSwitchedOff()
                        }
                    }
                    4 -> {
                        if (error == GetWifiState.WifiErrorCode.WrongPassword) {
                            // Prompt the display for a wrong password error
                            wifiViewModel.navigateTo(3)
                        }

                        // If WrongPassword and Connected are reported together, the step goes to 3
                        // and then to 5. On Connected, the scheduled check's condition is always
                        // true, and its action asks for step -1, the value WifiActivity uses to
                        // finish the flow. The return skips the trailing state check.
                        if (state == GetWifiState.WifiConnectionState.Connected) {
                            wifiViewModel.navigateTo(5)
                            wifiViewModel.scheduleCheck(3,
                                { true },
                                { wifiViewModel.navigateTo(-1) }
                            )
                            return
                        }
                    }
                }

                when (dataManager.localDataManager.robotModel.wifiState.state) {
                    GetWifiState.WifiConnectionState.SwitchedOff -> {
                        if (wifiViewModel.wifiUiState.value in 0 .. 6) {
                            // no action is taken for these steps
                        }
                    }
                    else -> {
                    }
                }
            }
            WIFI_SCAN_NETWORKS -> {
                logDebugFor(this, "Wifi Flow: received the scan for networks completed event")
                wifiViewModel.onWifiScanResponse()
            }
            WIFI_CONNECT ->  {
                logDebugFor(this, "Wifi Flow: received the wifi connect request ack")
                wifiViewModel.onConnectPressed()
            }
            WIFI_NETWORKS_LIST -> {
                if(event.isSuccess) {
                    // the result is read but not acted on
                }
            }
        }
    }

    override fun accept(event: RobotRequestGroupCompletedEvent) {
        handleEvent(event)
    }
}
