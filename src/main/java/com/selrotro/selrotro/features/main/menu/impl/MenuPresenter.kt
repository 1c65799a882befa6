/*
 * Drives the menu screen from local robot data and EventBus events. bindView stores the view,
 * shows the schedule and subscribes to five event types on the main thread, and detach later
 * removes those same five subscriptions. refreshRobots sends one removeNotificationToken request
 * per stored robot that has a serial number, then clears the session and local data.
 * registerPushToken closes the command client's session in the background. bindView, reached
 * through attachView, must run before detach, because detach reads the lateinit disposables.
 */
package com.selrotro.selrotro.features.main.menu.impl

import app.common.DebugLogger
import app.data.DataManager
import app.events.ConfigEvent
import app.events.DeviceEvent
import app.events.EventBus
import app.events.QuameViaEvent
import app.events.RobotRequestGroupCompletedEvent
import app.events.TelemetryEvent
import app.robot.operation.MainRobotOperation
import com.selrotro.selrotro.data.constant.RobotConstants
import menu.MenuInteractor
import menu.MenuPresenterContract
import menu.MenuView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.doAsync
import javax.inject.Inject

/**
 * Presenter for Menu view to handle UI logic.
 */
class MenuPresenter @Inject constructor(private val interactor: MenuInteractor,
                                        private val dataManager: DataManager) : MenuPresenterContract {
    private var view: MenuView? = null
    private val menuRepository: MainRobotOperation

    /**
     * Created in bindView; calling detach before any bind throws
     * UninitializedPropertyAccessException. A disposed CompositeDisposable drops later adds, so
     * each bind creates a new one.
     */
    lateinit var disposables : CompositeDisposable
    private var pendingDisposable : Disposable? = null
    /**
     * Each request started in refreshRobots overwrites this field, so with three robots detach can
     * dispose only the third request.
     */
    private var robotRequest: Disposable? = null

    private var refreshIntervalSeconds = 15

    init {
        menuRepository = MainRobotOperation(dataManager)
    }

    override fun detach() {
        EventBus.disposeSubscription(this, RobotRequestGroupCompletedEvent::class.java)
        EventBus.disposeSubscription(this,  DeviceEvent::class.java)
        EventBus.disposeSubscription(this,  QuameViaEvent::class.java)
        EventBus.disposeSubscription(this,  ConfigEvent::class.java)
        EventBus.disposeSubscription(this, TelemetryEvent::class.java)

        pendingDisposable?.dispose()
        robotRequest?.dispose()

        disposables.dispose()
        view = null
    }

    /**
     * Robots that are null, or have no config or serial number, are skipped. Success and error are
     * both only logged, so neither result changes what happens next.
     */
    override fun refreshRobots() {
        val robots = dataManager.localDataManager.robotStates
        if (robots != null) {
            for (robot in robots.values) {
                if (robot != null) {
                    val config = robot.robotConfig
                    if (config != null && config.serialNumber != null) {
                        val sn = config.serialNumber
                        // The token argument is read now, before clearData below runs.
                        // subscribeOn(io) keeps the network call off the main thread, and
                        // observeOn sends the logging back to it.
                        robotRequest = interactor.registerFirebaseToken(dataManager.remoteDataManager.robotmowService,
                                sn!!,
                                dataManager.localDataManager.firebaseToken)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .subscribe({
                                    DebugLogger.Logging.logDebug("notificationInsertToken", it.toString())
                                }, {
                                    DebugLogger.Logging.logDebug("notificationInsertToken", it.toString())
                                })
                    }
                }
            }
        }

        // These calls run right after the subscriptions start, so the clearing does not wait for
        // any response.
        dataManager.localDataManager.userSession.clearUser()
        dataManager.localDataManager.clearData()

    }

    override val country2: String?
        get() = dataManager.localDataManager.userSession.country

    /**
     * Inside doAsync the command client may be null, in which case nothing is sent. A null session
     * token is replaced by an empty string.
     */
    override fun registerPushToken() {
        doAsync {
            val commandClient = dataManager.remoteDataManager.robotNetwork.robotCommandClient
            commandClient?.closeSession(dataManager.localDataManager.userSession.token ?: "")
        }
    }

    /**
     * True only when the current robot's config type equals 5 as a byte and either telemetry is
     * enabled or forceEnabled is set. Type 5 with telemetry off and forceEnabled true gives true.
     * Type 4 gives false whatever the flags are.
     */
    override fun isContactUsAvailable(forceEnabled : Boolean): Boolean {
        return dataManager.localDataManager.currentRobot.robotConfig.type == 5.toByte() &&
                (dataManager.localDataManager.currentRobot.telemetry.isEnabled || forceEnabled)
    }

    /**
     * An argument that is not a MenuView throws ClassCastException.
     */
    override fun attachView(mvpView: Any) {
        bindView(mvpView as MenuView)
    }

    private fun handleShuntState() {
        val shuntVal = dataManager.localDataManager.currentRobot.rkShunt.value()
        // Only negative shunt values skip the update; 0 and above refresh the view.
        if (shuntVal >= 0) {
            view?.updateShuntState()
        }
    }

    /**
     * Every completed group is logged, but only groupId 2030 leads to a shunt state check.
     */
    fun onShuntEventResponse(eventResponse: RobotRequestGroupCompletedEvent) {
        DebugLogger.Logging.logDebug("Response result", "Menu Request group completed ${eventResponse.groupId} and ${eventResponse.isSuccess}")
        // shunt event request group
        if (eventResponse.groupId == 2030) {
            DebugLogger.Logging.logEvent(RobotConstants.LogCategory.EVENT, "ContactUs: RK SPECIFIC: groupId(shuntEvent): isSuccess = " + eventResponse.isSuccess + ": handleShuntResponse")
            handleShuntState()
        }
    }

    /**
     * Unlike detach, this only clears the view and leaves every subscription active.
     */
    override fun releaseView() {
        view?.clearView()
    }

    fun bindView(menuView: MenuView) {
        view = menuView
        disposables = CompositeDisposable()
        menuView.showSchedule(dataManager.localDataManager.schedule.day,
                dataManager.localDataManager.schedule.time)

        // The error handler only logs, and under Rx an error ends that subscription for the rest
        // of the binding.
        disposables.add(EventBus.listen(this,  RobotRequestGroupCompletedEvent::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ RequestGroupCompleted ->
                    onShuntEventResponse(RequestGroupCompleted)
                },
                        { err -> DebugLogger.Logging.logDebug("onError", err.toString()) }))
        // These three handlers call the captured menuView directly, not the view field, so they
        // keep updating it until detach disposes them. Device, QuameVia and Config events all show
        // the same schedule time.
        disposables.add(EventBus.listen(this,  DeviceEvent::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ deviceConfigEvent ->
                    menuView.showDetails(dataManager.localDataManager.schedule.time) },
                        { err -> DebugLogger.Logging.logDebug("onError", err.toString()) }))
        disposables.add(EventBus.listen(this,  QuameViaEvent::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ deviceConfigEvent ->
                    menuView.showDetails(dataManager.localDataManager.schedule.time) },
                        { err -> DebugLogger.Logging.logDebug("onError", err.toString()) }))
        disposables.add(EventBus.listen(this,  ConfigEvent::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ configEvent ->
                    menuView.showDetails(dataManager.localDataManager.schedule.time) },
                        { err -> DebugLogger.Logging.logDebug("onError", err.toString()) }))
        // Unlike the three handlers above, this one passes the event's own telemetry payload to
        // the view.
        disposables.add(EventBus.listen(this, TelemetryEvent::class.java).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ telemetryEvent ->
                    menuView.showTelemetry(telemetryEvent.telemetry) },
                        { err -> DebugLogger.Logging.logDebug("onError", err.toString()) }))
    }

}
