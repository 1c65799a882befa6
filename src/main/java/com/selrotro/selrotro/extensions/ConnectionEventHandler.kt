/*
 * Posts a new BusEvent on EventBus when a completed robot request group has id 1075, and otherwise
 * does nothing.
 */
package com.selrotro.selrotro.extensions

import app.events.BusEvent
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent

internal object ConnectionEventHandler : (RobotRequestGroupCompletedEvent) -> Unit {
    fun handleEvent(event: RobotRequestGroupCompletedEvent) {
        if (event.groupId == 1075) {
            EventBus.post(BusEvent())
        }
    }
    override fun invoke(p1: RobotRequestGroupCompletedEvent) = handleEvent(p1)
}
