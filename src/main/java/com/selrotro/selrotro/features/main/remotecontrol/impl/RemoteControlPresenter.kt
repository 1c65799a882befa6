/*
 * Runs a remote-driving screen. bindView starts a session by storing the view, noting the start
 * time, pushing a session flag to the active client and listening for completed request groups,
 * and onDetach undoes each of these and reports the session length. Driving is a two-finger
 * gesture tracked by released and touchActive: an orientation press held for half a second enables
 * drive, and only then does a drive press count. Stop and go-home send automatic-operation
 * commands whose zone depends on robot type. Control visibility is recomputed from telemetry state
 * and the pause flag.
 */
package com.selrotro.selrotro.features.main.remotecontrol.impl

import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.extensions.currentDate
import com.selrotro.selrotro.extensions.secondsBetween
import app.common.DebugLogger
import app.dashboard.DashboardOperations
import app.data.DataManager
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import remotecontrol.RemoteControlContract
import remotecontrol.RemoteControlUseCase
import remotecontrol.RemoteControlView
import remotestatus.RemoteStatusHelper
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class RemoteControlPresenter @Inject constructor(
    private val interactor: RemoteControlUseCase,
    private val dataManager: DataManager
) : RemoteControlContract {

    //region region_properties
    private var released: Boolean = true
    private val timeoutSeconds = 30L
    /**
     * Set in bindView and read with !! in onDetach, so onDetach throws unless a bind came first.
     */
    private var sessionStart: Date? = null
    private var paused: Boolean = false
    private val commandSender = DashboardOperations(dataManager)
    private val statusHelper = RemoteStatusHelper(dataManager)
    /**
     * Cached once in bindView and passed to showDriving, so a type change during the session is
     * not picked up.
     */
    private var robotType: Byte = 0
    private var view: RemoteControlView? = null
    /**
     * True only while a drive touch that began with orientation held is down; it is also passed to
     * sendDriveCommand with each command.
     */
    private var touchActive: Boolean = false
    /**
     * Both loggers write the throwable's text under the onError tag.
     */
    private object GoHomeErrorLogger {
        fun logError(e: Throwable) {
            DebugLogger.e("onError", e.toString())
        }
    }

    private object SubscribeErrorLogger {
        fun logError(e: Throwable) {
            DebugLogger.e("onError", e.toString())
        }
    }
    //endregion


    //region region_overrides

    override fun isTelemetryRunning(): Boolean {
        // Only state 2 counts as running; bindView shows a separate notice for state 3.
        return dataManager.localDataManager.robot.telemetry.state == 2
    }

    override fun applyRemoteFlag(remote: Boolean, on: Boolean) {
        if (remote) {
            dataManager.localDataManager.appSharedPreferences.saveRemoteFlag(on)
        } else dataManager.localDataManager.appSharedPreferences.saveLocalFlag(on)
    }

    /**
     * Telemetry state 2 wins over pause; when paused and not running, the current view is left as
     * it is.
     */
    override fun updateControls() {
        if (isTelemetryRunning()) {
            view?.showTelemetryRunning()
        } else {
            if (!paused) view?.showControls()
        }
    }

    override fun sendRemoteCommand(left: Int, right: Int) {
        // Type 4 robots ignore drive input while rkShunt.value() is 0 or more, the same range in
        // which notifyShuntAvailable shows the shunt.
        if (dataManager.localDataManager.robot.robotConfig.type == 4.toByte()) {
            if (dataManager.localDataManager.robot.rkShunt.value() > -1) return
        }
        interactor.sendDriveCommand(dataManager, touchActive, left, right)
    }

    //endregion



    //region region_override_functions

    override fun attachView(view: Any?) {
        // Any other view type throws ClassCastException; attaching also starts the session through
        // bindView.
        bindView((view as RemoteControlView))
    }

    /**
     * released starts true, so drive needs an orientation press first. DOWN clears it, and 500 ms
     * later drive is enabled only if released is still false. An UP while touchActive is ignored,
     * so lifting the orientation finger mid-drive keeps drive enabled until onDriveTouch sees UP.
     */
    override fun onOrientationTouch(motionEvent: MotionEvent) {
        when (motionEvent.action) {
            MotionEvent.ACTION_UP -> if (!touchActive) {
                released = true
                view?.setOrientationPressed(false)
                view?.setDriveEnabled(!released)
            }
            MotionEvent.ACTION_DOWN -> {
                released = false
                view?.setOrientationPressed(true)

                object : CountDownTimer(500, 1000) {

                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onFinish() {
                        view?.setDriveEnabled(!released)
                    }
                }.start()
            }
        }
    }

    fun onEventResponse(eventResponse: RobotRequestGroupCompletedEvent) {
        // Groups 1010 and 1027 both refresh the controls, 2030 may show the shunt, and any other
        // group id is ignored.
        if (eventResponse.groupId == 1010) {
            onRobotStatusObtained(eventResponse.isSuccess)
        } else if (eventResponse.groupId == 1027) {
            onRobotStatusObtained(eventResponse.isSuccess)
        } else if (eventResponse.groupId == 2030) {
            notifyShuntAvailable()
        }
    }

    override fun onStop() {
        // Type 5 robots use the CURRENT_RX_RT zone and all others CURRENT_RC_RS_RK;
        // onGoHomeClicked makes the same split with 3 in place of 0.
        if (dataManager.localDataManager.robot.robotConfig.type == 5.toByte()) {
            commandSender.setAutomaticOperation(
                    0.toByte(),
                    RobotConstants.ZoneId.CURRENT_RX_RT.id,
                    0.toByte()
                )
        } else {
            commandSender.setAutomaticOperation(
                    0.toByte(),
                    RobotConstants.ZoneId.CURRENT_RC_RS_RK.id,
                    0.toByte()
                )
        }
        // The saved remote session is cleared after the command, whatever the robot type.
        dataManager.localDataManager.appSharedPreferences.saveRemoteSession(null)
    }

    fun subscribeEvents() {
        // Events are observed on the main thread so handlers can touch the view; unsubscribeEvents
        // disposes the listener keyed by this presenter.
        EventBus.listen(this, RobotRequestGroupCompletedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onEventResponse(it)
            }
                ,{
                    SubscribeErrorLogger.logError(it)
                })
    }

    fun bindView(v: RemoteControlView) {
        this.view = v
        sessionStart = currentDate()
        val setRemoteSession = Bundle()
        // bindView pushes X=2 and onDetach pushes X=0 to the active client; with no client either
        // push is skipped.
        setRemoteSession.putInt("X", 2)
        val remoteActions = dataManager.remoteDataManager.quameVia.activeClient
        if (remoteActions != null) {
            remoteActions.onPushReceived(setRemoteSession)
        }
        robotType = dataManager.localDataManager.robot.robotConfig.type
        // Each bind subscribes again, and the matching dispose happens in onDetach.
        subscribeEvents()
        v.setRobotType(robotType)
        // The state-3 notice is shown in addition to whatever updateControls then picks.
        if (dataManager.localDataManager.robot.telemetry.state == 3) {
            v.showTelemetryNotice()

        }
        updateControls()
    }

    override fun onDetach() {
        val setRemoteSession = Bundle()
        unsubscribeEvents()
        setRemoteSession.putInt("X", 0)
        val remoteActions = dataManager.remoteDataManager.quameVia.activeClient
        remoteActions?.onPushReceived(setRemoteSession)
        // The view is cleared only after onSessionFinished, so the session length still reaches
        // it.
        view?.onSessionFinished(secondsBetween(currentDate(), sessionStart!!))
        view = null
    }

    override fun onGoHomeClicked() {
        DebugLogger.log("GO HOME CLICKED")
        if (dataManager.localDataManager.robot.robotConfig.type == 5.toByte()) {
            commandSender.setAutomaticOperation(
                    3.toByte(),
                    RobotConstants.ZoneId.CURRENT_RX_RT.id,
                    0.toByte()
                )
        } else {
            commandSender.setAutomaticOperation(
                    3.toByte(),
                    RobotConstants.ZoneId.CURRENT_RC_RS_RK.id,
                    0.toByte()
                )
        }
        // Mark the robot as going home after a short delay, then clear the flag again
        val showGoingHomeDelay = Single.timer(2000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        showGoingHomeDelay.subscribe {
            dataManager.localDataManager.robot.isGoingHome = true
            view?.showGoingHome(true)
        }
        // Both timers start at the click and run independently, so isGoingHome is true from about
        // 2 s to 5 s; showGoingHome(true) is not reversed here.
        val goHomeDelay = Single.timer(5000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        goHomeDelay.subscribe({
            dataManager?.localDataManager?.robot?.isGoingHome = false
        },{
            GoHomeErrorLogger.logError(it)
        })
    }

    override fun onMowerStateChanged(mowing: Boolean) {
        if (mowing) {
            // Mowing selects the stored mowing setting, otherwise the idle one.
            view?.showSetting(dataManager.localDataManager.appSharedPreferences.loadMowingSetting())
        } else {
            view?.showSetting(dataManager.localDataManager.appSharedPreferences.loadIdleSetting())
        }
    }

    fun onRobotStatusObtained(isSuccess: Boolean) {
        DebugLogger.log("Robot status data obtained $isSuccess")
        updateControls()
    }

    fun unsubscribeEvents() {
        EventBus.disposeSubscription(this, RobotRequestGroupCompletedEvent::class.java)
    }

    override fun onDriveTouch(motionEvent: MotionEvent) {
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {

                // A drive press only counts while orientation is held; otherwise nothing changes.
                if (!released) {
                    touchActive = true
                    view?.showDriving(touchActive, robotType)
                }
            }
            MotionEvent.ACTION_UP -> {
                // Lifting the drive finger ends the whole gesture: both flags reset and drive is
                // disabled, so a new orientation press is needed.
                touchActive = false
                released = true
                view?.setOrientationPressed(false)
                view?.setDriveEnabled(touchActive)
                view?.showDriving(touchActive, robotType)
            }
        }
    }

    override fun setPaused(paused: Boolean) {
        // Only stores the flag; it takes effect on the next updateControls call.
        this.paused = paused
    }
    //endregion

    //region region_functions

    private fun notifyShuntAvailable() {
        // Nothing here hides the shunt again once shown.
        if (dataManager.localDataManager.robot.rkShunt.value() >= 0) {
            view?.onShuntAvailable()
        }
    }
    //endregion

}
