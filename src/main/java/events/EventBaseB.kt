package events

import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsEventName
import app.analytics4.EventParams

/**
 * Base class for analytics events built from an event name and its parameters
 * */
abstract class EventBaseB(eventName: AnalyticsEventName, eventParams: EventParams) : AnalyticsEvent(eventName, eventParams)
