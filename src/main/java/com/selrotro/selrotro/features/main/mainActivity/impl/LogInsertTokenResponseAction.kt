/*
 * Singleton success callback that writes the NotificationInsertTokenResponse's toString as a debug
 * line tagged notificationInsertToken; the response is only logged, never stored or inspected, so
 * this callback changes no state.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import com.selrotro.selrotro.data.model.response.NotificationInsertTokenResponse
import com.selrotro.selrotro.extensions.logDebugTagged

/**
 * Singleton onNext lambda (`logDebugTagged("notificationInsertToken")`).
 */
internal object LogInsertTokenResponseAction : (NotificationInsertTokenResponse) -> Unit {
    private fun logInsertTokenResponse(response: NotificationInsertTokenResponse) {
        logDebugTagged("notificationInsertToken", response.toString())
    }

    override fun invoke(response: NotificationInsertTokenResponse) = logInsertTokenResponse(response)
}
