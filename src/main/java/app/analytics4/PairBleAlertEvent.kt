/*
 * Reports that the BLE pairing alert was shown, with the given screen scope and source.
 */
package app.analytics4

import analytics3.AlertEvent
import events.EventBaseA

abstract class PairBleAlertEvent(scope: ScreenName, source: String) : EventBaseA(
    AnalyticsEvent2.ALERT_DISPLAY,
    AlertEvent(
        AlertType.PAIR_BLE,
        scope,
        source
    )
)
