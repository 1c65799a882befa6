/*
 * Subscriber callback that forwards each RobotRequestGroupCompletedEvent to
 * handleRobotRequestGroupCompletedEvent on the wrapped presenter; it keeps no state of its own, so
 * any ordering or deduplication of events depends on that handler.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import app.events.RobotRequestGroupCompletedEvent

/**
 * Ref-based replacement for `presenter::handleRobotRequestGroupCompletedEvent`.
 */
internal class RobotRequestGroupCompletedRef(private val presenter: MainPresenter) :
    (RobotRequestGroupCompletedEvent) -> Unit {
    private fun invokeHandleRobotRequestGroupCompleted(p0: RobotRequestGroupCompletedEvent) =
        presenter.handleRobotRequestGroupCompletedEvent(p0)

    override fun invoke(event: RobotRequestGroupCompletedEvent) =
        invokeHandleRobotRequestGroupCompleted(event)
}
