/*
 * Builds the analytics events logged from the zone management screen. Most subclasses wrap an
 * ActionEvent in an EventBaseD user-action event, and each is tagged with the manage-zones screen.
 * Per-zone events also carry a Zone_Type parameter. Two request classes extend the analytics4
 * event types directly instead. The companion supplies the shared screen constant and turns a raw
 * zone-type byte into a ZoneType or its string, so every event here labels zones the same way.
 */
package app.zone

import app.analytics4.AnalyticsEvent2
import app.analytics4.CreatedSubzoneEvent
import app.analytics4.CreationMethod
import app.analytics4.InteractionType
import app.analytics4.PairBleAlertEvent
import app.analytics4.ScreenName
import app.analytics4.ZoneType
import analytics3.ActionEvent
import events.EventBaseD

sealed class ZoneActions {

    /**
     * The byte is labelled through zoneTypeName, so a zone byte of 3 is sent as the SUB_ZONE1
     * string.
     */
    class ZoneSizeEvent(zoneType: Byte) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            InteractionType.BUTTON_CLICK, "Zone_Size", scope = defaultZone,
            additionalParams = listOf("Zone_Type" to zoneTypeName(zoneType))
        )
    )

    class ZoneSizeUpdateEvent(zoneType: Byte) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            InteractionType.BUTTON_CLICK, "Zone_Size_Update", scope = defaultZone,
            additionalParams = listOf("Zone_Type" to zoneTypeName(zoneType))
        )
    )
    class IslandsEvent(zoneType: Byte) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            InteractionType.BUTTON_CLICK, "Islands", scope = defaultZone,
            additionalParams = listOf("Zone_Type" to zoneTypeName(zoneType))
        )
    )

    /**
     * Toggle events pass the new toggle value as the third ActionEvent argument, ahead of the zone
     * type parameter.
     */
    class IslandsUpdateEvent(value: String, zoneType: Byte) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            InteractionType.TOGGLE, "Islands_Update", value, scope = defaultZone,
            additionalParams = listOf("Zone_Type" to zoneTypeName(zoneType))
        )
    )

    class NearWireEvent(zoneType: Byte) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            InteractionType.BUTTON_CLICK, "Near_Wire", scope = defaultZone,
            additionalParams = listOf("Zone_Type" to zoneTypeName(zoneType))
        )
    )
    class NearWireUpdateEvent(value: String, zoneType: Byte) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            InteractionType.TOGGLE, "Near_Wire_Update", value, scope = defaultZone,
            additionalParams = listOf("Zone_Type" to zoneTypeName(zoneType))
        )
    )

    class StartingPointEvent(zoneType: Byte) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            InteractionType.BUTTON_CLICK, "Starting_Point", scope = defaultZone,
            additionalParams = listOf("Zone_Type" to zoneTypeName(zoneType))
        )
    )


    class StartingPointUpdateEvent(zoneType: Byte) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            InteractionType.BUTTON_CLICK, "Starting_Point_Update", scope = defaultZone,
            additionalParams = listOf("Zone_Type" to zoneTypeName(zoneType))
        )
    )

    class DeleteZoneEvent(zoneType: Byte) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            InteractionType.BUTTON_CLICK, "Delete_Zone", scope = defaultZone,
            additionalParams = listOf("Zone_Type" to zoneTypeName(zoneType))
        )
    )

    /**
     * A single shared instance with no Zone_Type parameter, unlike the per-zone events above.
     */
    object AddZoneEvent : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            InteractionType.BUTTON_CLICK, "Add_Zone", scope = defaultZone
        )
    )

    /**
     * A toggle event that carries only its value, with no zone type.
     */
    class SeparatedZoneEvent(value: String) : EventBaseD(
        AnalyticsEvent2.USER_ACTION,
        ActionEvent(
            InteractionType.TOGGLE, "Separated_Zone", value, scope = defaultZone
        )
    )


    /**
     * Reuses the pairing-alert event type with the manage-zones screen and the given source
     * string.
     */
    class ZoneSourceRequest(
        source: String
    ) : PairBleAlertEvent(defaultZone, source)

    /**
     * Passes the ZoneType value itself rather than its string, resolved through zoneTypeOf.
     */
    class ZoneTypeRequest(
        creationMethod: CreationMethod,
        zoneType: Byte
    ) : CreatedSubzoneEvent(creationMethod, zoneTypeOf(zoneType))

    companion object {

        // The shared screen scope for every event here, read from the nested classes' superclass
        // calls.
        val defaultZone = ScreenName.MANAGE_ZONES

        // Bytes 1 and 2 both map to SEPARATED, and any byte outside 0 to 6, such as 7 or -1, falls
        // back to MAIN.
        fun zoneTypeOf(zoneType: Byte): ZoneType = when (zoneType) {
            0.toByte() -> ZoneType.MAIN
            1.toByte() -> ZoneType.SEPARATED
            2.toByte() -> ZoneType.SEPARATED
            3.toByte() -> ZoneType.SUB_ZONE1
            4.toByte() -> ZoneType.SUB_ZONE2
            5.toByte() -> ZoneType.SUB_ZONE3
            6.toByte() -> ZoneType.SUB_ZONE4
            else -> ZoneType.MAIN
        }

        // Mirrors zoneTypeOf case for case but returns the string. A new code must be added to
        // both tables, or the Zone_Type string and the ZoneType value sent for the same byte would
        // disagree.
        fun zoneTypeName(zoneType: Byte): String = when (zoneType) {
            0.toByte() -> ZoneType.MAIN.string
            1.toByte() -> ZoneType.SEPARATED.string
            2.toByte() -> ZoneType.SEPARATED.string
            3.toByte() -> ZoneType.SUB_ZONE1.string
            4.toByte() -> ZoneType.SUB_ZONE2.string
            5.toByte() -> ZoneType.SUB_ZONE3.string
            6.toByte() -> ZoneType.SUB_ZONE4.string
            else -> ZoneType.MAIN.string
        }
    }
}
