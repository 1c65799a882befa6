/*
 * Works out a Wi-Fi and cloud-connection diagnosis for the robot and publishes it as a
 * DiagnoseState through uiState. On creation it subscribes to request-group events and runs
 * refreshDiagnosis, and matching events run it again. refreshDiagnosis walks a branch tree on
 * cached flags that ends in one show or load method, and that method writes a single state built
 * from the locally cached robot state. The coroutine branches first reset to IdleState and may
 * request connection data, so observers see Idle before the result.
 */
package com.selrotro.selrotro.features.main.diagnose

import androidx.lifecycle.viewModelScope
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.model.robotmodel.GetWifiState
import com.selrotro.selrotro.data.model.robotmodel.RobotState
import com.selrotro.selrotro.extensions.formatTime
import com.selrotro.selrotro.features.main.diagnose.DiagnoseState.FormattedText
import com.selrotro.selrotro.features.main.diagnose.DiagnoseState.IdleState
import com.selrotro.selrotro.features.main.diagnose.DiagnoseState.ResultState
import com.selrotro.selrotro.features.main.diagnose.DiagnoseState.WifiResultState
import app.data.DataManager
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DiagnoseViewModel @Inject constructor(private var dataManager: DataManager) : androidx.lifecycle.ViewModel() {

  /**
   * Each show method replaces the whole value instead of editing fields.
   */
  private val stateFlow = MutableStateFlow<DiagnoseState>(IdleState)
  val uiState: StateFlow<DiagnoseState> = stateFlow.asStateFlow()

  /**
   * Holds the event-bus subscription so that onCleared can dispose of it.
   */
  private val disposables = CompositeDisposable()

  init {
    subscribeRobotEvents()
    refreshDiagnosis()
  }

  private fun resetToIdle() {
    stateFlow.value = IdleState
  }

  /**
   * Reached only when Wi-Fi is Connected, its error is None and the cloud state is Connected. No
   * Idle phase comes before it.
   */
  private fun showConnectedWifi() {
    val wifiState = dataManager.localDataManager.getRobotState().wifiState

    stateFlow.value = WifiResultState.ConnectedState(
        netWorkName = FormattedText(value = wifiState.networkName),
        rssi = buildRssiText(wifiState),
        testResult = FormattedText(R.string.diagnose_connection_ok)
    )
  }

  private fun showWifiInfo() {
    val wifiState = dataManager.localDataManager.getRobotState().wifiState

    stateFlow.value = ResultState.NetworkInfoState(
        networkName = FormattedText(value = wifiState.networkName),
        rssi = buildRssiText(wifiState),
        testResult = FormattedText(R.string.diagnose_check_wifi)
    )
  }

  /**
   * Runs when Wi-Fi is Connected but its error is not None. The verdict takes the last-seen time
   * as its only format argument.
   */
  private fun loadWifiState() {
    viewModelScope.launch {
      sendSerialNumberSuspend()
      val wifiState = dataManager.localDataManager.getRobotState().wifiState
      val connectedAt = formatLastSeen(dataManager.localDataManager.getRobotState())

      val testResult = FormattedText(R.string.diagnose_wifi_disconnected, "", connectedAt)
      val networkName = FormattedText(value = wifiState.networkName)
      val rssi = buildRssiText(wifiState)

      stateFlow.value = WifiResultState.DisconnectedState(networkName, rssi, testResult)
    }
  }

  /**
   * Runs for SwitchedOff or Disconnected Wi-Fi. Network name and signal are fixed resource texts,
   * and only the last-seen time is formatted into the verdict.
   */
  private fun showOfflineState() {
    viewModelScope.launch {
      sendSerialNumberSuspend()
      val connectedAt = formatLastSeen(dataManager.localDataManager.getRobotState())
      val testResult = FormattedText(R.string.diagnose_wifi_offline, "", connectedAt)

      val result = WifiResultState.OfflineState(
          netWorkName = FormattedText(R.string.diagnose_none),
          rssi = FormattedText(R.string.diagnose_not_available),
          testResult = testResult
      )
      stateFlow.value = result
    }
  }

  private fun showLastSeen() {
    val lastSeen = formatLastSeen(dataManager.localDataManager.getRobotState())
    val result = ResultState.LastSeenState(
        lastSeen = lastSeen,
        connectionState = FormattedText(R.string.diagnose_not_connected),
        testResult = FormattedText(R.string.diagnose_check_network)
    )
    stateFlow.value = result
  }

  /**
   * Publishes WeakSignalState when Wi-Fi has no error but the cloud state is not Connected. The
   * verdict gets the cloud error and then the last-seen time.
   */
  private fun showDisconnectedState() {
    viewModelScope.launch {
      sendSerialNumberSuspend()
      val wifiState = dataManager.localDataManager.getRobotState().wifiState
      val awsError = wifiState.awsIotError
      val lastSeen = formatLastSeen(dataManager.localDataManager.getRobotState())
      val testResult = FormattedText(R.string.diagnose_aws_iot_error, "", awsError, lastSeen)

      stateFlow.value = WifiResultState.WeakSignalState(
          netWorkName = FormattedText(value = wifiState.networkName),
          rssi = buildRssiText(wifiState),
          testResult = testResult
      )
    }
  }

  override fun onCleared() {
    super.onCleared()
    disposables.dispose()
  }

  /**
   * Events are delivered on the main thread, so refreshDiagnosis runs there. An error is only
   * logged, and this subscription then delivers nothing further.
   */
  private fun subscribeRobotEvents() {
    val disposable = EventBus.listen(this, RobotRequestGroupCompletedEvent::class.java)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ event -> onRobotEvent(event) },
            { error -> DiagnoseErrorLogger.logError(error) })
    disposables.add(disposable)
  }

  private fun updateConnectedStatus() {
    val state = dataManager.localDataManager.getRobotState().wifiState
    if (state.error == GetWifiState.WifiErrorCode.None) {
      updateWifiStatus()
    } else {
      loadWifiState()
    }
  }

  private fun updateWifiStatus() {
    val awsIotState = dataManager.localDataManager.getRobotState().wifiState.awsIotState
    if (awsIotState == GetWifiState.AwsIotState.Connected) {
      showConnectedWifi()
    } else {
      showDisconnectedState()
    }
  }

  /**
   * Examples: with data downloaded and Wi-Fi connected, it goes on to updateRobotState. With data
   * not downloaded and Wi-Fi not connected, it shows LastSeenState.
   */
  private fun refreshDiagnosis() {
    val remoteDataDownloaded = dataManager.remoteDataManager.connectionManager.isDataDownloaded()
    val isWifiConnected = dataManager.localDataManager.connectionInfo.isWifiConnected()

    if (remoteDataDownloaded) {
      updateWhenOnline(isWifiConnected)
    } else {
      updateOfflineState(isWifiConnected)
    }
  }

  /**
   * With data downloaded but Wi-Fi not connected, nothing is published and the previous state
   * stays.
   */
  private fun updateWhenOnline(isConnected: Boolean) {
    if (isConnected) {
      updateRobotState()
    }
  }

  private fun updateOfflineState(isConnected: Boolean) {
    if (isConnected) {
      showWifiInfo()
    } else {
      showLastSeen()
    }
  }

  /**
   * Any connection state other than the three listed leaves uiState unchanged.
   */
  private fun updateRobotState() {
    when (dataManager.localDataManager.getRobotState().wifiState.state) {
      GetWifiState.WifiConnectionState.SwitchedOff, GetWifiState.WifiConnectionState.Disconnected ->
          showOfflineState()

      GetWifiState.WifiConnectionState.Connected -> updateConnectedStatus()
      else -> {}
    }
  }

  private fun formatLastSeen(deviceConnection: RobotState): String {
    val utcTimestamp = deviceConnection.telemetry.utcOffset
    return deviceConnection.lastSeenData.formatTime(utcTimestamp, "yyyy.MM.dd HH:mm")
  }

  /**
   * An rssi of exactly -999 gives the not-available text. Any other value, such as -60, becomes
   * the only format argument of the signal-strength string.
   */
  private fun buildRssiText(wifiState: GetWifiState): FormattedText =
      if (wifiState.rssi == -999) {
        FormattedText(R.string.diagnose_not_available)
      } else {
        FormattedText(R.string.diagnose_wifi_signal_strength, "", wifiState.rssi)
      }

  /**
   * Only groups 1076 and 5001 trigger a refresh.
   */
  private fun onRobotEvent(event: RobotRequestGroupCompletedEvent) {
    if (event.groupId == 1076 || event.groupId == 5001) {
      refreshDiagnosis()
    }
  }

  /**
   * Resets uiState to Idle on the IO dispatcher. When no last-seen data is cached, it also
   * requests connection data and waits 100 ms before the caller reads the cache.
   */
  private suspend fun sendSerialNumberSuspend() {
    withContext(Dispatchers.IO) {
      resetToIdle()
      val remoteDataManager = dataManager.remoteDataManager
      val localDataManager = dataManager.localDataManager
      val robotState = localDataManager.getRobotState()
      // A missing serial number is sent as an empty string instead of skipping the request.
      val serialNumber = robotState.robotConfig.serialNumber ?: ""
      val hasLastSeenData = robotState.lastSeenData.isNotEmpty()

      if (!hasLastSeenData) {
        // If robotNetworkClient is null, the request is skipped but the delay still runs.
        remoteDataManager.connectionManager.robotNetworkClient?.getConnectionData(serialNumber)
        delay(100L)
      }
    }
  }

  companion object
}
