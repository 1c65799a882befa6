/*
 * Singleton error callback for the BLE check that writes each throwable to two logs: a STAGE entry
 * holding only its message, then a tagged debug line built from its toString.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import app.common.DebugLogger
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.extensions.logDebugTagged

/**
 * Stateless onError lambda in `checkForBle`.
 */
internal object BleCheckErrorAction : (Throwable) -> Unit {
    private fun logBleCheckError(e: Throwable) {
        DebugLogger.log(
            RobotConstants.LogCategory.STAGE,
            "MainPresenter: checkForBle():  error -> ${e.message}",
        )
        logDebugTagged("onError", e.toString())
    }
    override fun invoke(e: Throwable) = logBleCheckError(e)
}
