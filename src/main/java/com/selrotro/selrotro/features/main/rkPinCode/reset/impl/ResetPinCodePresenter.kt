/*
 * Handles a change of the robot's anti-theft PIN and reports when the reset step finishes.
 * attachView stores the view, reads the stored pin into savedPin and subscribes to
 * RobotRequestGroupCompletedEvent on the main thread, so it has to run before onPinCodeChanged.
 * onPinCodeChanged writes the previous and new pin into local robot data and passes the pin to
 * PinHelper. Events for group 2006 close the loading dialog and show success or failure; this
 * class also posts such an event itself when a logged-in user keeps the same pin.
 */
package com.selrotro.selrotro.features.main.rkPinCode.reset.impl

import android.text.TextUtils
import antitheft.PinHelper
import app.data.DataManager
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import app.common.DebugLogger
import resetpin.AnimationHandler
import pincodereset.PinCodeResetApi
import resetpin.ResetPinCodeContract
import javax.inject.Inject

class ResetPinCodePresenter @Inject
constructor(private val dataManager: DataManager, private val interactor: PinCodeResetApi) : ResetPinCodeContract {
    private var view: AnimationHandler? = null
    // Pin read from local robot data in attachView; it stays 0 until then, so onPinCodeChanged
    // compares against 0 if it is called earlier.
    private var savedPin: Int = 0
    private val pinHelper: PinHelper = PinHelper(dataManager)

    private fun subscribeToEvents() {
        EventBus.listen(this, RobotRequestGroupCompletedEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ event ->
                    this.onEventResponse(event)
                }, {
                    throwable ->
                    PinErrorLogger.logError(throwable)
                })
    }

    // Plain Int equality: saved 1234 and new 1234 give true, anything else gives false.
    private fun matchesSavedPin(causes: Int): Boolean = savedPin.equals(causes)

    private fun onResetCompleted(isSuccess: Boolean) {
        view?.showLoadingDialog(false)

        if (isSuccess) {
            view?.showResetSuccess()
        } else {
            view?.showResetFailure()
        }
    }


    fun onEventResponse(eventResponse: RobotRequestGroupCompletedEvent) {
        DebugLogger.e("Response result", "ResetPinCode Request group completed ${eventResponse.groupId} and ${eventResponse.isSuccess}")

        // Only group 2006 is acted on; any other group is logged and ignored.
        when (eventResponse.groupId) {
            2006 -> onResetCompleted(eventResponse.isSuccess)
        }
    }

    fun attachView(v: AnimationHandler) {
        this.view = v
        savedPin = dataManager.localDataManager.robot.antiTheft.pin
        subscribeToEvents()
    }

    override fun attach(handler: Any) {
        attachView(handler as AnimationHandler)
    }

    override fun validatePin(pinCode: String?): Boolean {
        // True only for a non-null, non-empty, all-digit string: "0420" passes, while "" and "12a"
        // fail.
        return !(pinCode == null || pinCode.isEmpty() || !TextUtils.isDigitsOnly(pinCode))
    }

    override fun onPinCodeChanged(pinCode: Int) {

        // previousPin must be taken from savedPin before pin is overwritten, otherwise the old
        // value is lost.
        dataManager.localDataManager.robot.antiTheft.previousPin = savedPin
        dataManager.localDataManager.robot.antiTheft.pin = pinCode
        dataManager.localDataManager.robot.antiTheft.setActive(true)
        pinHelper.setPin(true, pinCode.toShort(), true)
        // When logged in and the new pin equals the saved one, report the reset group as completed
        if (dataManager.remoteDataManager.session.isLoggedIn) {
            if (matchesSavedPin(pinCode)) {
                EventBus.post(RobotRequestGroupCompletedEvent(true, 2006))
                // Clears previousPin to -1 once the unchanged pin has been reported as completed.
                dataManager.localDataManager.robot.antiTheft.previousPin = -1
            }
        }

    }

    private object PinErrorLogger {
        fun logError(throwable: Throwable) {
            DebugLogger.e("onError", throwable.toString())
        }
    }
}
