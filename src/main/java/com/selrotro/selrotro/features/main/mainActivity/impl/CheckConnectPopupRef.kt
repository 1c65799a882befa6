/*
 * Zero-argument callback that calls checkConnectPopup on the presenter given at construction each
 * time it is invoked.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

/**
 * Ref-based replacement for `presenter::checkConnectPopup`.
 */
internal class CheckConnectPopupRef(private val presenter: MainPresenter) : () -> Unit {
    private fun invokeCheckConnectPopup() = presenter.checkConnectPopup()
    override fun invoke() = invokeCheckConnectPopup()
}
