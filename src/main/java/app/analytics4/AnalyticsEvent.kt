/*
 * Holds an event name and parameter set that AnalyticsTracker reads when logging.
 */
package app.analytics4

abstract class AnalyticsEvent(
    private val eventName: AnalyticsEvent2,
    private val eventParams: EventParams,
) {
    fun getEventName(): AnalyticsEvent2 {
        return eventName
    }

    fun getEventParams(): EventParams {
        return eventParams
    }
}
