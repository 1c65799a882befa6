/*
 * Runs the robot connection start-up as a chain driven by events. startInitialConnectionFlow
 * limits how often attempts start, subscribes on the EventBus to BleConnectionResponseEvent,
 * ConnectionEvent and, when the robot network is available, RobotRequestGroupCompletedEvent, then
 * hands the serial number to the robot command client. handleGroupEvent sends each completed
 * request group to a handle...Ready or handle...Failed method. That method sets a one-shot Boolean
 * flag and issues the next DashboardRemoteSourceImpl request, or repeats the failed one. The
 * flags, lastAttemptTime and the disposables are shared state read on the main thread; reset or
 * unlisten must clear the flags before a new session, or the guarded steps stay skipped.
 */
package com.selrotro.selrotro.features.base.quamevia

import com.google.firebase.analytics.FirebaseAnalytics
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.local.ConnectionState
import com.selrotro.selrotro.data.model.request.GeofenceUpdateServerRequest
import com.selrotro.selrotro.data.remote.servernetwork.iot.IotCommandRegistry
import com.selrotro.selrotro.extensions.processHistoryOperations
import com.selrotro.selrotro.extensions.secondsFromMillis
import com.selrotro.selrotro.extensions.sendAnalyticsEvent
import com.selrotro.selrotro.extensions.logError
import com.selrotro.selrotro.extensions.toProductOperation
import com.selrotro.selrotro.features.base.BasePresenter
import com.selrotro.selrotro.features.base.DialogView
import app.data.DataManager
import io.reactivex.disposables.Disposable
import app.events.BleConnectionResponseEvent
import app.events.ConnectionEvent
import events.ConnectionProcessFinishedEvent
import app.events.EventBus
import app.events.QuameViaEvent
import app.events.RobotRequestGroupCompletedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.common.DebugLogger
import io.reactivex.Single
import uievents.ConfigsReceivedEvent
import uievents.RetryDelayEvent
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Owns one connection attempt's progress for a single DataManager; view and presenter only feed
 * the QuameViaPresenter used for analytics and stopping the session, and can be swapped later via
 * updateViewAndPresenter.
 */
class ConnectionPresenterHelper(view: DialogView?, presenter: BasePresenter?, private val dataManager: DataManager) {
	/**
	 * Rebuilt by updateViewAndPresenter; handleConnectFailed calls stopSession on whichever
	 * instance is current at that moment.
	 */
	private var helper: QuameViaPresenter
	private var analytics: FirebaseAnalytics?
	private val tag: String
	/**
	 * Set by handleAuthenticated so getUserMessages is requested once per connection; also gates
	 * the flag reset inside unlisten.
	 */
	private var connected: Boolean = false
	private var gotConfig: Boolean = false
	private var gotRtRobotInfo: Boolean = false
	private var telemetryReady: Boolean = false
	private var bleReady: Boolean = false
	/**
	 * Epoch seconds of the last accepted attempt; -1 means none, which makes any elapsed-time
	 * check pass because the difference becomes current seconds plus one.
	 */
	private var lastAttemptTime: Long = -1

	private var zonesReceived: Boolean = false

	private var infoPointsReceived: Boolean = false
	private var antiTheftReceived: Boolean = false
	private var clockSet: Boolean = false
	private var supportedFeaturesReceived: Boolean = false
	private var gsmReceived: Boolean = false
	private var geofenceBaseReceived: Boolean = false
	private var geofenceConfigReceived: Boolean = false
	/**
	 * Only ever incremented; neither reset nor unlisten clears it, so RetryDelayEvent carries the
	 * total failures seen by this instance.
	 */
	private var configRetryCount: Int = 0
	/**
	 * Kept across unlisten: only eventDisposable is disposed there, so this subscription and
	 * communicationDisposable are reused while still live rather than subscribed twice.
	 */
	private var dataListenerDisposable: Disposable? = null
	private var communicationDisposable: Disposable? = null
	/**
	 * Set on the first serial number success and never cleared by reset or unlisten, so later
	 * sessions skip the power-user fallback in handleSerialNumberMissing.
	 */
	private var serialNumberReceived: Boolean = false
	private var eventDisposable: Disposable? = null

	/**
	 * The tag is the simple class name and labels every log line and analytics event sent from
	 * here.
	 */
	init {
		helper = QuameViaPresenter(view, presenter)
		analytics = helper.analytics
		tag = ConnectionPresenterHelper::class.java.simpleName
	}

	/**
	 * Clears every one-shot step flag unconditionally, unlike unlisten; serialNumberReceived,
	 * configRetryCount and lastAttemptTime are left as they are.
	 */
	fun reset() {
		IotCommandRegistry.logNestedMessage("connectionPresenterHelper -> reset() called")
		connected = false
		gotConfig = false
		telemetryReady = false
		bleReady = false

		zonesReceived = false
		gotRtRobotInfo = false
		antiTheftReceived = false
		clockSet = false
		supportedFeaturesReceived = false
		infoPointsReceived = false
		geofenceBaseReceived = false
		geofenceConfigReceived = false
		gsmReceived = false
		// Sets the stored robot type to -1, so a power-user check in handleConfigReady sees type 4
		// or 5 only after a config response updates it.
		dataManager.localDataManager.getRobotData().robotConfig.type = (-1).toByte()
	}

