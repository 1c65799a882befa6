/*
 * Holds seven ZoneConfig entries: one MAIN zone, four SUBZONE entries and two SEPERATEDZONE
 * entries, each keyed by a RobotConstants zone id.
 */
package com.selrotro.selrotro.data.model.robotmodel

import app.geofence.ui.ZoneConfig
import com.selrotro.selrotro.data.constant.RobotConstants

class RcStartingPoints {

    /**
     * The list itself is read-only, but the var lets a caller swap in a whole new list.
     */
    var zones = listOf(
        ZoneConfig(RobotConstants.ZoneId.MAIN, ZoneConfig.ZoneKind.MAIN),
        ZoneConfig(RobotConstants.ZoneId.SUB_1, ZoneConfig.ZoneKind.SUBZONE),
        ZoneConfig(RobotConstants.ZoneId.SUB_2, ZoneConfig.ZoneKind.SUBZONE),
        ZoneConfig(RobotConstants.ZoneId.SUB_3, ZoneConfig.ZoneKind.SUBZONE),
        ZoneConfig(RobotConstants.ZoneId.SUB_4, ZoneConfig.ZoneKind.SUBZONE),
        ZoneConfig(RobotConstants.ZoneId.SEPARATE_A, ZoneConfig.ZoneKind.SEPERATEDZONE),
        ZoneConfig(RobotConstants.ZoneId.SEPARATE_B, ZoneConfig.ZoneKind.SEPERATEDZONE)
    )
}
