/*
 * Sends commands to a robot and reads its state over REST through RobotRestClient, and copies each
 * result into DataManager's local robot model. Each read calls the client with the session token
 * from authToken, applies the non-null parts of the body through the apply* extensions, and then
 * posts RobotRequestGroupCompletedEvent with a fixed request type. Each write builds a request
 * body and passes the response to handleResult, which posts failure events. A successful write is
 * only logged, because the result is awaited as an MQTT message. getUserMessages runs six reads in
 * parallel and keeps the subscription in disposable; refreshStatus disposes it, closes the session
 * and disconnects MQTT.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot

import android.content.Context
import app.data.DataManager
import app.data.PowerStateObserver
import app.events.ConnectionEvent
import app.events.EventBus
import app.events.QuameViaEvent
import app.events.RobotIotCommandCompletedEvent
import app.events.RobotIotErrorEvent
import app.events.RobotRequestGroupCompletedEvent
import app.geofence.ui.ZoneConfig
import app.gps.CoordinateConverter
import app.stats.WeeklyProgramTempParams
import com.google.gson.Gson
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.local.ConnectionState
import com.selrotro.selrotro.data.model.robotmodel.OneTimeSetup
import com.selrotro.selrotro.data.model.robotmodel.ScheduleSlot
import com.selrotro.selrotro.data.remote.robotnetwork.RobotCommandClient
import com.selrotro.selrotro.data.remote.robotnetwork.RobotNetworkManager
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.AntiTheft
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.ChildLock
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.IntensiveMowing
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.MowerSettings
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.NotificationSettings
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.RobotZonesSettings
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.Scheduler
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.SystemEconomicMode
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.ZoneSetting
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.request.SetSchedulerRequest
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.request.StartMowingRequest
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.ApiResponseBase
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.ErrorResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.mqtt.MqttClientWrapper
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.RobotRestClient
import com.selrotro.selrotro.extensions.applyBatteryInfo
import com.selrotro.selrotro.extensions.applyGsmInfo
import com.selrotro.selrotro.extensions.applyRobotFeature
import com.selrotro.selrotro.extensions.applyRobotOperations
import com.selrotro.selrotro.extensions.applyRobotShunt
import com.selrotro.selrotro.extensions.applyScheduler
import com.selrotro.selrotro.extensions.applyMowerSettings
import com.selrotro.selrotro.extensions.applyDeviceSoftwareVersion
import com.selrotro.selrotro.extensions.applyUserMessage
import com.selrotro.selrotro.extensions.applyWifiInfo
import app.network.RobotCommandSender
import com.selrotro.selrotro.extensions.applyZonesSettings
import com.selrotro.selrotro.extensions.buildZonesSettings
import com.selrotro.selrotro.extensions.formatMinutesWithSeconds
import com.selrotro.selrotro.extensions.getStatsRepository
import com.selrotro.selrotro.extensions.isNetworkAvailable
import com.selrotro.selrotro.extensions.isSuccessfulWithBody
import com.selrotro.selrotro.extensions.logDebugFor
import com.selrotro.selrotro.extensions.logDebugTagged
import com.selrotro.selrotro.extensions.logError
import com.selrotro.selrotro.extensions.logInfo
import com.selrotro.selrotro.extensions.logInfoFor
import com.selrotro.selrotro.extensions.processHistoryOperations
import com.selrotro.selrotro.extensions.resetIntensiveMowingSettings
import com.selrotro.selrotro.extensions.schedulerFromWeeklyProgram
import com.selrotro.selrotro.extensions.toProductOperation
import org.jetbrains.anko.doAsync
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import okhttp3.ResponseBody

/**
 * Lifecycle callbacks are forwarded to the IotConnectionManager and the ClosingSessionScheduler.
 * Every REST call here runs on the calling thread, so callers must not invoke these methods on the
 * main thread; the combined fetch moves them to the io scheduler for this reason.
 */
