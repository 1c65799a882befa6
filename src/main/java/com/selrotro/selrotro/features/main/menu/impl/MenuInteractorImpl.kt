/*
 * Builds the request that sends a robot's serial number and a token to the service's
 * removeNotificationToken call, using the product-type notification endpoint.
 */
package com.selrotro.selrotro.features.main.menu.impl

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.model.response.NotificationRemoveTokenResponse
import menu.MenuInteractor
import io.reactivex.Observable
import javax.inject.Inject

class MenuInteractorImpl @Inject constructor() : MenuInteractor {
    /**
     * The service's Observable is returned unsubscribed, so nothing is sent until the caller
     * subscribes and picks the schedulers.
     */
    override fun registerFirebaseToken(selrotroApi : SelrotroService, serialNumber : String, firebaseToken : String): Observable<NotificationRemoveTokenResponse> {
        return selrotroApi.removeNotificationToken(RobotConstants.NotificationEndpoints.ProductType.endpoint,
                serialNumber,
                firebaseToken)
    }
}
