/*
 * Lets a lifecycle-aware observer receive an On or Off power state. The helper functions forward
 * to setPowerState and do not use the LifecycleOwner they are given.
 */
package app.data

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

interface PowerStateObserver : DefaultLifecycleObserver {

    enum class PowerState {
        On, Off
    }

    fun setPowerState(powerState: PowerState)

    object PowerStateHelper {

        fun powerOn(powerStateObserver: PowerStateObserver, owner: LifecycleOwner) {
            powerStateObserver.setPowerState(PowerState.On)
        }

        fun powerOff(powerStateObserver: PowerStateObserver, owner: LifecycleOwner) {
            powerStateObserver.setPowerState(PowerState.Off)
        }
    }
}
