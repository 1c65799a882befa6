/*
 * Reports a created subzone as a GENERIC_RESULT, attaching creation method and zone type as pairs
 * keyed by their KEY entries' strings.
 */
package app.analytics4

import analytics3.ResultEvent
import events.EventBaseC

abstract class CreatedSubzoneEvent(creationMethod: CreationMethod, zoneType: ZoneType) : EventBaseC(
    AnalyticsEvent2.GENERIC_RESULT,
    ResultEvent(
        SetupResult.CREATED_SUBZONE,
        listOf(Pair(CreationMethod.KEY.string, creationMethod.string), Pair(ZoneType.KEY.string, zoneType.string))
    )
)
