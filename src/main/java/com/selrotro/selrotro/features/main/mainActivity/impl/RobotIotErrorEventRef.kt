/*
 * Subscriber callback that forwards each RobotIotErrorEvent, unchanged and unfiltered, to
 * handleRobotIotErrorEvent on the presenter it wraps; the handling itself lives in that presenter
 * method.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import app.events.RobotIotErrorEvent

/**
 * Ref-based replacement for `presenter::handleRobotIotErrorEvent`.
 */
internal class RobotIotErrorEventRef(private val presenter: MainPresenter) :
    (RobotIotErrorEvent) -> Unit {
    private fun invokeHandleRobotIotErrorEvent(p0: RobotIotErrorEvent) =
        presenter.handleRobotIotErrorEvent(p0)

    override fun invoke(event: RobotIotErrorEvent) = invokeHandleRobotIotErrorEvent(event)
}
