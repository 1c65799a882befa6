/*
 * Zero-argument callback that calls the no-argument showConnectionFailurePopup on its presenter;
 * ConnectionFailureThrowableRef covers the overload that takes the error.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

/**
 * Ref-based replacement for `presenter::showConnectionFailurePopup`.
 */
internal class ConnectionFailurePopupRef(private val presenter: MainPresenter) : () -> Unit {
    private fun invokeShowConnectionFailurePopup() = presenter.showConnectionFailurePopup()
    override fun invoke() = invokeShowConnectionFailurePopup()
}
