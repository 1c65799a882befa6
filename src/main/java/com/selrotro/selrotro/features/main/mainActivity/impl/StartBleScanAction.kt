package com.selrotro.selrotro.features.main.mainActivity.impl

/**
 * Capturing class for the checkForBle `runOnBleReady` lambda.
 */
internal class StartBleScanAction(
    private val presenter: MainPresenter
) : () -> Unit {
    /**
     * Named for the BLE scan, but delegates to presenter.startConnection.
     */
    private fun startBleScan() = presenter.startConnection()
    override fun invoke() = startBleScan()
}
