package com.selrotro.selrotro.features.setup.login.impl

import login.LoginApi
import app.network.api.SelrotroService
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.model.request.LoginRequest
import com.selrotro.selrotro.data.model.request.ResendConfirmRequest
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import javax.inject.Inject
import io.reactivex.Observable

/**
 * Stateless pass-through: every call forwards to the client passed in, so the caller chooses the
 * SelrotroService or AwsUserApiClient instance and owns the stream that comes back.
 */
class LoginApiImpl @Inject constructor() : LoginApi {
    override fun resendConfirmEmail(
        selrotroApi: SelrotroService,
        resendConfirmRequest: ResendConfirmRequest
    ): Observable<*> {
        return selrotroApi.resendConfirmEmail(resendConfirmRequest)
    }

    override fun insertNotificationToken(
        selrotroApi: SelrotroService,
        serial: String,
        notificationToken: String,
        isNotifyAllowed: Int,
        isWeatherAllowed: Int,
        isTimeZoneAllowed: Int,
        isBatteryLvlAllowed: Int
    ): Observable<*> {
        // The product type always comes from RobotConstants rather than a parameter. The four
        // permission flags are forwarded exactly as given.
        return selrotroApi.insertNotificationToken(
            RobotConstants.NotificationEndpoints.ProductType.type, serial, notificationToken,
            isNotifyAllowed, isWeatherAllowed, isTimeZoneAllowed, isBatteryLvlAllowed)
    }

    override fun getSerialNumber(selrotroApi: SelrotroService, token: String): Observable<*> {
        return selrotroApi.getSerialNumber(token)
    }

    override fun getApprovedPrivatePolicy(selrotroApi: SelrotroService, token: String): Observable<*> {
        return selrotroApi.getApprovedPrivatePolicy(token)
    }

    override fun authenticate(selrotroApi: SelrotroService,
                              loginRequest:LoginRequest) : Observable<*> {
        return selrotroApi.authenticate(loginRequest)
    }

    override fun getUserByToken(awsUserApiClient: AwsUserApiClient, token: String): Observable<*>{
        return awsUserApiClient.getUserByToken(token)
    }

    override fun getUserByEmail(awsUserApiClient: AwsUserApiClient, email:String): Observable<*> {
        return awsUserApiClient.getUserByEmail(email)
    }

    override fun verifyConfirmEmail(awsUserApiClient: AwsUserApiClient, token: String): Observable<*> {
        return awsUserApiClient.verifyConfirmEmail(token)
    }
}
