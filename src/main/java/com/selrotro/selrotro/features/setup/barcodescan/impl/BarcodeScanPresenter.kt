package com.selrotro.selrotro.features.setup.barcodescan.impl

import app.common.DebugLogger
import app.data.DataManager
import barcodescan.BarcodeScanView
import com.google.gson.Gson
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.model.response.ProductResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.ErrorResponse
import com.selrotro.selrotro.extensions.extractSerialNumber
import interactor.BarcodeScanInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import java.io.IOException

/**
 * Adds a robot to the account by the serial number read from a text (typed, or a scanned code):
 * the robot is linked to the customer, its product becomes the selected robot and is stored, and
 * the phone's push token is registered for it as sign-in does.
 */
class BarcodeScanPresenter(private val interactor: BarcodeScanInteractor, private val dataManager: DataManager) {

    private var view: BarcodeScanView? = null
    private val disposables = CompositeDisposable()

    fun attachView(view: BarcodeScanView) {
        this.view = view
    }

    fun detachView() {
        disposables.clear()
        view = null
    }

    fun onSerialEntered(text: String) {
        val serial = text.trim().extractSerialNumber()
        if (serial.isEmpty()) {
            view?.showInvalidSerial()
            return
        }
        val client = dataManager.remoteDataManager.awsUserApiClient
        val token = dataManager.localDataManager.account.token.orEmpty()
        view?.showLoading(true)
        disposables.add(interactor.linkCustomerProduct(client, token, serial)
            .flatMap { interactor.fetchProduct(client, token, serial) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                (response as ProductResponse).Product?.let { product ->
                    dataManager.localDataManager.robot.robotConfig = product
                    // An account that had no robot has no robot list yet.
                    if (dataManager.localDataManager.robotsBySerial == null) dataManager.localDataManager.robotsBySerial = HashMap()
                    dataManager.localDataManager.registerRobot()
                    dataManager.localDataManager.encryptedStore.currentSerialRobot = serial
                }
                registerPushToken(serial)
                view?.showLoading(false)
                view?.showRobotFound()
            }, { error -> showFailure(error) }))
    }

    /** The same registration sign-in makes for each robot; a failure is only logged. */
    private fun registerPushToken(serial: String) {
        val account = dataManager.localDataManager.account
        disposables.add(interactor.insertNotificationToken(dataManager.remoteDataManager.selrotroService, serial,
            dataManager.localDataManager.firebaseToken.orEmpty(), if (account.isPowerUser == true) 2 else 1, 3,
            RobotConstants.ProductType.getId(), RobotConstants.getPrefix(account.country.orEmpty()))
            .subscribeOn(Schedulers.io())
            .subscribe({ DebugLogger.logDebug("notificationInsertToken", it.toString()) },
                { DebugLogger.logDebug("notificationInsertToken", it.toString()) }))
    }

    /** A refused link shows the cloud's own message; nothing is stored. */
    private fun showFailure(error: Throwable) {
        view?.showLoading(false)
        when (error) {
            is HttpException -> view?.showError(error.response()?.errorBody()?.string()
                ?.let { runCatching { Gson().fromJson(it, ErrorResponse::class.java)?.errorMessage }.getOrNull() })
            is IOException -> view?.showNetworkError()
            else -> view?.showError(null)
        }
    }
}
