/*
 * Timer tick handler that may start a BLE scan; the tick value is unused.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import app.common.DebugLogger
import com.selrotro.selrotro.data.constant.RobotConstants

/**
 * Capturing class for the checkForBle timer lambda.
 */
internal class BleScanCheckAction(
    private val presenter: MainPresenter
) : (Long) -> Unit {
    private fun handleBleScanCheck(value: Long) {
        val handler = presenter.animationHandler
        // With no animationHandler the tick does nothing; otherwise the log line is written even
        // when no scan follows.
        if (handler != null) {
            DebugLogger.log(
                RobotConstants.LogCategory.STAGE,
                "MainPresenter: checkForBle():  checkLocationPermission() -> startBleScan",
            )
            // A scan needs both a disconnected device and enabled location, and it then waits on
            // runOnBleReady.
            if (!presenter.bleManager.connection().device().isConnected() && handler.isLocationEnabled()) {
                presenter.locationHelper.runOnBleReady(StartBleScanAction(presenter))
            }
        }
    }
    override fun invoke(value: Long) = handleBleScanCheck(value)
}
