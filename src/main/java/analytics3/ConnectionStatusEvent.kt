/*
 * Reports a connection state change for analytics: construction sets the scope on EventParams, and
 * toBundle adds the status, the channel supplied by the caller and an optional disconnection
 * channel to the base bundle, followed by extra string pairs.
 */
package analytics3

import android.os.Bundle
import app.analytics4.ConnectionState
import app.analytics4.DeviceConnectionType
import app.analytics4.Environment
import app.analytics4.EventParams
import app.analytics4.MowerModel
import app.analytics4.ScreenName

/**
 * This event class is extending EventParams class
 * */
class ConnectionStatusEvent(
    private val connectionStatus: ConnectionState,
    private val disconnectionChannel: DeviceConnectionType? = null,
    scope: ScreenName,
    private val additionalParams: List<Pair<String, String>> = emptyList()


): EventParams() {

    init {
        setScope(scope)
    }

    override fun toBundle(
        communicationChannel: DeviceConnectionType,
        robotModelEnum: MowerModel,
        environment: Environment,
        includeScope: Boolean
    ): Bundle {
        return super.toBundle(
            communicationChannel,
            robotModelEnum,
            environment,
            includeScope
        ).apply {
            putString("Connection_Status", connectionStatus.string)
            // Established_Channel comes from the toBundle argument, not from the event, so the
            // same event reports whichever channel the caller passes when bundling.
            putString("Established_Channel", communicationChannel.string)
            // Without a disconnection channel the key is left out of the bundle entirely rather
            // than written empty.
            disconnectionChannel?.let { putString("Disconnection_Channel", it.string) }
            if (additionalParams.isNotEmpty()) {
                additionalParams.forEach {
                    putString(it.first, it.second)
                }
            }
        }
    }


    companion object ConnectionStatusEventCompanion
}
