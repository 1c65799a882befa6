/*
 * Groups a mower's settings, among them anti-theft, child lock, signal type, audio, edge mode,
 * notifications, zones, economy mode and display.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.model.base

/**
 * Every property is mutable and defaults to null, so an empty instance can be built and filled one
 * setting at a time, with null leaving a setting unset.
 */
data class MowerSettings(
    var antiTheft: AntiTheft? = null,
    var childLock: ChildLock? = null,
    var signalType: Int? = null,
    var audioOn : Boolean? = null,
    var edgeMode : Boolean? = null,
    var notificationSettings: NotificationSettings? = null,
    var separatedZoneOnOff: Boolean? = null,
    var zonesSettings: RobotZonesSettings? = null,
    var systemEconomicMode: SystemEconomicMode? = null,
    var displaySettings: DisplaySettings? = null
)
