package events

import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsEvent2
import app.analytics4.EventParams

/**
 * Base class for analytics events built from an event name and its parameters
 * */
abstract class EventBaseD(eventTypeD: AnalyticsEvent2, data: EventParams) : AnalyticsEvent(eventTypeD, data)
