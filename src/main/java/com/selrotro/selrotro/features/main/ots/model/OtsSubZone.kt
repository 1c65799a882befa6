/*
 * Describes the four lawn sub-zones used in setup. Each sub-zone is linked to its number, its
 * robot zone id and the resources for its basic, manual-distance and learn-starting-point views
 * and its starting-point animation.
 */
package com.selrotro.selrotro.features.main.ots.model

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.constant.RobotConstants

/**
 * subZoneNumber runs from 1 to 4 and equals ordinal plus one, so lookups by either stay aligned
 * only while the entry order is kept. Every entry sets all four resources, so none is null despite
 * the nullable types.
 */
enum class OtsSubZone(
    val subZoneNumber: Int, val zoneIdentifier: RobotConstants.ZoneId,
    @DrawableRes val imageResBasic: Int? = null,
    @DrawableRes val imageResManuallyDistance: Int? = null,
    @DrawableRes val imageResLearnStartingPoint: Int? = null,
    @RawRes val animRes: Int? = null
) {
    One(1, RobotConstants.ZoneId.SUB_1, R.drawable.ots_zone_1, R.drawable.ots_zone_1_force, R.drawable.ots_zone_1_starting_point, R.raw.ots_zone_1_starting_point),

    Two(2, RobotConstants.ZoneId.SUB_2, R.drawable.ots_zone_2, R.drawable.ots_zone_2_force, R.drawable.ots_zone_2_starting_point, R.raw.ots_zone_2_starting_point),

    Three(3, RobotConstants.ZoneId.SUB_3, R.drawable.ots_zone_3, R.drawable.ots_zone_3_force, R.drawable.ots_zone_3_starting_point, R.raw.ots_zone_3_starting_point),

    Four(4, RobotConstants.ZoneId.SUB_4, R.drawable.ots_zone_4, R.drawable.ots_zone_4_force, R.drawable.ots_zone_4_starting_point, R.raw.ots_zone_4_starting_point)
}
