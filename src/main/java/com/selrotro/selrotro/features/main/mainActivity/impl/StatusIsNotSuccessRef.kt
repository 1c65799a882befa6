/*
 * Callback taking a ScreenState and passing it to handleStatusIsNotSuccess on the presenter; it
 * checks nothing itself, so every ScreenState value is forwarded.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import app.events.ScreenState

/**
 * Ref-based replacement for `presenter::handleStatusIsNotSuccess`.
 */
internal class StatusIsNotSuccessRef(private val presenter: MainPresenter) :
    (ScreenState) -> Unit {
    private fun invokeHandleStatusIsNotSuccess(p0: ScreenState) =
        presenter.handleStatusIsNotSuccess(p0)

    override fun invoke(state: ScreenState) = invokeHandleStatusIsNotSuccess(state)
}