	/**
	 * Lets a caller drop the connected flag alone, so the next authentication event requests user
	 * messages again without resetting the step flags.
	 */
	fun clearConnected() {
		connected = false
	}

	/**
	 * Starts a new attempt at most once per 5 seconds unless the communication layer reports
	 * forced; calls inside the window return without doing anything.
	 */
	fun startInitialConnectionFlow(serialNumber: String) {
		IotCommandRegistry.logNestedMessage(
			"**** START **** startInitialConnectionFlow( $serialNumber ) from ConnectionPresenterFlow !! before if block"
		)
		val robotCommandClient =
			dataManager.remoteDataManager.communication.robotCommandClient
		IotCommandRegistry.logNestedMessage("current communication type -> ${robotCommandClient?.robotState}")
		// Example: an attempt accepted at second 1000 and another call at 1003 gives a difference
		// of 3, so the second is ignored unless forced; with lastAttemptTime at -1 the difference
		// is always large.
		val timestamp = currentTimeSeconds()
		val difference = timestamp - lastAttemptTime
		DebugLogger.logInfo(tag, "CONNECTION LOG - initializeBluetooth $serialNumber - Last attempt $difference}")
		val forced = dataManager.remoteDataManager.communication.isForced()
		if (difference >= 5 || forced) {
			IotCommandRegistry.logNestedMessage("startInitialConnectionFlow() from ConnectionPresenterFlow !! after if block")
			// Updated before unlisten runs, so unlisten sees a difference of 0 and does not clear
			// the flags on this path; it only disposes the ConnectionEvent listener before it is
			// subscribed again.
			lastAttemptTime = currentTimeSeconds()
			unlisten()
			setCommunicationAndListenToEvents()
			// The serial number goes to the client only after the listeners are attached, so the
			// response groups it triggers have a subscriber.
			setRobotSerialNumber(serialNumber)
		}
	}

	/**
	 * Clears the step flags only if at least 15 seconds have passed since the last attempt and a
	 * connection was made; the ConnectionEvent subscription is disposed in every case.
	 */
	fun unlisten() {
		IotCommandRegistry.logNestedMessage("!!!! unListen in ConnectionPresenterHelper")
		val timestamp = currentTimeSeconds()
		val difference = timestamp - lastAttemptTime
		// Example: after handleClockSuccess sets lastAttemptTime to -1, any later call while
		// connected passes this check, and lastAttemptTime is set back to -1 as well.
		if (difference >= 15 && connected) {
			lastAttemptTime = -1
			DebugLogger.logInfo(tag, "CONNECTION LOG  - unlisten")
			connected = false
			gotConfig = false
			telemetryReady = false
			bleReady = false

			zonesReceived = false
			gotRtRobotInfo = false
			antiTheftReceived = false
			clockSet = false
			supportedFeaturesReceived = false
			infoPointsReceived = false
			geofenceBaseReceived = false
			geofenceConfigReceived = false
			gsmReceived = false
		}
		eventDisposable?.dispose()
	}

	/**
	 * Swaps the view and presenter, for example after a screen is recreated; the step flags and
	 * subscriptions stay as they are.
	 */
	fun updateViewAndPresenter(view: DialogView, presenter: BasePresenter) {
		this.helper = QuameViaPresenter(view, presenter)
		this.analytics = helper.analytics
	}

	/**
	 * Fetches operation history on the io scheduler and handles the result on the main thread. It
	 * does nothing unless the local link is up and the user is not a power user, and it returns
	 * early without calling finishBlock if the token or serial number is null.
	 */
	fun getLastOperation(finishBlock: () -> Unit) {
		if (dataManager.localDataManager.getConnectionState().isLocalLinkUp() && !isPowerUser()) {
			if (dataManager.localDataManager.getUser().token == null) {
				DebugLogger.logDebug("getLastOperation: token is null")
				return
			}
			if (dataManager.localDataManager.getRobotData().robotConfig
					.serialNumber == null
			) {
				DebugLogger.logDebug("getLastOperation: serial number is null")
				return
			}
			try {
				val apiClient = dataManager.remoteDataManager.awsUserApiClient
				// The null checks above make these !! safe only as long as no other thread clears
				// the user token or serial number in between.
				val bearerToken = dataManager.localDataManager.getUser().token!!
				val serialNumber = dataManager.localDataManager.getRobotData().robotConfig.serialNumber!!
				val lastOperationRequest = DashboardRemoteSourceImpl.getLastOperation(apiClient, bearerToken, serialNumber)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribeOn(Schedulers.io())
				// finishBlock runs on error or when operationHistory is non-null (empty lists
				// included); a null operationHistory ends the subscription without calling it.
				lastOperationRequest.subscribe({ response ->
					response.operationHistory?.let { historyOperations ->
						if (historyOperations.isNotEmpty()) {
							val productOperations =
								historyOperations.map { it.toProductOperation() }
							// Mapped entries go to processHistoryOperations, which writes them
							// through the DataManager.
							processHistoryOperations(dataManager, productOperations)
						} else {
							DebugLogger.logErrorMessage(tag, "Error getting last operation")
						}
						finishBlock()
					}
				}, {
					DebugLogger.logErrorMessage(tag, "Error getting last operation")
					finishBlock()
				})
			} catch (e: Exception) {
				logError(tag, "getLastOperation: ", e)
			}
		}
	}

