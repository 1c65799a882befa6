/*
 * Implements the main screen's remote-source contract by forwarding each call to an API client
 * supplied by the caller and returning that client's Observable unchanged. No state is kept
 * between calls, so one injected instance can serve every request, and subscribing is left to the
 * caller. Most calls go through SelrotroService, while device access goes through
 * AwsUserApiClient.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.model.request.LinkToFileRequest
import com.selrotro.selrotro.data.model.request.SendEmailRequest
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import contracts.MainActivityRemoteSourceContract
import javax.inject.Inject
import io.reactivex.Observable

class MainActivityRemoteSource @Inject constructor() : MainActivityRemoteSourceContract {
    override fun registerFirebaseToken(
        selrotroApi: SelrotroService,
        serialNumber: String,
        firebaseToken: String,
    ): Observable<*> {
        // Calls removeNotificationToken with the alternate product-type value, unlike
        // fetchDeviceData, which uses value().
        return selrotroApi.removeNotificationToken(RobotConstants.NotificationEndpoints.ProductType.alternateValue(), serialNumber, firebaseToken)
    }

    override fun fetchDeviceData(
        selrotroApi: SelrotroService,
        serialNumber: String,
        deviceToken: String,
        rssi: Int,
        batteryLevel: Int,
        cellUptime: Int,
        internalTemp: Int,
    ): Observable<*> {
        // Calls insertNotificationToken with the primary product-type value and passes the four
        // device readings through in the order they were received.
        return selrotroApi.insertNotificationToken(RobotConstants.NotificationEndpoints.ProductType.value(), serialNumber, deviceToken, rssi, batteryLevel, cellUptime, internalTemp)
    }

    override fun sendEmail(
        selrotroApi: SelrotroService,
        token: String,
        sendEmailRequest: SendEmailRequest,
    ): Observable<*> {
        // The token and request object are forwarded unmodified.
        return selrotroApi.sendEmail(token, sendEmailRequest)
    }

    override fun requestAwsDeviceAccess(
        awsUserApiClient: AwsUserApiClient,
        token: String,
        serialNumber: String,
    ): Observable<*> {
        // Goes through AwsUserApiClient rather than SelrotroService, with the same token and serial
        // number pair.
        return awsUserApiClient.requestDeviceAccess(token, serialNumber)
    }

    override fun linkFileToDevice(
        selrotroApi: SelrotroService,
        token: String,
        fileLinkRequest: LinkToFileRequest,
    ): Observable<*> {
        return selrotroApi.getSoftwareLinkToFile(token, fileLinkRequest)
    }
}
