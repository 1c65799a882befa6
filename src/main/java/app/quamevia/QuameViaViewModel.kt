/*
 * Turns connection dialog events into transport changes, saved-device edits and dialog states,
 * which it publishes through a shared flow for the UI to collect. handleEvent dispatches each
 * ConnectionEvent: BLE and IoT choices set the robot network manager's communication type before
 * emitting a dialog. StartConnection hides the dialog, then asks the certificate manager to ensure
 * a certificate for the device, connecting from one callback and warning from the others. Saved
 * device names are kept as a set in app preferences, so adding a name twice stores it once.
 */
package app.quamevia

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.DataManager
import app.dialog.ConnectionEvent
import app.dialog.DialogEvent
import com.selrotro.selrotro.data.remote.robotnetwork.RobotNetworkManager
import com.selrotro.selrotro.data.remote.servernetwork.iot.CertificateManager
import com.selrotro.selrotro.features.base.quamevia.ConnectionPresenterHelper
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

class QuameViaViewModel @Inject constructor(
    private val dataManager: DataManager,
    private val certificateFileManager: CertificateManager
) : ViewModel() {

    /**
     * With default settings this flow has no replay, so an event emitted while nothing collects is
     * not delivered to a later collector.
     */
    private val mutableEvents = MutableSharedFlow<DialogEvent>()
    val events = mutableEvents.asSharedFlow()

    override fun onCleared() {
        super.onCleared()
        // Tells the certificate manager to cancel when the ViewModel is cleared, the same point at
        // which viewModelScope coroutines are cancelled.
        certificateFileManager.cancel()
    }

    fun handleEvent(event: ConnectionEvent) {
        when (event) {
            ConnectionEvent.BleConnect -> connectBle()
            ConnectionEvent.IotConnect -> connectIot()
            is ConnectionEvent.StartConnection -> startConnection(event.deviceName)
            is ConnectionEvent.AddDevice -> addDevice(event.deviceName)
            is ConnectionEvent.RemoveDevice -> removeDevice(event.deviceName)
        }
    }

    /**
     * emit is a suspending call, so each state is sent from its own coroutine in viewModelScope,
     * letting the private methods stay non-suspending.
     */
    private fun emitState(state: DialogEvent) {
        viewModelScope.launch {
            mutableEvents.emit(state)
        }
    }

    private fun loadDevices(): List<String> {
        val prefs = dataManager.localDataManager.appPreferences
        // A missing saved set reads as empty, so with nothing stored the dialog gets an empty
        // list; list order follows the set's iteration order.
        val set: Set<String> = prefs.savedDevices ?: emptySet()
        return set.toList()
    }

    private fun saveDevices(set: Set<String>) {
        dataManager.localDataManager.appPreferences.savedDevices = set
        emitState(DialogEvent.UpdateSavedRobotList(set.toList()))
    }

    private fun setTransport(type: RobotNetworkManager.CommunicationType) {
        dataManager.remoteDataManager.robotNetworkManager.setCommunicationType(type, dataManager)
    }

    private fun ensureConnection() {
        // The helper is created only when none exists, so an existing one is reused for later
        // connections.
        if (dataManager.remoteDataManager.robotNetworkManager.quameVia == null) {
            dataManager.remoteDataManager.robotNetworkManager.quameVia =
                ConnectionPresenterHelper(
                    null,
                    null,
                    dataManager
                )
        }
    }

    private fun connectBle() {
        setTransport(RobotNetworkManager.CommunicationType.BLE)
        emitState(DialogEvent.ShowBluetoothOffDialog)
    }

    private fun connectIot() {
        setTransport(RobotNetworkManager.CommunicationType.IOT)
        emitState(DialogEvent.ShowIotQuameViaDialog(loadDevices()))
    }

    private fun startConnection(deviceName: String) {
        emitState(DialogEvent.HideDialog)

        viewModelScope.launch {
            // A missing user token is passed on as an empty string rather than stopping the
            // connection attempt.
            val token = dataManager.localDataManager.user().token ?: ""

            certificateFileManager.ensureCertificate(
                token,
                deviceName,
                {
                    // First callback: proceeds to the actual device connection.
                    connectToDevice(deviceName)
                },
                {
                    // Second callback: shows the connecting dialog and then a warning for the
                    // device, as two separate emissions.
                    emitState(DialogEvent.ShowConnectingDialog)
                    emitState(DialogEvent.ShowWarningDialog(deviceName))
                },
                {
                    // Third callback: shows only the warning for the device.
                    emitState(DialogEvent.ShowWarningDialog(deviceName))
                }
            )
        }
    }

    private fun connectToDevice(deviceName: String) {
        // startInitialConnectionFlow is reached through quameVia, so quameVia is
        // created first if it is missing.
        ensureConnection()

        dataManager.remoteDataManager
            .robotNetworkManager
            .quameVia
            ?.startInitialConnectionFlow(deviceName)

        emitState(DialogEvent.ShowConnectingDialog)
    }

    private fun addDevice(deviceName: String) {
        // Blank or whitespace-only names are ignored, but the untrimmed name is stored, so "bot "
        // and "bot" become two entries.
        if (deviceName.trim().isNotEmpty()) {
            val set = loadDevices().toMutableSet()
            set.add(deviceName)
            saveDevices(set)
        }
    }

    private fun removeDevice(deviceName: String) {
        val set = loadDevices().toMutableSet()
        set.remove(deviceName)
        // Writes preferences directly instead of going through saveDevices, then deletes the
        // device's certificate; removing an unknown name still deletes its certificate and
        // re-emits the unchanged list.
        dataManager.localDataManager.appPreferences.savedDevices = set
        certificateFileManager.deleteCertificate(deviceName)
        emitState(DialogEvent.UpdateSavedRobotList(set.toList()))
    }
}
