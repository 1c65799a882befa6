/*
 * Zero-argument callback that calls startConnection on its presenter, the same call
 * StartBleScanAction makes.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

/**
 * Ref-based replacement for `presenter::startConnection`.
 */
internal class StartConnectionRef(private val presenter: MainPresenter) : () -> Unit {
    private fun invokeStartConnection() = presenter.startConnection()
    override fun invoke() = invokeStartConnection()
}
