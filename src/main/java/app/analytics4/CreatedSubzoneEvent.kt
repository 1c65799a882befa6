package app.analytics4

import analytics3.ResultEvent
import com.selrotro.selrotro.data.constant.RobotConstants.ZoneId
import events.EventBaseC

/**
 * Creation method and zone type go out as key/value extras. Each key comes from its enum's KEY
 * entry.
 */
abstract class CreatedSubzoneEvent(creationMethod: CreationMethod, zoneType: ZoneType) : EventBaseC(
    AnalyticsEvent2.GENERIC_RESULT,
    ResultEvent(
        SetupResult.CREATED_SUBZONE,
        listOf(Pair(CreationMethod.KEY.string, creationMethod.string), Pair(ZoneType.KEY.string, zoneType.string))
    )
) {
    /** A sub-zone the set-up wizard created, by the robot's zone id. */
    class ZoneTypeRequest(creationMethod: CreationMethod, zoneId: Byte) : CreatedSubzoneEvent(
        creationMethod,
        when (ZoneId.fromByte(zoneId)) {
            ZoneId.MAIN -> ZoneType.MAIN
            ZoneId.SUB_1 -> ZoneType.SUB_ZONE1
            ZoneId.SUB_2 -> ZoneType.SUB_ZONE2
            ZoneId.SUB_3 -> ZoneType.SUB_ZONE3
            ZoneId.SUB_4 -> ZoneType.SUB_ZONE4
            else -> ZoneType.SEPARATED
        }
    )
}
