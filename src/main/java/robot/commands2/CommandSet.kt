package robot.commands2

import app.geofence.ui.ZoneConfig

/** The zone and learning commands of the set-up wizard's zones step (RobotBleCommander). */
interface CommandSet {
    fun sendZoneCommand(zonesCount: Int, zone: ZoneConfig, enabled: Boolean)

    fun handleCommand(commandData: Int, commandId: Int, paramDatatype: Int)

    fun requestStart()

    fun requestStop()

    fun sendZones(zonesId: MutableList<ZoneConfig>)
}