class IotManager(val context: Context, val dataManager: DataManager,
                 private val iotApiClient: RobotRestClient,
                 private val mqttClientWrapper: MqttClientWrapper,
                 private val closingSessionManager: ClosingSessionScheduler) : RobotCommandClient() {

    /**
     * Built from the same DataManager and MQTT wrapper as this manager. It receives internet
     * changes from onConnectionChanged and power or screen changes from onStateChanged.
     */
    private val heartbeatTimer = IotConnectionManager(dataManager,mqttClientWrapper)
    /**
     * Holds the subscription of the most recent combined fetch. getUserMessages replaces it and
     * refreshStatus disposes it and sets it to null.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null


    companion object {
        private const val TAG = "IotManager"
    }

    override val robotState: RobotNetworkManager.CommunicationType
        get() = RobotNetworkManager.CommunicationType.IOT

    override fun onConnectionChanged(connected: Boolean) {
        heartbeatTimer.onInternetStateChanged(connected)
    }

    override fun onStateChanged(state: PowerStateObserver.PowerState) {
        // The power state goes to the session scheduler first and then to the heartbeat manager,
        // so both see every change.
        closingSessionManager.onStateChanged(state)
        heartbeatTimer.onScreenStateChanged(state)
    }

    override fun onNotificationAck(robotSerial: String) {
        // The MQTT client is started on a background thread and only while a network is available.
        // Any exception is logged and never reaches the caller.
        doAsync {
            try {
                if(context.isNetworkAvailable()) {
                    mqttClientWrapper.start(dataManager)
                }
            } catch (e: Exception) {
                logError(TAG, "connect", e)
            }
        }
    }

    override fun refreshStatus() {
        // Tears down the IoT link. The session close is queued on a background thread with an
        // empty token, so closeSession falls back to authToken. The session close is not awaited
        // before the MQTT disconnect runs.
        try {
            doAsync {
                closeSession("")
            }
            mqttClientWrapper.disconnect2()
            // Disposing the fetch stops a pending getUserMessages run from posting QuameViaEvent
            // or ConnectionEvent after the link is down.
            disposable?.dispose()
            disposable = null
        } catch (e: Exception) {
            logError(TAG, "disconnect", e)
        }
    }

    /**
     * Parses the error body as ErrorResponse and posts RobotIotErrorEvent with its fields. If the
     * body is missing or does not parse, the method returns without posting anything, and only the
     * status code is logged.
     */
    private fun handleError(statusCode: Int, errorMessage: String, errorBody: ResponseBody?) {
        val errorResponse =
            try {
                // peek() reads a copy of the buffered body, so callers can still consume the body
                // afterwards with errorBody().string(). Gson returns null for a null input, and
                // that null is handled by the next check.
                Gson().fromJson(errorBody?.source()?.peek()?.readUtf8(), ErrorResponse::class.java)
            } catch (e: Exception) {
                null
            }
        if (errorResponse == null) return
        logDebugFor(this, "errorResponse: $errorResponse")

        when (statusCode) {
            401 -> logInfo("IotManager", "handleError: 401 - Unauthorized")
            403 ->
                logInfo("IotManager", "handleError: 403 - Forbidden")
            404 ->
                logInfo("IotManager", "handleError: 404 - Not Found")
            500 ->
                logInfo("IotManager", "handleError: 500 - Internal Server Error")
            else ->
                logInfo("IotManager", "handleError: $statusCode - $errorMessage")
        }

        // For every errorCode, including 30, 31, 32 and all others, the same event is posted with
        // the request type and the error fields copied unchanged.
        when (errorResponse.errorCode) {
            30 -> {
                EventBus.post(
                    RobotIotErrorEvent(
                        errorResponse.requestType,
                        errorResponse.requestTypeName,
                        errorResponse.errorCode,
                        errorResponse.errorCodeName,
                        errorResponse.errorMessage
                    )
                )
            }

            31, 32 -> {
                EventBus.post(
                    RobotIotErrorEvent(
                        errorResponse.requestType,
                        errorResponse.requestTypeName,
                        errorResponse.errorCode,
                        errorResponse.errorCodeName,
                        errorResponse.errorMessage
                    )
                )
            }

            else -> {
                EventBus.post(
                    RobotIotErrorEvent(
                        errorResponse.requestType,
                        errorResponse.requestTypeName,
                        errorResponse.errorCode,
                        errorResponse.errorCodeName,
                        errorResponse.errorMessage
                    )
                )
            }
        }
    }

    private fun fetchOperationHistory(deviceId: String) {
        // Runs synchronously with the current session token.
        val response = iotApiClient.get100KHistory(deviceId, authToken)
        if (response.isSuccessfulWithBody()) {
            // Each history entry is converted to a product operation and the whole list is passed
            // to processHistoryOperations. If the body or its operationHistory is null, nothing is
            // processed.
            response.body()?.operationHistory?.map { op -> op.toProductOperation() }
                ?.let {
                    processHistoryOperations(
                        dataManager,
                        it
                    )
                }
        } else {
            logDebugFor(this, "error response: ${response.errorBody()}")
            handleError(response.code(), response.message(), response.errorBody())
            // handleError only peeked at the body, so reading it here with string() still returns
            // the full text.
            response.errorBody()?.let {
                logInfoFor(this, "get100KHistoryOperations: ${it.string()}")
            }
        }
    }

    /**
     * zip waits until all six fetches have each emitted once, and then emits a single Unit. If any
     * fetch throws, the whole stream fails and the remaining results are discarded.
     */
    private fun combinedObservable(): io.reactivex.Observable<Unit> {
        return io.reactivex.Observable.zip(
            io.reactivex.Observable.fromCallable {
                // Each callable gets its own subscribeOn(io), so the six REST calls run in
                // parallel rather than one after another. They are called without a device id.
                getConnectionData()
            }
                .subscribeOn(Schedulers.io()),
            io.reactivex.Observable.fromCallable {
                getDashboardData()
            }
                .subscribeOn(Schedulers.io()),
            io.reactivex.Observable.fromCallable {
                getScheduler()
            }
                .subscribeOn(Schedulers.io()),
            io.reactivex.Observable.fromCallable {
                getMowerSettings()
            }
                .subscribeOn(Schedulers.io()),
            io.reactivex.Observable.fromCallable {
                getRobotDetails()
            }
                .subscribeOn(Schedulers.io()),
            io.reactivex.Observable.fromCallable {
                getOperationHistory()
            }
                .subscribeOn(Schedulers.io()),
            { _: Unit, _: Unit, _: Unit, _: Unit, _: Unit, _: Unit -> })
            .subscribeOn(Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    /**
     * Any earlier subscription is disposed first, so only the latest full fetch can post
     * QuameViaEvent or ConnectionEvent(false).
     */
    override fun getUserMessages() {
        IotCommandRegistry.logMessage("started getting all data from iot")
        disposable?.dispose()
        // Success means all six reads returned without throwing. A read that got an HTTP error
        // response still counts as success, because those failures go through handleError rather
        // than being thrown.
        disposable = combinedObservable().subscribe(
            {
                IotCommandRegistry.logMessage("getConnectionData() finished successful")
                EventBus.post(QuameViaEvent())
            },
            {
                // Only a thrown exception, such as an I/O failure in any of the six calls, ends up
                // here and marks the connection as down.
                EventBus.post(ConnectionEvent(false))
                IotCommandRegistry.logMessage("getting connection data failed with ${it.stackTraceToString()}")
            }
        )
    }

    /**
     * Reports the outcome of a write. On success it only logs, and the command's completion is
     * awaited from MQTT. On failure it posts RobotIotCommandCompletedEvent(isSuccess = false) with
     * the server's errorMessage and fallbackMessageResId. A RobotRequestGroupCompletedEvent
     * carrying an Error is posted as well, but only when shouldUseRequestGroup is true and
     * requestType is non-null.
     */
    private fun handleResult(
        response: Response<out ApiResponseBase>,
        action: String = "request",
        shouldUseRequestGroup: Boolean = true,
        fallbackMessageResId: Int = 2131953481,
        requestType: Int? = null,
    ) {
        // Whatever response.body() returns must be an ApiResponseBase or null; any other non-null
        // value throws ClassCastException here.
        val responseBody = response.body() as ApiResponseBase?
        if (response.isSuccessfulWithBody()) {
            logDebugTagged("IotManager", "$action: succeeded")
            logDebugFor(
                this,
                "$action: succeeded and we are waiting for mqtt message to publish event " +
                        "as we are ${mqttClientWrapper.isConnected()} connected to mqtt"
            )
        } else {
            logInfo("IotManager", "$action: failed")
            EventBus.post(
                RobotIotCommandCompletedEvent(
                    isSuccess = false,
                    error = responseBody?.errorMessage,
                    strRes = fallbackMessageResId
                )
            )
            // For example, startMowing passes shouldUseRequestGroup = false, so it gets only the
            // command event. setMowerSetting with settingId 1044 gets both events, with
            // requestType 1044.
            if (shouldUseRequestGroup && requestType != null) {
                EventBus.post(RobotRequestGroupCompletedEvent(false, requestType, responseBody?.errorMessage?.let { it1 -> Error(it1) }))
            }
        }
    }

    override fun getRobotDetails(deviceId: String) {
        logDebugTagged(TAG, "getRobotDetails() called with: deviceId = $deviceId")
        val response = iotApiClient.getRobotDetails(deviceId, authToken)
        // Checks isSuccessful, unlike getScheduler, so a successful response with a null body
        // posts no group events.
        if (response.isSuccessful) {
            logDebugTagged("IotManager", "getRobotDetails: successfully")
            response.body()?.let {
                it.batteryInfo?.applyBatteryInfo(dataManager)
                it.operations?.applyRobotOperations(dataManager)
                it.zonesSettings?.applyZonesSettings(dataManager)
                // Two group completions, 1010 and 1076, are posted after battery, operations and
                // zones are applied, so listeners read the updated model.
                EventBus.post(RobotRequestGroupCompletedEvent(false, 1010))
                EventBus.post(RobotRequestGroupCompletedEvent(false, 1076))
            }
        } else {
            logDebugFor(this, "error response: ${response.errorBody()}")
            handleError(response.code(), response.message(), response.errorBody())
            response.errorBody()?.let {
                logInfo("IotManager", "getRobotDetails: ${it.string()}")
            }
        }
    }

    override fun getMowerSettings(deviceId: String) {
        logDebugTagged(TAG, "getMowerSettings() called with: deviceId = $deviceId")
        val response = iotApiClient.getMowerSettings(deviceId, authToken)
        if (response.isSuccessful) {
            logDebugTagged("IotManager", "getMowerSettings: successfully")
            response.body()?.let {
                it.settings.applyMowerSettings(dataManager)
                it.gsmInfo.applyGsmInfo(dataManager)
                it.wifiInfo.applyWifiInfo(dataManager)
                // Every feature in the list is applied to the model. The mapped results are not
                // used.
                it.features?.map { feature ->
                    feature.applyRobotFeature(dataManager)
                }
                // The disabling-device flag is written only when the server sends it; otherwise
                // the stored value is left unchanged.
                it.disablingDeviceIntalled?.let { isInstalled ->
                    dataManager.localDataManager.robotModel().telemetry.setDisablingDeviceInstalled(isInstalled)
                }
                EventBus.post(RobotRequestGroupCompletedEvent(false, 1037))
                EventBus.post(RobotRequestGroupCompletedEvent(false, 1010))
            }
        } else {
            logDebugFor(this, "error response: ${response.errorBody()}")
            handleError(response.code(), response.message(), response.errorBody())
            response.errorBody()?.let {
                logInfo("IotManager", "stopMowing: ${it.string()}")
            }
        }
    }

    override fun getScheduler(deviceId: String) {
        logDebugTagged(TAG, "getScheduler() called with: deviceId = $deviceId")
        val response = iotApiClient.getScheduler(deviceId, authToken)
        if (response.isSuccessfulWithBody()) {
            logDebugTagged("IotManager", "getScheduler: successfully")
            // Zone settings are applied before the scheduler.
            response.body()?.let {
                it.zoneSetting?.applyZonesSettings(dataManager)
            }
            response.body()?.let {
                it.scheduler?.applyScheduler(dataManager)
            }
            // This event sits outside the body checks, so 1005 is posted after every
            // successful-path response, even when both parts were absent.
            EventBus.post(RobotRequestGroupCompletedEvent(false, 1005))
        } else {
            logDebugFor(this, "error response: ${response.errorBody()}")
            handleError(response.code(), response.message(), response.errorBody())
            response.errorBody()?.let {
                logInfo("IotManager", "getScheduler: ${it.string()}")
            }
        }
    }

    override fun getOperationHistory(deviceId: String) {
        // History has no handling of its own beyond fetchOperationHistory, which also applies its
        // results.
        fetchOperationHistory(deviceId)
    }

    override fun getDashboardData(deviceId: String) {
        logDebugTagged(TAG, "getDashboardData() called with: deviceId = $deviceId")
        val response = iotApiClient.getDashboard(deviceId, authToken)
        if (response.isSuccessful) {
            logDebugTagged("IotManager", "getDashboardData: successfully")
            response.body()?.let {
                it.batteryInfo.applyBatteryInfo(dataManager)
                it.operations.applyRobotOperations(dataManager)
                it.robotZones.applyZonesSettings(dataManager)
                it.userMessage?.applyUserMessage(dataManager, postEvent = true)
                it.robotShunt?.applyRobotShunt(dataManager)
                // The order matters here: updateState must run before stateCode() is read. For
                // example, a state whose code is 2 sets stateActive to true, and any other code
                // sets it to false.
                dataManager.localDataManager.robotModel().telemetry.updateState(it.state)
                dataManager.localDataManager.robotModel().telemetry.setStateActive(dataManager.localDataManager.robotModel().telemetry.stateCode() == 2)
                EventBus.post(RobotRequestGroupCompletedEvent(false, 1010))
            }
        } else {
            logDebugFor(this, "error response: ${response.errorBody()}")
            handleError(response.code(), response.message(), response.errorBody())
            response.errorBody()?.let {
                logInfo("IotManager", "stopMowing: ${it.string()}")
            }
        }
    }

    override fun onStatusFlags(isWetGrass: Boolean, isBothDown: Short, isBatteryLow: Boolean) {
        // Routes through whichever client is current. When that client is this manager,
        // robotMessage 1 selects the anti-theft branch of setMowerSetting, so anti-theft is
        // enabled exactly when isBatteryLow is true (zoneId 1), and the request type becomes 2006.
        dataManager.remoteDataManager.robotNetwork().currentClient()?.setMowerSetting(
            settingId = 2006,
            robotMessage = 1,
            zoneId = if (isBatteryLow) 1 else 0
        )
    }

    override fun closeSession(token: String) {
        // An empty token means the call falls back to the stored session token.
        val finalToken = token.ifEmpty { authToken }
        // Nothing is sent if no session id is stored.
        dataManager.localDataManager.iotSession().sessionId()?.let {
            val response = iotApiClient.closeSession(it, finalToken)
            // The stored active session id is reset to -1 only when a response came back and it
            // carries no errorCode. On any other outcome the id is kept.
            if (response != null && response.errorCode == null)
                dataManager.localDataManager.appSharedPreferences.currentIotActiveSessionId = -1
        }
    }

    override fun getConnectionData(deviceId: String) {
        logDebugFor(this, "onConnectionData() called with: deviceId = $deviceId")
        val response = iotApiClient.getOnConnectionData(deviceId, authToken)
        if (response.isSuccessful) {
            logDebugTagged("IotManager", "onConnectionData: successfully")
            response.body()?.let {
                it.robotFeatures?.map { feature ->
                    feature.applyRobotFeature(dataManager)
                }
                it.robotSerialNumber?.let { serialNumber ->
                    dataManager.localDataManager.robotModel().robotConfig.serialNumber = serialNumber
                    dataManager.localDataManager.robotModel().connectionCredentials.serialNumber = serialNumber
                }
                // The robot type is stored as a Byte. It must be set before the model id below,
                // which reads it back.
                it.robotType?.let { robotType ->
                    dataManager.localDataManager.robotModel().robotConfig.type = robotType.toInt().toByte()
                }
                // The model id goes into the field that matches the type just stored. For example,
                // robotType 4 writes rkRobotModelId and robotType 5 writes rtRobotModelId. Any
                // other type drops the model id. If the response has no robotType, the type stored
                // earlier decides.
                it.robotModelId?.let { modelId ->
                    val robotModelId = modelId.toInt()
                    val trueRobotType = dataManager.localDataManager.robotModel().robotConfig.type
                    if(trueRobotType == 4.toByte()) {
                        dataManager.localDataManager.robotModel().robotConfig.rkRobotModelId = robotModelId
                    } else if (trueRobotType == 5.toByte()) {
                        dataManager.localDataManager.robotModel().robotConfig.rtRobotModelId = robotModelId
                    }
                }
                // true maps to the Done state and false maps back to Init.
                it.oneTimeSetupComplete?.let { isDone ->
                    dataManager.localDataManager.robotModel().oneTimeSetup.state = (
                        if (isDone) OneTimeSetup.OneTimeSetupState.Done else OneTimeSetup.OneTimeSetupState.Init)
                }
                // The robot target's connection turn follows the server's view of whether the
                // device is connected: On when true, Off when false.
                it.deviceConnectedToAws?.let { isConnected ->
                    IotCommandRegistry.logMessage("is connected to AWS -> $isConnected")
                    dataManager.localDataManager.connectionState().applyTurn( ConnectionState.ConnectionTarget.Robot,
                        if (isConnected) ConnectionState.Turn.On else ConnectionState.Turn.Off)
                }
                // the value is read but not used
                it.deviceTurnedOn
                it.deviceLastSeen?.let { lastSeen ->
                    dataManager.localDataManager.robotModel().lastSeenData = lastSeen
                    logDebugFor(this, "The Robot was last connected in $lastSeen")
                }
                it.deviceSoftwareVersion?.applyDeviceSoftwareVersion(dataManager)
                it.timeZoneId?.let{ timezoneId ->
                    dataManager.localDataManager.robotModel().telemetry.setTimeZoneId(timezoneId)
                }
                // 1076 is posted only after every field present in the body has been written to
                // the model.
                EventBus.post(RobotRequestGroupCompletedEvent(false, 1076))
            }

        } else {
            logDebugFor(this, "error response: ${response.errorBody()}")
            handleError(response.code(), response.message(), response.errorBody())
            response.errorBody()?.let {
                logInfo("IotManager", "onConnectionData: ${it.string()}")
            }
        }
    }

    override fun startMowing(
        deviceId: String,
        duration: Int,
        mode: Int,
        weeklyProgram: Boolean,
        oneTimeMowing: Boolean,
    ) {
        logDebugTagged(TAG, "startMowing() called with: deviceId = $deviceId")
        // The duration is formatted by formatMinutesWithSeconds before it is sent. The flags are
        // passed in the order the StartMowingRequest constructor takes them.
        val response = iotApiClient.startMowing(
            deviceId, StartMowingRequest(
                mode,
                weeklyProgram,
                formatMinutesWithSeconds(duration),
                oneTimeMowing
            ), authToken
        )
        if (!response.isSuccessful) {
            logDebugFor(this, "error response: ${response.errorBody()}")
            handleError(response.code(), response.message(), response.errorBody())
            response.errorBody()?.let {
                logInfo("IotManager", "stopMowing: ${it.string()}")
            }
        }
        // shouldUseRequestGroup is false, so a failed start posts only
        // RobotIotCommandCompletedEvent with the default fallback resource.
        handleResult(response, "startMowing", false)

    }

    override fun stopMowing(deviceId: String) {
        logDebugTagged(TAG, "stopMowing() called with: deviceId = $deviceId")
        val response = iotApiClient.stopMowing(deviceId, authToken)
        if (!response.isSuccessful) {
            logDebugFor(this, "error response: ${response.errorBody()}")
            handleError(response.code(), response.message(), response.errorBody())
            response.errorBody()?.let {
                logInfo("IotManager", "stopMowing: ${it.string()}")
            }
        }
        // As with startMowing, a failure posts no group event.
        handleResult(response, "stopMowing", false)
    }

    override fun onAck() {
        // onAck, onSleep, onTimeoutSet and handleResponse each post a completion with true and
        // their own fixed request type.
        EventBus.post(RobotRequestGroupCompletedEvent(true, 1075))
    }

    override fun onSleep() {
        EventBus.post(RobotRequestGroupCompletedEvent(true, 1032))
    }

    override fun clearUserMessages(deviceId: String) {
        logDebugTagged(TAG, "clearUserMessages() called with: deviceId = $deviceId")
        val response = iotApiClient.clearOperationMessages(deviceId, authToken)
        if (!response.isSuccessful) {
            logDebugFor(this, "error response: ${response.errorBody()}")
            handleError(response.code(), response.message(), response.errorBody())
            response.errorBody()?.let {
                logInfo("IotManager", "stopMowing: ${it.string()}")
            }
        }
        // A failure here is reported to the group waiting on request type 1017.
        handleResult(response, "clearUserMessages", true, 2131953481, 1017)
    }

    override fun setZoneSettings(
        deviceId: String,
        settingId: Int,
        zoneTypeId: Int,
        zoneValue: Int,
        zone: ZoneConfig?,
        mowerMode: Int?,
        defaultRechargeTime: Int?,
        isZoneEnabled: Boolean,
    ) {
        // Only zoneTypeId 10 with an enabled, non-null zone is sent, and it goes through
        // setMowerSetting's zone branch. Every other combination sends nothing and posts no event.
        if (zoneTypeId == 10 && isZoneEnabled && zone != null)
            setMowerSetting(settingId = settingId, robotMessage = zoneTypeId, zoneToSet = zone)
    }

    /**
     * Builds a MowerSettings with only the part selected by robotMessage set, sends it, and
     * reports failure under requestType = settingId. For the on/off branches, zoneId is the
     * switch: 1 means on and any other value means off. A robotMessage with no branch still sends
     * an empty MowerSettings.
     */
    override fun setMowerSetting(
        deviceId: String,
        settingId: Int,
        robotMessage: Int,
        zoneId: Int,
        zoneToSet: ZoneConfig?,
        weeklyProgram: Boolean,
    ) {
        logDebugTagged(TAG, "setMowerSettings() called with: deviceId = $deviceId")
        val mowerSettings = MowerSettings().apply {
            when (robotMessage) {
                1 -> {
                    // Anti-theft state, including the coordinates and PIN codes, comes from the
                    // stored model, not from the arguments.
                    val storedAntiTheft = dataManager.localDataManager.robotModel().antiTheft
                    val latitude = storedAntiTheft.latitude()
                    val longitude = storedAntiTheft.longitude()
                    // -1 and 65535 mean that no position is stored
                    if (latitude != -1 && latitude != 65535) {
                        val latiPacket = CoordinateConverter.convert(latitude)
                        val longPacket = CoordinateConverter.convert(longitude)
                        antiTheft = AntiTheft(
                            enable = zoneId == 1,
                            latitude = latiPacket.toString(),
                            longitude = longPacket.toString()
                        )
                    }else{
                        antiTheft = AntiTheft(
                            enable = zoneId == 1
                        )
                    }
                    // The PIN code the anti-theft model holds, and the one it replaces, encoded
                    // as the robot's report is decoded (-1 and 65535 mean none).
                    if (storedAntiTheft.pin != -1 && storedAntiTheft.pin != 65535)
                        antiTheft?.code = RobotCommandSender.encodeValue(storedAntiTheft.pin).toString()
                    if (storedAntiTheft.previousPin != -1 && storedAntiTheft.previousPin != 65535)
                        antiTheft?.oldCode = RobotCommandSender.encodeValue(storedAntiTheft.previousPin).toString()
                }
                2 -> {
                    childLock = ChildLock(
                        enable = zoneId == 1,
                    )
                }
                5 -> {
                    // The value sent is zoneId == 1. The same holds for branches 7 and 9.
                    audioOn = dataManager.localDataManager.robotModel().audioEnabled
                    audioOn = zoneId == 1
                }
                17 -> {
                    // Branch 17 sets the first constructor field and branch 18 sets
                    // operationalAlert, both from zoneId. setNotificationSetting uses these two
                    // branches.
                    notificationSettings = NotificationSettings(
                        zoneId == 1
                    )
                }
                18 -> {
                    notificationSettings =
                        NotificationSettings(operationalAlert = zoneId == 1)
                }
                7 -> {
                    edgeMode = dataManager.localDataManager.robotModel().edgeMode.isEnabled()
                    edgeMode = zoneId == 1
                }
                8 -> {
                    // This branch ignores zoneId and resends the stored push and email flags.
                    notificationSettings = NotificationSettings(
                        dataManager.localDataManager.robotModel().notifications.isPushEnabled(),
                        dataManager.localDataManager.robotModel().notifications.isEmailEnabled()
                    )
                }
                9 -> {
                    separatedZoneOnOff =
                        (dataManager.localDataManager.robotModel().lawn.zones()[RobotConstants.ZoneId.SEPARATE_A.toInt()] as ScheduleSlot).isAllowed()
                    separatedZoneOnOff = zoneId == 1
                }
                10 -> {
                    logDebugFor(this@IotManager, "setMowerSetting: zoneToSet = $zoneToSet")
                    // The zone payload is built from the DataManager and zoneToSet, which may be
                    // null.
                    zonesSettings = buildZonesSettings(dataManager, zoneToSet)
                }
                11 -> {
                    systemEconomicMode = SystemEconomicMode(
                        zoneId == 1
                    )
                }
            }
        }
        logDebugFor(this, "setMowerSetting: tempMowerSettings = $mowerSettings")
        val response = iotApiClient.setMowerSettings(deviceId, mowerSettings, authToken)
        if (!response.isSuccessful) {
            logDebugFor(this, "error response: ${response.errorBody()}")
            handleError(response.code(), response.message(), response.errorBody())
            response.errorBody()?.let {
                logInfo("IotManager", "stopMowing: ${it.string()}")
            }
        }
        handleResult(response, "setRobotSettings", requestType = settingId)
    }

    override fun onTimeoutSet() {
        EventBus.post(RobotRequestGroupCompletedEvent(true, 1010))
    }

    /**
     * Read on every access, so a refreshed session token is used right away. With no session token
     * the empty string is sent.
     */
    private val authToken: String
        get() = dataManager.localDataManager.session().token ?: ""

    override fun testPushNotifications(deviceId: String) {
        iotApiClient.testPushNotification(deviceId, authToken)
    }

    override fun setScheduler(deviceId: String) {
        logDebugTagged(TAG, "setScheduler() called with: deviceId = $deviceId")
        // The scheduler comes from the working weekly program in tempParams, not from the server
        // copy.
        val scheduler = dataManager.localDataManager.tempParams.getWorkingProgram().schedulerFromWeeklyProgram()
        val zonesSettings = mutableListOf<ZoneSetting>()
        val robotZones = RobotZonesSettings()
        // The intensive-mowing settings are reset before the working values are applied.
        dataManager.resetIntensiveMowingSettings()
        // Each working entry updates the matching lawn slot's duration with idValue and builds a
        // ZoneSetting. Its intensity comes from numericValue, and exists is true when the slot's
        // extraId is non-zero.
        dataManager.localDataManager.tempParams.getWorkingIntensiveMowing().forEach { (zoneId, duration) ->
            val zoneIdInt  = zoneId.toInt()
            val slot = dataManager.localDataManager.robotModel().lawn.zones()[zoneIdInt]
            slot.duration = duration.idValue
            val zoneSettingToSend = ZoneSetting(
                areaId = slot.dayOfWeek,
                zone = zoneIdInt,
                entryPoint = slot.priority,
                intensity = duration.numericValue,
                exists = slot.extraId != 0
            )
            // Only zone ids 0, 3, 4, 5 and 6 are placed in the request's zone fields. Any other id
            // is counted in zonesSettings but is not sent.
            when (zoneIdInt) {
                0 -> robotZones.mainZoneSettings =
                    zoneSettingToSend

                3 -> robotZones.subZone1Settings =
                    zoneSettingToSend

                4 -> robotZones.subZone2Settings =
                    zoneSettingToSend

                5 -> robotZones.subZone3Settings =
                    zoneSettingToSend

                6 -> robotZones.subZone4Settings =
                    zoneSettingToSend
            }
            zonesSettings.add(zoneSettingToSend)
        }
        val weeklyProgram: WeeklyProgramTempParams = getStatsRepository(dataManager)
        // A null getScheduleEnabled() leaves scheduler.intensiveMowing untouched.
        val isIntensiveMowingSet = weeklyProgram.getScheduleEnabled()
        val intensiveMowing = isIntensiveMowingSet?.let {
            IntensiveMowing(enable = it).apply {
                if (it) {
                    val extraMowingDays = weeklyProgram.getExtraMowingTime()
                    // The day counts are filled in only when the feature is enabled and
                    // getExtraMowingTime() is non-null. For example, 3 days left gives
                    // requiredDays 7 and elapsedDays 4.
                    extraMowingDays?.let { daysLeft ->
                        requiredDays = 7
                        val daysPassed = 7 - daysLeft
                        elapsedDays = daysPassed
                    }
                }
            }
        }
        if (intensiveMowing != null) {
            scheduler.intensiveMowing = intensiveMowing
        }
        // Zone fields are sent only when at least one intensive-mowing entry existed; otherwise
        // only the scheduler is sent.
        val body = if (zonesSettings.isNotEmpty()) SetSchedulerRequest(
            scheduler = scheduler,
            zonesSettings = robotZones,
        ) else {
            SetSchedulerRequest(scheduler)
        }
        val response = iotApiClient.setScheduler(deviceId, body, authToken)
        if (!response.isSuccessful) {
            logDebugFor(this, "error response: ${response.errorBody()}")
            handleError(response.code(), response.message(), response.errorBody())
            response.errorBody()?.let {
                logInfo("IotManager", "stopMowing: ${it.string()}")
            }
        }
        handleResult(response, "setScheduler", requestType = 1004)
    }

    override fun setNotificationSetting(
        deviceId: String,
        settingId: Int,
        notificationId: Int
    ) {
        logDebugTagged(TAG, "setNotificationSetting() called with: deviceId = $deviceId")
        when (notificationId) {
            1044 -> {
                setMowerSetting(deviceId, 1044, 17, settingId, weeklyProgram = false)
            }

            1045 -> {
                setMowerSetting(deviceId, 1045, 18, settingId, weeklyProgram = false)
            }
        }

    }

    override fun setSchedulerWeeklyState(deviceId: String, isWeeklyActive: Boolean) {
        logDebugTagged(TAG, "setSchedulerWeeklyState() called with: deviceId = $deviceId, weeklyState = $isWeeklyActive")
        // Sends a Scheduler carrying only onOff, so only the weekly active state is set. A failure
        // is reported under request type 1003.
        val response = iotApiClient.setScheduler(
            deviceId,
            SetSchedulerRequest(scheduler = Scheduler(onOff = isWeeklyActive)
            ), authToken)
        if (!response.isSuccessful) {
            logDebugFor(this, "error response: ${response.errorBody()}")
            handleError(response.code(), response.message(), response.errorBody())
            response.errorBody()?.let {
                logInfo("IotManager", "stopMowing: ${it.string()}")
            }
        }
        handleResult(response, "setSchedulerWeeklyState", requestType = 1003)
    }

    override fun resetScheduler(deviceId: String) {
        logDebugTagged(TAG, "resetScheduler() called with: deviceId = $deviceId")
        val response = iotApiClient.resetScheduler(deviceId, authToken)
        if (!response.isSuccessful) {
            logDebugFor(this, "error response: ${response.errorBody()}")
            handleError(response.code(), response.message(), response.errorBody())
            response.errorBody()?.let {
                logInfo("IotManager", "stopMowing: ${it.string()}")
            }
        }
        // This uses its own fallback message resource and request type 2012, unlike the other
        // writes.
        handleResult(response, "resetScheduler", fallbackMessageResId = 2131951650, requestType = 2012)
    }

    override fun handleResponse() {
        EventBus.post(RobotRequestGroupCompletedEvent(true, 1046))
    }

    override fun onFetchDone() {
        // Called when a fetch is done; it stops the session-closing scheduler.
        closingSessionManager.stop()
    }
}
