/*
 * Connects and disconnects the MQTT client in response to internet connectivity and screen power
 * state. Losing internet disconnects at once, and regaining it restarts the client only after such
 * a loss. Screen off schedules a delayed disconnect, and screen on either cancels that countdown
 * or restarts the client if the disconnect already ran.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot

import app.data.DataManager
import app.data.PowerStateObserver.PowerState
import com.selrotro.selrotro.data.remote.servernetwork.iot.mqtt.MqttClientWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class IotConnectionManager(
    private val dataManager: DataManager,
    private val mqttClientWrapper: MqttClientWrapper,
    reconnectDelaySeconds: Long = 10
) {

    private val scope = CoroutineScope(Dispatchers.IO)

    private var delayedJob: Job? = null
    /**
     * Set only when the delayed screen-off disconnect actually runs, and cleared when screen-on
     * restarts the client.
     */
    private var reconnectPending = false
    /**
     * A connected event with no earlier loss, such as the first callback reporting true, does not
     * start the client.
     */
    private var internetDisconnected = false
    /**
     * The default of 10 seconds becomes 10000 ms.
     */
    private val reconnectDelayMillis = TimeUnit.SECONDS.toMillis(reconnectDelaySeconds)

    fun onInternetStateChanged(isConnected: Boolean) {
        IotCommandRegistry.logNestedMessage("manageConnectionStateByInternetState: isConnected: $isConnected")
        if (isConnected) {
            if (internetDisconnected) {
                IotCommandRegistry.logNestedMessage("manageConnectionStateByInternetState: connectAndSubscribe internetDisconnectionCalled: $internetDisconnected")
                mqttClientWrapper.start(dataManager)
                internetDisconnected = false
            }
        } else {
            mqttClientWrapper.disconnect2()
            internetDisconnected = true
        }
    }

    fun onScreenStateChanged(state: PowerState) {
        IotCommandRegistry.logNestedMessage("manageConnectionStateByScreenState: state: $state")
        when (state) {
            PowerState.On -> {
                synchronized(this) {
                    // Cancelling here stops a countdown still in its delay. A job already waiting
                    // on this lock sees isActive as false and skips the disconnect.
                    delayedJob?.cancel()
                    if (reconnectPending) {
                        mqttClientWrapper.start(dataManager)
                        reconnectPending = false
                    }
                }
            }

            PowerState.Off -> {
                // Replacing any earlier job makes repeated Off events restart the countdown
                // instead of stacking several disconnects.
                delayedJob?.cancel()
                delayedJob = scope.launch {
                    delay(reconnectDelayMillis)
                    synchronized(this@IotConnectionManager) {
                        // isActive belongs to the launched coroutine, so a cancel issued while
                        // this block waited for the lock prevents the disconnect.
                        if (isActive) {
                            mqttClientWrapper.disconnect2()
                            reconnectPending = true
                        }
                    }
                }
            }

            else -> {}
        }
    }
}
