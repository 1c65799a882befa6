/*
 * Runs the mower rename screen: it checks the entered name, sends it through the interactor, and
 * on success stores it as the robot's custom name and shows it. Removing notification tokens sends
 * one request per robot in the local map, and each success starts a mower info fetch that retries
 * before reporting an error and turning the Internet connection state off. attach stores the view,
 * listens for request-group events and shows power-user options, and onDestroy disposes every
 * subscription and drops the view. Requests run on the io scheduler and results arrive on the main
 * thread.
 */
package com.selrotro.selrotro.features.main.info.mowerName.impl

import app.common.DebugLogger
import app.data.DataManager
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.local.ConnectionState
import com.selrotro.selrotro.data.model.request.ChangeNameRequest
import contract.MowerNameContract
import contract.MowerNameInteractor
import contract.MowerNameView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.doAsync
import javax.inject.Inject

class MowerNamePresenter @Inject constructor(
    private val dataManager: DataManager,
    private val interactor: MowerNameInteractor
) : MowerNameContract {
    /**
     * Null before attach and after onDestroy; every view call uses ?. so results that arrive then
     * update nothing.
     */
    private var view: MowerNameView? = null
    private var nameDisposable: Disposable? = null
    private var tokenDisposable: Disposable? = null
    /**
     * Holds every per-robot token subscription, because tokenDisposable is overwritten on each
     * loop pass and keeps only the last one.
     */
    private val tokenDisposables = CompositeDisposable()
    private var fetchDisposable: Disposable? = null
    private var retryCount = 0

    init {
        // Counts fetch attempts from 1, and is set back to 1 after a success or after giving up,
        // so each new fetch gets the full number of tries.
        this.retryCount = 1
    }

    private fun checkPowerUser() {
        if (dataManager.localDataManager.session.isPowerUser == true) {
            view?.showPowerUserOptions()
        }
    }

    private fun showShuntIfAvailable() {
        // A shunt value of 0 or more shows the option; a negative value keeps it hidden.
        if (dataManager.localDataManager.currentRobot.rkShunt
                .value() >= 0
        ) {
            //show shunt button
            view?.showShuntOption()
        }
    }

    // fetch mower info and swap view when done
    private fun fetchMowerInfo() {
        // Token and serial number are force-unwrapped, so if either is null this throws before any
        // request is made.
        val mowerInfoObservable = interactor.getMowerInfo(
                dataManager.remoteDataManager
                        .awsUserApiClient, dataManager.localDataManager.session.token!!,
                dataManager.localDataManager.currentRobot.robotConfig.serialNumber!!
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
        fetchDisposable = mowerInfoObservable
                .subscribe({ mowerInfo ->
                    if (mowerInfo.errorCode != null) {
                        // Only error code 12 counts as a failure here; any other code goes on to
                        // the success path.
                        if (mowerInfo.errorCode == 12) {
                            view?.hideLoading()
                            view?.showFetchError()
                            return@subscribe
                        }
                    }
                    retryCount = 1
                    // Skipped when no command client exists.
                    dataManager.remoteDataManager.robotNetwork.commandClient?.refreshStatus()
                    // got mower info pass to next view
                    view?.hideLoading()
                    view?.showMowerInfo()
                }) { throwable ->
                    // retry while fewer than 3 attempts were made
                    if (retryCount < 3) {
                        // Trace: attempt 1 fails, so the count becomes 2 and it retries; attempt 2
                        // fails, so it becomes 3 and it retries; attempt 3 fails and the else
                        // branch reports the error. That makes three attempts in all, and each
                        // retry overwrites fetchDisposable.
                        retryCount++
                        fetchMowerInfo()
                    } else {
                        retryCount = 1
                        view?.hideLoading()
                        view?.showFetchError()
                        setConnectionOff()
                    }
                }
    }

    // validate name length >= 2
    private fun isValidName(mowersName: String): Boolean {
        // For example "A" is rejected and "Ab" is accepted; the string isn't trimmed, so two
        // spaces also pass.
        return mowersName.length >= 2
    }

    override fun onDestroy() {
        if (nameDisposable != null) {
            nameDisposable!!.dispose()
        }
        if (tokenDisposable != null) {
            tokenDisposable!!.dispose()
        }
        // After this, an RxJava CompositeDisposable disposes anything added to it later straight
        // away.
        tokenDisposables.dispose()
        if (fetchDisposable != null) {
            fetchDisposable!!.dispose()
        }
        // Ends the event listener registered in attach, which is keyed by this presenter.
        EventBus.disposeSubscription(this@MowerNamePresenter, RobotRequestGroupCompletedEvent::class.java)
        if (view != null) {
            view = null
        }
    }

    fun setConnectionOff() {
        dataManager.localDataManager.connectionState
                .applyTurn(ConnectionState.ConnectionTarget.Internet, ConnectionState.Turn.Off)
    }

    override fun closeSession() {
        // Runs on a background thread; a missing token is sent as an empty string.
        doAsync {
            val commandClient = dataManager.remoteDataManager.robotNetwork.commandClient
            if (commandClient != null) {
                val token = dataManager.localDataManager.session.token
                commandClient.closeSession(token ?: "")
            }
        }
    }

    override fun removeNotificationTokens() {
        val mowerMap = dataManager.localDataManager.robotMap

        if (mowerMap != null) {
            for (currentRobot in mowerMap.values) {
                // Robots that are null or have no config or serial number are skipped.
                if (currentRobot != null && currentRobot.robotConfig != null && currentRobot.robotConfig.serialNumber != null) {
                    // Each successful removal starts its own fetchMowerInfo. With several robots
                    // those fetches run at once and share retryCount and fetchDisposable.
                    val serialNumber = currentRobot.robotConfig.serialNumber!!
                    // post remove token
                    tokenDisposable = interactor.removeNotificationToken(
                            dataManager.remoteDataManager.selrotroApi, serialNumber, dataManager.localDataManager.firebaseToken
                            )
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe({ removeTokenResponse ->
                                // fetch newer mower info
                                fetchMowerInfo()
                            }) { throwable ->
                                view?.hideLoading()
                                view?.showFetchError()
                                setConnectionOff()
                            }
                    // Collected so onDestroy can cancel every robot's request, not just the last.
                    tokenDisposable?.let { tokenDisposables.add(it) }
                }
            }
        }
    }

    override fun saveName(mowersName: String) {
        // check valid mower name
        if (!isValidName(mowersName)) {
            view?.hideLoading()
            view?.showNameTooShort()
            return
        }
        if (mowersName.length > 0) {
            // make changes to local client mower name
            val token = dataManager.localDataManager.session.token

            // HUGE ASSUMPTION currently serial cant be null since we are
            // logged in and robot is connected
            if (token != null) {
                // Force-unwrapped, so a null serial number throws here.
                val serialNumber = dataManager.localDataManager.currentRobot.robotConfig
                    .serialNumber!!
                nameDisposable = interactor.changeName(
                    dataManager.remoteDataManager.awsUserApiClient, token,
                    ChangeNameRequest(serialNumber, mowersName)
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ response ->
                        if (response.errorCode != null) {
                            // On error code 28 the local name is left unchanged and the loading
                            // state is hidden.
                            if (response.errorCode == 28) {
                                // Any other non-null error code falls through and the name is
                                // saved as if the request succeeded.
                                view?.hideLoading()
                                view?.showSaveError()
                                return@subscribe
                            }
                        }

                        // The name is changed in memory and then persisted with save before the
                        // view shows it.
                        dataManager.localDataManager.currentRobot.robotConfig.customName = mowersName
                        dataManager.localDataManager.save()
                        view?.showName(mowersName)
                        view?.hideLoading()
                        view?.onNameSaved()
                    }) { throwable ->
                        DebugLogger.Logging
                                .logErrorWithThrowable(
                                        "onError, ", "onSaveButtonClick: ", throwable
                                )
                        // The error is logged first; then the view reports the failure and the
                        // Internet connection state is turned off.
                        view?.hideLoading()
                        view?.showSaveError()

                        setConnectionOff()
                    }
            }
        }
    }

    override fun getSerialNumber(): String {
        // Returns an empty string when the serial number is missing.
        return dataManager.localDataManager.currentRobot.robotConfig.serialNumber
                ?: ""
    }

    fun onGroupCompleted(eventResponse: RobotRequestGroupCompletedEvent) {
        DebugLogger.Logging
                .logDebug(
                        "Response result",
                        "EditMower Request group completed " + eventResponse.groupId + " and "
                                + eventResponse.isSuccess
                        )

        // Only group 2030 triggers an action; all other group ids are just logged above.
        when (eventResponse.groupId) {
            // shunt event group
            2030 -> {
                DebugLogger.Logging
                        .logEvent(
                                RobotConstants.LogCategory.EVENT,
                                "EditMower: RK SPECIFIC: groupId(shuntEvent): isSuccess = "
                                        + eventResponse.isSuccess + ": handleShuntResponse"
                                )
                showShuntIfAvailable()
            }
        }
    }

    override fun attach(v: MowerNameView) {
        view = v
        // The subscription isn't stored; onDestroy removes it through EventBus.disposeSubscription
        // using this presenter as the key.
        EventBus.listen(this@MowerNamePresenter, RobotRequestGroupCompletedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ groupCompleted -> onGroupCompleted(groupCompleted) }) { e -> DebugLogger.Logging.logDebug("onError", e.toString()) }

        // Power-user options are checked once, when the view attaches.
        checkPowerUser()
    }
}
