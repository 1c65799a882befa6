/*
 * Implements AccountRepository by forwarding each call to a client passed in per call:
 * AwsUserApiClient for the two name changes and SelrotroService for the rest. Some methods pass
 * the request object through whole, and others pick out single fields first. Every method returns
 * the client's Observable directly, so subscription, threading and error handling belong to the
 * caller.
 */
package com.selrotro.selrotro.features.main.profile.impl

import app.account.AccountRepository
import app.network.api.SelrotroService
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.model.request.ChangeCustomerFullNameRequest
import com.selrotro.selrotro.data.model.request.ChangeCustomerPasswordRequest
import com.selrotro.selrotro.data.model.request.ChangeNameRequest
import com.selrotro.selrotro.data.model.request.SendEmailRequest
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import io.reactivex.Observable
import javax.inject.Inject

class ProfileApiImpl @Inject constructor() : AccountRepository {

    /**
     * Only serialNumber and productName from the request reach changeMowerName, after the token.
     */
    override fun changeName(selrotroAwsUserApiClient: AwsUserApiClient, token: String, changeNameRequest: ChangeNameRequest): Observable<*> {
        return selrotroAwsUserApiClient.changeMowerName(token, changeNameRequest.serialNumber, changeNameRequest.productName)
    }

    override fun changeFullName(selrotroAwsUserApiClient: AwsUserApiClient, token: String, changeCustomerFullNameRequest: ChangeCustomerFullNameRequest): Observable<*> {
        // Only the fullname field is sent; the rest of the request object is not read.
        return selrotroAwsUserApiClient.changeFullName(token, changeCustomerFullNameRequest.fullname)
    }

    override fun sendEmail(selrotroApi: SelrotroService, token: String, sendEmailRequest: SendEmailRequest): Observable<*> {
        return selrotroApi.sendEmail(token, sendEmailRequest)
    }

    /**
     * Profile data comes from getVersionNumber called with the token.
     */
    override fun fetchProfile(selrotroApi: SelrotroService, token: String): Observable<*> {
        return selrotroApi.getVersionNumber(token)
    }

    override fun changePassword(selrotroApi: SelrotroService, token: String, changeCustomerPasswordRequest: ChangeCustomerPasswordRequest): Observable<*> {
        return selrotroApi.changeCustomerPassword(token, changeCustomerPasswordRequest)
    }

    override fun rxNotificationRemoveToken(selrotroApi: SelrotroService, serialNumber: String, firebaseToken: String, serialNumbers: String, type: String): Observable<*> {
        // The first argument is the product-type value from RobotConstants, followed by
        // serialNumber and firebaseToken.
        return selrotroApi.removeNotificationToken(RobotConstants.NotificationEndpoints.ProductType.value(), serialNumber, firebaseToken)
    }

    override fun deleteAccount(selrotroApi: SelrotroService, token: String): Observable<*> {
        return selrotroApi.deleteAccount(token, token)
    }
}
