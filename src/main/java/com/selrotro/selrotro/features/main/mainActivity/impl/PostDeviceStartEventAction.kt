package com.selrotro.selrotro.features.main.mainActivity.impl

import app.events.DeviceStartEvent
import app.events.EventBus

/**
 * Singleton posting a [DeviceStartEvent] on the [EventBus].
 */
internal object PostDeviceStartEventAction : () -> Unit {
    /**
     * A fresh DeviceStartEvent is created and posted on each call.
     */
    private fun postDeviceStartEvent() = EventBus.post(DeviceStartEvent())

    override fun invoke() = postDeviceStartEvent()
}
