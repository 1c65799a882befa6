/*
 * Defines the two connection analytics events. Both are named APP_CONNECTION and scoped to the
 * GENERAL screen. They differ only in the ConnectionState they report and whether a channel is
 * given.
 */
package app.analytics4

import analytics3.ConnectionStatusEvent
import events.EventBaseB

sealed class ConnectionEvents {
    companion object {
        val defaultScope: ScreenName
            get() = ScreenName.GENERAL
    }

    open class EstablishedEvent: EventBaseB(
        AnalyticsEvent2.APP_CONNECTION,
        ConnectionStatusEvent(
            ConnectionState.ESTABLISHED,
            scope = defaultScope,
        )
    )

    /**
     * The channel goes to the status event positionally, between the state and the scope.
     */
    open class DisconnectedEvent(disconnectionChannel: DeviceConnectionType): EventBaseB(
        AnalyticsEvent2.APP_CONNECTION,
        ConnectionStatusEvent(
            ConnectionState.DISCONNECTED,
            disconnectionChannel,
            defaultScope,
        )
    )
}
