/*
 * Maps the LoginApi contract onto two remote clients: authentication, confirmation-email resend,
 * notification token registration, serial number and privacy-policy lookups go to a
 * SelrotroService, while customer details, cache clearing and products go to an AwsUserApiClient.
 * No method here subscribes, picks a scheduler or transforms the result, so threading and error
 * handling belong to whoever subscribes to the returned Observable.
 */
package com.selrotro.selrotro.features.setup.login.impl

import login.LoginApi
import app.network.api.SelrotroService
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.model.request.LoginRequest
import com.selrotro.selrotro.data.model.request.ResendConfirmRequest
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import javax.inject.Inject
import io.reactivex.Observable
import com.selrotro.selrotro.data.model.response.ApprovedPrivatePolicyResponse
import com.selrotro.selrotro.data.model.response.AuthenticateResponse
import com.selrotro.selrotro.data.model.response.CustomerDetailsResponse
import com.selrotro.selrotro.data.model.response.NotificationInsertTokenResponse
import com.selrotro.selrotro.data.model.response.ProductsResponse
import com.selrotro.selrotro.data.model.response.resendEmailConfirmationResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.ApiResponseBase
import retrofit2.Response

/**
 * Stateless pass-through: every call forwards to the client passed in, so the caller chooses the
 * SelrotroService or AwsUserApiClient instance and owns the stream that comes back.
 */
class LoginApiImpl @Inject constructor() : LoginApi {
    override fun resendConfirmEmail(
        selrotroApi: SelrotroService,
        resendConfirmRequest: ResendConfirmRequest
    ): Observable<resendEmailConfirmationResponse> {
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
    ): Observable<NotificationInsertTokenResponse> {
        // The product type comes from RobotConstants and not from the caller, so every token
        // registered through this method carries the same type; the four Int flags pass through in
        // the order notify, weather, time zone, battery level.
        return selrotroApi.insertNotificationToken(
            RobotConstants.NotificationEndpoints.ProductType.type, serial, notificationToken,
            isNotifyAllowed, isWeatherAllowed, isTimeZoneAllowed, isBatteryLvlAllowed)
    }

    override fun getSerialNumber(selrotroApi: SelrotroService, token: String): Observable<String> {
        return selrotroApi.getSerialNumber(token)
    }

    override fun getApprovedPrivatePolicy(selrotroApi: SelrotroService, token: String): Observable<ApprovedPrivatePolicyResponse> {
        return selrotroApi.getApprovedPrivatePolicy(token)
    }

    override fun authenticate(selrotroApi: SelrotroService,
                              loginRequest:LoginRequest) : Observable<Response<AuthenticateResponse>> {
        // Like getProducts, the result is wrapped in retrofit2.Response, so the subscriber can
        // read the HTTP status and headers together with the AuthenticateResponse body.
        return selrotroApi.authenticate(loginRequest)
    }

    override fun getCustomerDetails(awsUserApiClient: AwsUserApiClient, token: String): Observable<CustomerDetailsResponse>{
        return awsUserApiClient.getCustomerDetails(token)
    }

    /**
     * Unlike the other AwsUserApiClient calls here, this one is keyed by the email string handed
     * in, not by a token.
     */
    override fun clearCache(awsUserApiClient: AwsUserApiClient, email:String): Observable<ApiResponseBase> {
        return awsUserApiClient.clearCache(email)
    }

    override fun getProducts(awsUserApiClient: AwsUserApiClient, token: String): Observable<Response<ProductsResponse>> {
        return awsUserApiClient.getProducts(token)
    }
}
