/*
 * Forwards the Wi-Fi flow navigator calls to the network manager's active connection. Each method
 * logs, then runs on a background thread via doAsync, looks up the active connection and, if there
 * is one, invokes a single handler callback on it; when there is none, the call does nothing and
 * reports nothing.
 */
package wifi

import app.data.DataManager
import com.selrotro.selrotro.data.remote.robotnetwork.ble.BleRobotRequestSender
import com.selrotro.selrotro.extensions.logDebugFor
import org.jetbrains.anko.doAsync
import javax.inject.Inject

class WifiFlowPresenter @Inject constructor(val dataManager: DataManager) : BleRobotRequestSender(), MainActivityNavigator {

    override fun requestWifiStatus() {
        logDebugFor(this,"Wifi Flow: sending get wifi status request")
        doAsync() {
            // Looked up on every call, so a connection that changed since the last request is
            // used.
            val wifiHandler = dataManager.remoteDataManager.networkManager().activeConnection()
            wifiHandler?.onReady()
        }
    }

    override fun switchWifiModule(state: Int) {
        logDebugFor(this,"Wifi Flow: sending switch wifi module state to $state request")
        doAsync {
            val wifiHandler = dataManager.remoteDataManager.networkManager().activeConnection()
            // Passes -1 for the first four arguments and the requested state as the last one.
            wifiHandler?.onDetailsReceived(
                -1, -1, -1, -1,
                state
            )
        }
    }

    override fun connectWifi(credentials: ByteArray) {
        logDebugFor(this, "Wifi Flow: sending wifi connect request")
        doAsync() {
            val wifiHandler = dataManager.remoteDataManager.networkManager().activeConnection()
            wifiHandler?.onCredentialsReceived(credentials)
        }
    }

    override fun scanWifiNetworks() {
        logDebugFor(this, "Wifi Flow: sending scan wifi networks request")
        doAsync() {
            val wifiHandler = dataManager.remoteDataManager.networkManager().activeConnection()
            wifiHandler?.onSessionEnded()
        }
    }
}