	/**
	 * Attaches up to three EventBus listeners, all observed on the main thread so handlers and
	 * flags are touched from one thread.
	 */
	private fun setCommunicationAndListenToEvents() {
		DebugLogger.logEvent(
			RobotConstants.LogCategory.STAGE,
			"ConnectionPresenterHelper: setCommunicationAndListenToEvents()"
		)
		IotCommandRegistry.logNestedMessage("!!! setCommunicationAndListenToEvents() in ConnectionPresenterHelper")
		var disposable = communicationDisposable
		// Subscribes only if there is no live subscription, so repeated attempts do not stack BLE
		// response handlers.
		if (disposable == null || disposable.isDisposed) {
			communicationDisposable =
				EventBus.listen(this, BleConnectionResponseEvent::class.java)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe({
						if (it.isSuccess) {
							handleAuthenticated()
						} else {
							// A failed BLE response goes to handleConnectFailed; a successful one
							// and a successful ConnectionEvent both lead to handleAuthenticated,
							// which ignores the second call.
							handleConnectFailed()
						}
					}, {
						logError(tag, "setCommunicationAndListenToEvents: ", it)
					})
		}

		// Replaced on every attempt without a null check, because unlisten has just disposed the
		// previous one.
		eventDisposable = EventBus.listen(this, ConnectionEvent::class.java)
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe {
				IotCommandRegistry.logNestedMessage("IoT connected by iot connection event in connectionPresenterHelper")
				if (it.isSuccess) {
					handleAuthenticated()
				}
			}
		// The request group listener is only attached when the robot network has a link. Without
		// it, none of the step handlers below are reached through this class.
		if (dataManager.remoteDataManager.communication.isIotAvailable()) {
			// Reuses the disposable variable for the request group listener, again subscribing
			// only when none is live.
			disposable = dataListenerDisposable
			if (disposable == null || disposable.isDisposed) {
				dataListenerDisposable =
					EventBus.listen(this, RobotRequestGroupCompletedEvent::class.java)
						.subscribeOn(Schedulers.computation())
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe({ event ->
							DebugLogger.logEvent(
								RobotConstants.LogCategory.STAGE,
								"ConnectionPresenterHelper: data listener: onEvent"
							)
							handleGroupEvent(event)
						}, { throwable ->
							DebugLogger.logEvent(
								RobotConstants.LogCategory.STAGE,
								"ConnectionPresenterHelper: data listener: onError"
							)
							logError(tag, "setCommunicationAndListenToEvents: ", throwable)
						}, {
							logDataComplete()
						})
			}
		}
	}

	/**
	 * A null robot command client skips the call silently, so no request group is started and no
	 * flow events follow.
	 */
	private fun setRobotSerialNumber(serialNumber: String) {
		val robotCommandClient =
			dataManager.remoteDataManager.communication.robotCommandClient
		robotCommandClient?.setSerialNumber(serialNumber)
	}

	/**
	 * Marks the robot link as on before posting the events, so listeners of
	 * ConnectionProcessFinishedEvent and QuameViaEvent see the updated state.
	 */
	private fun finishConnectionProcess() {
		// The ordering matters because listeners of both events may read the connection state
		// right away.
		dataManager.localDataManager.getConnectionState()
			.applyTurn(ConnectionState.ConnectionTarget.Robot, ConnectionState.Turn.On)
		EventBus.post(ConnectionProcessFinishedEvent())
		IotCommandRegistry.logNestedMessage("finishConnectionProcess() before publishing QuameViaEvent from ConnectionPresenterHelper ")
		EventBus.post(QuameViaEvent())
		DebugLogger.logDebug("finished the connection process")
	}

	/**
	 * The logged connection time is fixed text, not a measured value.
	 */
	private fun handleConnectFailed() {
		DebugLogger.logInfo(tag, "CONNECTION LOG - FAIL TO CONNECT")
		DebugLogger.logInfo(tag, "CONNECTION LOG - CONNECTION TIME = 6000 seconds")
		// The session is stopped only when the robot network has a link. Otherwise the failure is
		// just logged.
		if (dataManager.remoteDataManager.communication.isIotAvailable()) {
			helper.stopSession()
		}
	}

