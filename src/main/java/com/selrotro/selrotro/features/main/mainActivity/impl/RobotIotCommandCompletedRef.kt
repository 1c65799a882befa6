/*
 * Subscriber callback that forwards each RobotIotCommandCompletedEvent to
 * handleRobotIotCommandCompletedEvent on the presenter passed at construction; it holds only that
 * reference, so instances built for the same presenter behave alike.
 */
package com.selrotro.selrotro.features.main.mainActivity.impl

import app.events.RobotIotCommandCompletedEvent

/**
 * Ref-based replacement for `presenter::handleRobotIotCommandCompletedEvent`.
 */
internal class RobotIotCommandCompletedRef(private val presenter: MainPresenter) :
    (RobotIotCommandCompletedEvent) -> Unit {
    private fun invokeHandleRobotIotCommandCompleted(p0: RobotIotCommandCompletedEvent) =
        presenter.handleRobotIotCommandCompletedEvent(p0)

    override fun invoke(event: RobotIotCommandCompletedEvent) =
        invokeHandleRobotIotCommandCompleted(event)
}
