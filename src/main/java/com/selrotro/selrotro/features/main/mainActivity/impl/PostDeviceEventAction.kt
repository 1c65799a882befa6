package com.selrotro.selrotro.features.main.mainActivity.impl

import app.events.DeviceEvent
import app.events.EventBus

/**
 * Singleton posting a [DeviceEvent] on the [EventBus].
 */
internal object PostDeviceEventAction : () -> Unit {
    /**
     * Posts a new DeviceEvent instance on every invocation; none is reused.
     */
    private fun postDeviceEvent() = EventBus.post(DeviceEvent())

    override fun invoke() = postDeviceEvent()
}