	/**
	 * Requests user messages once per connection and marks it connected; further authentication
	 * events only log.
	 */
	private fun handleAuthenticated() {
		DebugLogger.logInfo(tag, "CONNECTION LOG - AUTHENTICATED!")
		IotCommandRegistry.logNestedMessage("handleCommunicationConnectionSuccess() from ConnectionPresenterHelper ----- gotConnected -> $connected")
		if (!connected) {
			val robotCommandClient =
				dataManager.remoteDataManager.communication.robotCommandClient
			robotCommandClient?.getUserMessages()
			connected = true
		}
	}

	/**
	 * Despite its name it sets the robot clock; both the serial number path and the non-power-user
	 * config path arrive here.
	 */
	private fun requestPlainConfig() {
		DashboardRemoteSourceImpl.setRobotClock(dataManager)
	}

	private fun requestSupportedFeatures() {
		DashboardRemoteSourceImpl.getSupportedFeatures(dataManager)
	}

	/**
	 * Runs on every clock success: it sends analytics, reads EEPROM data and last operation each
	 * time, but finishes the connection process only once per session.
	 */
	private fun handleClockSuccess() {
		DebugLogger.logInfo(tag, "CONNECTION LOG - SUCCESS!")
		val seconds = secondsFromMillis(
			System.currentTimeMillis() - dataManager.localDataManager.stats.sessionStart
		)
		analytics?.sendAnalyticsEvent("connectionSetClockTime", tag, seconds)
		// Clearing the attempt time lets the next startInitialConnectionFlow pass the 5-second
		// limit and lets unlisten clear the flags.
		lastAttemptTime = -1
		val connectionTime =
			System.currentTimeMillis() / 1000 - RobotConstants.getTime()
		DebugLogger.logInfo(tag, "CONNECTION LOG - CONNECTION TIME = $connectionTime seconds")
		// The Wi-Fi status is requested only when the supported features report at least one Wi-Fi
		// feature.
		if (dataManager.localDataManager.getRobotData().supportedFeatures
				.wifiFeatureCount > 0
		) {
			DebugLogger.logDebug("sending wifi status request as part of the start-up of the connection")
			DashboardRemoteSourceImpl.getWifiStatus(dataManager)
		}
		DashboardRemoteSourceImpl.getRcRsBaseInfoEeprom(dataManager)
		DashboardRemoteSourceImpl.getRxBaseInfoEeprom(dataManager)
		DashboardRemoteSourceImpl.readWifiEeprom(dataManager)
		// Last operation is fetched only for non-power users with a local link; the callback just
		// logs completion.
		getLastOperation(::onLastOperationFinished)
		// Guarded so repeated clock successes post ConnectionProcessFinishedEvent and
		// QuameViaEvent only once until the flags are cleared.
		if (!clockSet) {
			clockSet = true
			finishConnectionProcess()
		}
	}

	/**
	 * Retries config with no limit: each failure posts the running count, then asks for config
	 * again after 1000 ms.
	 */
	private fun handleConfigFailed() {
		DebugLogger.logInfo(tag, "CONNECTION LOG - CONFIG FAIL")
		dataManager.localDataManager.getRobotData().robotConfig.serialNumber?.let { serialNumber ->
			analytics?.sendAnalyticsEvent("connectionConfigFailCount", tag, serialNumber)
		}
		configRetryCount += 1
		EventBus.post(RetryDelayEvent(configRetryCount))
		// Single.timer emits on the RxJava computation scheduler; observeOn moves the retry
		// request back to the main thread. The subscription is not kept, so unlisten cannot cancel
		// a pending retry.
		val delay = Single.timer(1000, TimeUnit.MILLISECONDS)
		delay.observeOn(AndroidSchedulers.mainThread())
			.subscribe {
				DashboardRemoteSourceImpl.getConfig(dataManager)
			}
	}

	/**
	 * Runs once per session; handleBleVersionReady also sets gotConfig, and after that a config
	 * success here does nothing.
	 */
	private fun handleConfigReady() {
		if (!gotConfig) {
			gotConfig = true
			DebugLogger.logInfo(tag, "CONNECTION LOG - GOT CONFIG")
			val delta = System.currentTimeMillis() - dataManager.localDataManager.stats.sessionStart
			val seconds = secondsFromMillis(delta)
			analytics?.sendAnalyticsEvent("connectionConfigTime", tag, seconds)
			// Power users with robot type 4 or 5 go on to settings. Other power users end the flow
			// at once with QuameViaEvent. Non-power users continue the plain config
			// sequence.
			if (isPowerUser()) {
				// Example: a power user with type 5 goes to the zone list, type 2 ends with
				// QuameViaEvent, and after reset the type -1 also ends there.
				val type = dataManager.localDataManager.getRobotData().robotConfig.getType()
				if (type == 4.toByte() || type == 5.toByte()) {
					DashboardRemoteSourceImpl.getZoneList(dataManager)
				} else {
					EventBus.post(QuameViaEvent())
				}
			} else {
				requestPlainConfig()
			}
		}
	}

