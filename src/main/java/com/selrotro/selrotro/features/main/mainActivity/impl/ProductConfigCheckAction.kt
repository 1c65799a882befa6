package com.selrotro.selrotro.features.main.mainActivity.impl

import com.selrotro.selrotro.data.model.robotmodel.Product

/**
 * Capturing class for the product config timer: asks the view for whatever the product
 * still lacks and disposes the timer once both the config params and the BLE version are there.
 */
internal class ProductConfigCheckAction(
    private val product: Product,
    private val presenter: MainPresenter
) : (Long) -> Unit {
    private fun handleProductConfigCheck(value: Long) {
        val configOk = if (!product.gotConfigProductParams()) {
            presenter.mainView.showConfigMissing()
            false
        } else {
            true
        }

        // Checked regardless of configOk, so both prompts can appear in one tick.
        val bleOk = if (!product.gotBleVersion()) {
            presenter.mainView.showBleMissing()
            false
        } else {
            true
        }

        // The timer stops only once both are present; the safe call skips a null disposable.
        if (configOk && bleOk) {
            presenter.productConfigDisposable?.dispose()
        }
    }

    override fun invoke(value: Long) = handleProductConfigCheck(value)
}
