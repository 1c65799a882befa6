/*
 * Groups one main and four sub zone settings with an integer id, every field mutable, nullable and
 * null by default.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

data class RobotZonesSettings(
    var mainZoneSettings: ZoneSetting? = null,
    var subZone1Settings: ZoneSetting? = null,
    var subZone2Settings: ZoneSetting? = null,
    var subZone3Settings: ZoneSetting? = null,
    var subZone4Settings: ZoneSetting? = null,
    var maxFreeAreaId: Int? = null,
)
