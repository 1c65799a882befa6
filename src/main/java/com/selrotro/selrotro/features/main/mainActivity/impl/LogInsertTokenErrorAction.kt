/*
 * Singleton error callback that logs the throwable's toString at info level under the
 * notificationInsertToken tag, unlike the onError-tagged debug loggers beside it.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import com.selrotro.selrotro.extensions.logInfo

/**
 * Singleton onError lambda (`logInfo("notificationInsertToken")`).
 */
internal object LogInsertTokenErrorAction : (Throwable) -> Unit {
    private fun logInsertTokenError(throwable: Throwable) {
        logInfo("notificationInsertToken", throwable.toString())
    }

    override fun invoke(throwable: Throwable) = logInsertTokenError(throwable)
}