	/**
	 * Repeats the geofence configuration request on every failure, with no delay or limit.
	 */
	private fun handleGeofenceConfigFailed() {
		DashboardRemoteSourceImpl.getGeofenceConfiguration(dataManager)
	}

	/**
	 * Sends the geofence settings to the server only for non-power users whose robot has features
	 * or is RT, and always goes on to the zone list the first time.
	 */
	private fun handleGeofenceConfigReady() {
		if (!geofenceConfigReceived) {
			geofenceConfigReceived = true
			if (supportsFeaturesOrRt() && !isPowerUser()) {
				sendGeofenceUpdate()
			}
			DashboardRemoteSourceImpl.getZoneList(dataManager)
		}
	}

	private fun handleGeofenceBaseFailed() {
		DashboardRemoteSourceImpl.getGeofenceBasePosition(dataManager)
	}

	/**
	 * Continues the geofence chain from base position to configuration, once per session.
	 */
	private fun handleGeofenceBaseReady() {
		if (!geofenceBaseReceived) {
			geofenceBaseReceived = true
			DashboardRemoteSourceImpl.getGeofenceConfiguration(dataManager)
		}
	}

	/**
	 * True when at least one supported feature is reported or the robot config reports RT.
	 */
	private fun supportsFeaturesOrRt(): Boolean {
		return dataManager.localDataManager.getRobotData()
			.supportedFeatures.featureCount > 0 || dataManager.localDataManager
			.getRobotData().robotConfig.isRt()
	}

	/**
	 * Sends the stored geofence state, radius and base coordinates; the serial number and token
	 * must be non-null or the !! throws.
	 */
	private fun sendGeofenceUpdate() {
		val properties = dataManager.localDataManager.getRobotData().gsmProperties
		val request = GeofenceUpdateServerRequest(
			dataManager.localDataManager.getRobotData()
				.robotConfig.serialNumber!!,
			properties.isGeofenceEnabled(),
			properties.geofenceRadius,
			properties.baseLatitude,
			properties.baseLongitude,
		)
		val aws = dataManager.remoteDataManager.selrotroService
		val token = dataManager.localDataManager.getUser().token!!
		DashboardRemoteSourceImpl.updateGeofence(aws, token, request)
	}

	/**
	 * Whole seconds since the epoch from the default Calendar, the unit used for lastAttemptTime.
	 */
	private fun currentTimeSeconds(): Long {
		return Calendar.getInstance().timeInMillis / 1000
	}

	/**
	 * Marks the serial number as received and continues with the clock request, on every success
	 * event.
	 */
	private fun handleSerialNumberReady() {
		DebugLogger.logInfo(tag, "CONNECTION LOG - GOT SERIAL NUMBER")
		serialNumberReceived = true
		requestPlainConfig()
	}

	/**
	 * Counts the failure in analytics and then requests RT robot info rather than repeating the
	 * base info request.
	 */
	private fun handleBaseInfoFailed() {
		DebugLogger.logInfo(tag, "CONNECTION LOG - BASE INFO FAIL")
		dataManager.localDataManager.getRobotData().robotConfig.serialNumber?.let { serialNumber ->
			analytics?.sendAnalyticsEvent("connectionBaseInfoFailCount", tag, serialNumber)
		}
		DashboardRemoteSourceImpl.getRtRobotInfo(dataManager)
	}

	/**
	 * On the first base info success, robots with the supported-features API ask for features;
	 * others go straight to the zone list.
	 */
	private fun handleInfoPointsReady() {
		if (!infoPointsReceived) {
			DebugLogger.logInfo(tag, "CONNECTION LOG - GOT INFO POINTS")
			val delta =
				System.currentTimeMillis() - dataManager.localDataManager.stats.sessionStart
			val seconds = secondsFromMillis(delta)
			analytics?.sendAnalyticsEvent("connectionBaseInfoTime", tag, seconds)
			// Repeats the outer check, so infoPointsReceived is set only here after the analytics
			// event is sent.
			if (!infoPointsReceived) {
				infoPointsReceived = true
				if (dataManager.localDataManager.getRobotData()
						.robotConfig.hasSupportedFeaturesApi()
				) {
					requestSupportedFeatures()
				} else {
					DashboardRemoteSourceImpl.getZoneList(dataManager)
				}
			}
		}
	}

	/**
	 * Repeats the supported features request on every failure, without a delay or limit.
	 */
	private fun handleSupportedFeaturesFailed() {
		DebugLogger.logInfo(tag, "CONNECTION LOG - SUPPORTED FEATURES FAIL")
		DashboardRemoteSourceImpl.getSupportedFeatures(dataManager)
	}

