/*
 * Error callback that passes each throwable, unchanged, to the one-argument
 * showConnectionFailurePopup on its presenter; the no-argument form is reached through
 * ConnectionFailurePopupRef.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

/**
 * Ref-based replacement for `presenter::showConnectionFailurePopup` taking the error.
 */
internal class ConnectionFailureThrowableRef(private val presenter: MainPresenter) :
    (Throwable) -> Unit {
    private fun invokeShowConnectionFailure(throwable: Throwable) =
        presenter.showConnectionFailurePopup(throwable)

    override fun invoke(throwable: Throwable) = invokeShowConnectionFailure(throwable)
}
