/*
 * Sends the barcode-setup network requests through clients that the caller passes in with each
 * call. Notification-token insert and remove go through SelrotroService, with the endpoint taken
 * from RobotConstants.NotificationEndpoints. Linking a customer to a product and looking up a
 * product go through AwsUserApiClient. Each method logs one REQUEST line and then returns the
 * client's Observable unchanged, leaving subscribing, threading and error handling to the caller.
 */
package com.selrotro.selrotro.features.setup.barcodescan.impl

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import interactor.BarcodeScanInteractor
import javax.inject.Inject
import app.common.DebugLogger
import io.reactivex.Observable

/**
 * Implementation of [BarcodeScanInteractor].
 */
class BarcodeScanInteractorImpl @Inject constructor() : BarcodeScanInteractor {

    /**
     * Stateless: each call receives its client, so the caller picks which SelrotroService instance
     * sends the request, while the endpoint always comes from RobotConstants.
     */
    override fun insertNotificationToken(
        selrotroApi: SelrotroService,
        serialNumber: String,
        deviceToken: String,
        iProductType: Int,
        status: Int,
        notificationLevel: Int,
        modalityId: Int
    ): Observable<*> {
        // The log is written when this method is called, which happens before the caller
        // subscribes to the returned Observable.
        DebugLogger.log(RobotConstants.LogCategory.REQUEST, "BarcodeScanInteractor: rxNotificationInsertToken: RETROFIT: @POST(NOTIFICATION_SERVER->NOTIFICATION_INSERT_TOKEN)")
        // The endpoint is resolved first, and the other arguments pass through in parameter order
        // without checks on status, level or modality values.
        return selrotroApi.insertNotificationToken(
            RobotConstants.NotificationEndpoints.forInsert(),
            serialNumber, deviceToken, iProductType,
            status, notificationLevel, modalityId
        )
    }

    /**
     * Removal identifies the registration by serial number and token alone.
     */
    override fun removeNotificationToken(
        selrotroApi: SelrotroService,
        serialNumber: String,
        firebaseToken: String
    ): Observable<*> {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST, "BarcodeScanInteractor: rxNotificationRemoveToken: RETROFIT: @POST(NOTIFICATION_SERVER->NOTIFICATION_REMOVE_TOKEN)")
        return selrotroApi.removeNotificationToken(
            RobotConstants.NotificationEndpoints.forRemove(),
            serialNumber, firebaseToken
        )
    }

    /**
     * The token and serial are forwarded as given, and empty strings are not rejected here.
     */
    override fun linkCustomerProduct(
        awsUserApiClient: AwsUserApiClient,
        token: String,
        serial: String
    ): Observable<*> {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST, "BarcodeScanInteractor: newServerLinkCustomerProduct: RETROFIT: @POST(LINK_CUSTOMER_PRODUCT)")
        return awsUserApiClient.linkCustomerProduct(token, serial)
    }

    /**
     * The log labels this request as a GET.
     */
    override fun fetchProduct(
        awsUserApiClient: AwsUserApiClient,
        token: String,
        serial: String
    ): Observable<*> {
        DebugLogger.log(RobotConstants.LogCategory.REQUEST, "BarcodeScanInteractor: newServerProduct: RETROFIT: @GET(PRODUCT)")
        return awsUserApiClient.getProduct(token, serial)
    }
}