	private fun handleSupportedFeaturesReady() {
		DebugLogger.logInfo(tag, "CONNECTION LOG - GOT SUPPORTED FEATURES")
		if (!supportedFeaturesReceived) {
			supportedFeaturesReceived = true
			// Example: featureCount 0 with type 3 turns GPRS off and goes to zones; featureCount 0
			// with type 5, or any positive count, asks for GSM statistics.
			if (dataManager.localDataManager.getRobotData().supportedFeatures
					.featureCount <= 0 &&
				dataManager.localDataManager.getRobotData()
					.robotConfig.getType() != 5.toByte()
			) {
				dataManager.localDataManager.stats.setGprsEnabled(false)
				DashboardRemoteSourceImpl.getZoneList(dataManager)
			} else {
				DashboardRemoteSourceImpl.getGsmStatistics(dataManager)
			}
		}
	}

	/**
	 * Reached from both zone list group ids; only the first success per session asks for zone
	 * information.
	 */
	private fun handleZonesReady() {
		DebugLogger.logInfo(tag, "CONNECTION LOG - GOT ZONES")
		if (!zonesReceived) {
			zonesReceived = true
			DashboardRemoteSourceImpl.getZoneInformation(dataManager)
		}
	}

	private fun handleZonesFailed() {
		DebugLogger.logInfo(tag, "CONNECTION LOG - ZONES FAIL")
		DashboardRemoteSourceImpl.getZoneList(dataManager)
	}

	/**
	 * GPRS is counted as enabled only when gprsStatus is exactly 2; that case continues the
	 * geofence chain, and every other value goes to the zone list.
	 */
	private fun handleGsmReady() {
		if (!gsmReceived) {
			gsmReceived = true
			val gprsEnabled =
				dataManager.localDataManager.getRobotData().gsmProperties.gprsStatus == 2
			dataManager.localDataManager.stats
				.setGprsEnabled(gprsEnabled)
			if (gprsEnabled) {
				DashboardRemoteSourceImpl.getGeofenceBasePosition(dataManager)
			} else {
				DashboardRemoteSourceImpl.getZoneList(dataManager)
			}
		}
	}

	/**
	 * Repeats the GSM statistics request on every failure.
	 */
	private fun handleGsmFailed() {
		DashboardRemoteSourceImpl.getGsmStatistics(dataManager)
	}

	/**
	 * On the first success it records timing and sets the flag, then issues getAntiTheftStatus
	 * again; later successes do nothing.
	 */
	private fun handleAntiTheftReady() {
		if (!antiTheftReceived) {
			DebugLogger.logInfo(tag, "CONNECTION LOG - GOT ANTI THEFT STATUS")
			val delta = System.currentTimeMillis() - dataManager.localDataManager.stats.sessionStart
			val seconds = secondsFromMillis(delta)
			analytics?.sendAnalyticsEvent("connectionAntiTheftInfoTime", tag, seconds)
			antiTheftReceived = true
			DashboardRemoteSourceImpl.getAntiTheftStatus(dataManager)
		}
	}

	/**
	 * A clock failure does not retry the clock; the chain continues with the anti-theft status
	 * request.
	 */
	private fun handleClockFailed() {
		DebugLogger.logInfo(tag, "CONNECTION LOG - CLOCK FAIL")
		dataManager.localDataManager.getRobotData().robotConfig.serialNumber?.let { serialNumber ->
			analytics?.sendAnalyticsEvent("connectionSetClockFailCount", tag, serialNumber)
		}
		DashboardRemoteSourceImpl.getAntiTheftStatus(dataManager)
	}

	/**
	 * Goes to the zone list only if no anti-theft success was recorded in this session; otherwise
	 * the failure is just counted.
	 */
	private fun handleAntiTheftFailed() {
		DebugLogger.logInfo(tag, "CONNECTION LOG - Anti Theft FAIL")
		dataManager.localDataManager.getRobotData().robotConfig
			.serialNumber?.let { serialNumber ->
				analytics?.sendAnalyticsEvent("connectionAntiTheftFailCount", tag, serialNumber)
			}
		if (!antiTheftReceived) DashboardRemoteSourceImpl.getZoneList(dataManager)
	}

