/*
 * Passes mower rename, mower info lookup and notification token removal to the API client or
 * service given on each call. It returns their observables unchanged, so callers pick the threads
 * and own the subscription, and it keeps no state of its own.
 */
package com.selrotro.selrotro.features.main.info.mowerName.impl

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.model.request.ChangeNameRequest
import com.selrotro.selrotro.data.model.response.NotificationRemoveTokenResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.ApiResponseBase
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import contract.MowerNameInteractor
import io.reactivex.Observable
import javax.inject.Inject

class MowerNameInteractorImpl @Inject constructor(
): MowerNameInteractor {
    override fun changeName(
        selrotroAwsUserApiClient: AwsUserApiClient,
        token: String,
        changeNameRequest: ChangeNameRequest
    ): Observable<ApiResponseBase> {
        // Splits the request into separate arguments: the serial number identifies the mower and
        // productName carries the new name.
        return selrotroAwsUserApiClient.changeMowerName(
        token,
        changeNameRequest.serialNumber,
        changeNameRequest.productName
        )
    }

    override fun getMowerInfo(
        awsUserApiClient: AwsUserApiClient,
        token: String,
        serialNumber: String
    ): Observable<ApiResponseBase> {
        return awsUserApiClient.getMowerInfo(
        token,
        serialNumber
        )
    }

    override fun removeNotificationToken(
        selrotroApi: SelrotroService,
        serialNumber: String,
        firebaseToken: String
    ): Observable<NotificationRemoveTokenResponse> {
        // The product type comes from a constant, so only the serial number and Firebase token
        // change between calls.
        return selrotroApi.removeNotificationToken(
        RobotConstants.NotificationEndpoints.ProductType.value,
                serialNumber,
        firebaseToken
        )
    }
}
