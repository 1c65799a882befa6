package managezones

import app.geofence.ui.ZoneConfig

/** The zones screen, as ManageZonesPresenterImpl shows it the robot's zones. */
interface ManageZonesView {
    fun showZones(zones: List<ZoneConfig>)

    fun showSeparatedZone(on: Boolean)
}