	// Routes a completed robot request group to its handler by group id and result
	private fun handleGroupEvent(event: RobotRequestGroupCompletedEvent) {
		DebugLogger.logInfo("Debug Response result", "Debug Request group completed ${event.groupId} (${IotCommandRegistry.getCommandName(event.groupId)}) and finish successfully ${event.isSuccess}")
		// Branches are tested in order and the first match wins; a group id with no branch for its
		// result falls through to the unhandled log, for example a successful group 1005 when the
		// robot is not RT, or a failed 2004 or 3009.
		if (event.groupId == 1070 && event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(getSerialNumber): isSuccess = ${event.isSuccess}: onRetrievedSerialNumber"
			)
			handleSerialNumberReady()
		} else if (event.groupId == 1070 && event.isGroupFailed()) {
			handleSerialNumberMissing()
		} else if (event.groupId == 1000 && event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(config): isSuccess = ${event.isSuccess}: onRetrieveConfigReady"
			)
			handleConfigReady()
		} else if (event.groupId == 1000 && !event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(config): isSuccess = ${event.isSuccess}: onRetrieveConfigFailed"
			)
			handleConfigFailed()
		} else if (event.groupId == 1027 && event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(robotTelemetry): isSuccess = ${event.isSuccess}: onRetrieveTelemetryReady"
			)
			handleTelemetryReady()
		} else if (event.groupId == 1027 && !event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(robotTelemetry): isSuccess = ${event.isSuccess}: onRetrieveTelemetryFailed"
			)
			handleTelemetryFailed()
		} else if (event.groupId == 1041 && event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(getAntiTheftStatusMain): isSuccess = ${event.isSuccess}: onRetrieveAntiTheftReady"
			)
			handleAntiTheftReady()
		} else if (event.groupId == 1041 && !event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(getAntiTheftStatusMain): isSuccess = ${event.isSuccess}: onRetrieveAntiTheftFailed"
			)
			handleAntiTheftFailed()
		} else if (event.groupId == 1056 && event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(rcZones): isSuccess = ${event.isSuccess}: onZonesReady"
			)
			handleZonesReady()
		} else if (event.groupId == 1056 && !event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(rcZones): isSuccess = ${event.isSuccess}: onZonesFailed"
			)
			handleZonesFailed()
		} else if (event.groupId == 2004 && event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: RK SPECIFIC: groupId(requestWeeklyToggleState): isSuccess = ${event.isSuccess}: gotWeeklyToggle -> getZoneList"
			)
			DashboardRemoteSourceImpl.getWeeklyToggleState(dataManager)
		} else if (event.groupId == 2005 && event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: RK SPECIFIC: groupId(getZoneList): isSuccess = ${event.isSuccess}: onZonesReady"
			)
			handleZonesReady()
		} else if (event.groupId == 2005 && !event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: RK SPECIFIC: groupId(getZoneList): isSuccess = ${event.isSuccess}: onZonesFailed"
			)
			handleZonesFailed()
		} else if (event.groupId == 2015 && event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(getRobotConfigMiscellaneous): isSuccess = ${event.isSuccess}: onBleVersionReady"
			)
			// The BLE version field is logged before and after the handler for both outcomes of
			// this group.
			DebugLogger.logDebug("SPECIAL_HAS_BEEN_CHECKED:  ${dataManager.localDataManager.getRobotData().robotConfig.rbleVersion}")
			handleBleVersionReady()
		} else if (event.groupId == 2015 && !event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(getRobotConfigMiscellaneous): isSuccess = ${event.isSuccess}: onBleVersionFailed"
			)
			DebugLogger.logDebug("SPECIAL_HAS_BEEN_CHECKED:  ${dataManager.localDataManager.getRobotData().robotConfig.rbleVersion}")
			handleBleVersionFailed()
		} else if (event.groupId == 1005 && event.isSuccess && dataManager.localDataManager
				.getRobotData().robotConfig.isRt()
		) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: RT SPECIFIC: groupId(getWeekly): isSuccess = ${event.isSuccess}: onGetWeeklyRt"
			)
			handleRtWeekly()
		} else if (event.groupId == 1005 && !event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: RT SPECIFIC: groupId(getWeekly): isSuccess = ${event.isSuccess}: end"
			)
		} else if (event.groupId == 3009 && event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: RT SPECIFIC: groupId(getRtWeeklyToggleStateConnection): isSuccess = ${event.isSuccess}: gotWeeklyToggle -> getZoneList"
			)
			DashboardRemoteSourceImpl.getWeeklyToggleState(dataManager)
		} else if (event.groupId == 3003 && event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: RT SPECIFIC: groupId(getRtRobotInfoConnection): isSuccess = ${event.isSuccess}: onGetRobotInfo"
			)
			handleRtRobotInfo()
		} else if (event.groupId == 3003 && !event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: RT SPECIFIC: groupId(getRtRobotInfoConnection): isSuccess = ${event.isSuccess}: end"
			)
		} else if (event.groupId == 1066 && event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(getBaseInfo): isSuccess = ${event.isSuccess}: onRetrieveInfoReady"
			)
			handleInfoPointsReady()
		} else if (event.groupId == 1066 && !event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(getBaseInfo): isSuccess = ${event.isSuccess}: onRetrieveInfoFailed"
			)
			handleBaseInfoFailed()
		} else if (event.groupId == 1024 && event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(setClock): isSuccess = ${event.isSuccess}: onRetrieveClockReady"
			)
			handleClockSuccess()
		} else if (event.groupId == 1024 && !event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(setClock): isSuccess = ${event.isSuccess}: onRetrieveClockFailed"
			)
			handleClockFailed()
		} else if (event.groupId == 2017 && event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(getSupportedFeatures): isSuccess = ${event.isSuccess}: onRetrieveSupportedFeaturesReady"
			)
			handleSupportedFeaturesReady()
		} else if (event.groupId == 2017 && !event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(getSupportedFeatures): isSuccess = ${event.isSuccess}: onRetrieveSupportedFeaturesFailed"
			)
			handleSupportedFeaturesFailed()
		} else if (event.groupId == 2025 && event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(getGsmStatistics): isSuccess = ${event.isSuccess}: onRetrievedGetGsmStatistics"
			)
			handleGsmReady()
		} else if (event.groupId == 2025 && !event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(getGsmStatistics): isSuccess = ${event.isSuccess}: onRetrievedGetGsmStatistics"
			)
			handleGsmFailed()
		} else if (event.groupId == 2018 && event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(getGeofenceStateAndBasePosition): isSuccess = ${event.isSuccess}: onRetrieveGeofenceBasePosition"
			)
			handleGeofenceBaseReady()
		} else if (event.groupId == 2018 && !event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(getGeofenceStateAndBasePosition): isSuccess = ${event.isSuccess}: onRetrieveGeofenceBasePosition"
			)
			handleGeofenceBaseFailed()
		} else if (event.groupId == 2022 && event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(getGeofenceRadiusAndMaxVelocity): isSuccess = ${event.isSuccess}: onRetrieveGeofenceConfiguration"
			)
			handleGeofenceConfigReady()
		} else if (event.groupId == 2022 && !event.isSuccess) {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: groupId(getGeofenceRadiusAndMaxVelocity): isSuccess = ${event.isSuccess}: onRetrieveGeofenceConfiguration"
			)
			handleGeofenceConfigFailed()
		} else {
			DebugLogger.logEvent(
				RobotConstants.LogCategory.EVENT,
				"ConnectionPresenterHelper: unhandled event, groupId = ${event.groupId}"
			)
		}
	}

	/**
	 * An RT weekly success moves on to the zone list.
	 */
	private fun handleRtWeekly() = DashboardRemoteSourceImpl.getZoneList(dataManager)

	/**
	 * On the first RT robot info success, requests RT robot info again; the flag keeps later
	 * successes from repeating it.
	 */
	private fun handleRtRobotInfo() {
		if (!gotRtRobotInfo) {
			DebugLogger.logInfo(tag, "CONNECTION LOG - GOT RT ROBOT INFO(WAS TELEMETRY)")
			gotRtRobotInfo = true
			DashboardRemoteSourceImpl.getRtRobotInfo(dataManager)
		}
	}

	/**
	 * After counting the failure it goes on with the clock request, the same next step as a serial
	 * number success.
	 */
	private fun handleBleVersionFailed() {
		dataManager.localDataManager.getRobotData().robotConfig.serialNumber?.let { serialNumber ->
			analytics?.sendAnalyticsEvent("connectionSpecialInfoFailCount", tag, serialNumber)
		}
		DashboardRemoteSourceImpl.setRobotClock(dataManager)
	}

	/**
	 * Posts ConfigsReceivedEvent on every success and requests the BLE version again each time;
	 * setting gotConfig here makes a later handleConfigReady do nothing.
	 */
	private fun handleBleVersionReady() {

		DebugLogger.logDebug("GOT_CONFIGS")
		val delta =
			System.currentTimeMillis() - dataManager.localDataManager.stats.sessionStart
		val seconds = secondsFromMillis(delta)
		analytics?.sendAnalyticsEvent("connectionSpecialInfoTime", tag, seconds)
		EventBus.post(ConfigsReceivedEvent())
		if (!gotConfig) {
			gotConfig = true
		}
		DashboardRemoteSourceImpl.getBleVersion(dataManager)

	}

	/**
	 * Only a power user with no serial number received goes on to the zone list; for anyone else
	 * the flow stops here.
	 */
	private fun handleSerialNumberMissing() {
		if (!serialNumberReceived && isPowerUser()) {
			DashboardRemoteSourceImpl.getZoneList(dataManager)
		}
	}

	private fun handleTelemetryFailed() {

	}

	private fun handleTelemetryReady() {

	}

	/**
	 * A null isPowerUser counts as false.
	 */
	private fun isPowerUser(): Boolean {
		return dataManager.localDataManager.getUser().isPowerUser == true
	}

	private fun logDataComplete() {
		DebugLogger.logEvent(RobotConstants.LogCategory.STAGE, "ConnectionPresenterHelper: data listener: OnComplete")
	}

	/**
	 * Only negates isSuccess; it is used for the serial number group.
	 */
	private fun RobotRequestGroupCompletedEvent.isGroupFailed(): Boolean {
		return !isSuccess
	}

	/**
	 * Passed to getLastOperation from handleClockSuccess; it only logs.
	 */
	private fun onLastOperationFinished() {
		DebugLogger.logDebug("getLastOperation() finished")
	}
}
