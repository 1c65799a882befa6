package managezones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics4.AnalyticsTracker
import app.geofence.ui.ZoneConfig
import app.zone.ZoneActions
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.learnDistance.LearnDistanceActivity
import com.selrotro.selrotro.features.main.manageZones.impl.ManageZonesPresenterImpl

/**
 * Manage zones, opened from Lawn & mower settings: a row for each of the robot's zones, whether the
 * robot mows it, follows its islands and the wire near it; a change goes to the robot. A sub-zone's
 * starting point opens the learn-distance flow.
 */
class ManageZonesScreen : BaseFragment(), ManageZonesView {

    lateinit var presenter: ManageZonesPresenterImpl

    lateinit var analyticsTracker: AnalyticsTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { id = R.id.zones_list; orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showZones(zones: List<ZoneConfig>) {
        val list = requireView() as LinearLayout
        list.removeAllViews()
        zones.forEach { zone ->
            val row = layoutInflater.inflate(R.layout.item_zone, list, false)
            row.findViewById<TextView>(R.id.zone_name).text = if (zone.zoneType == ZoneConfig.ZoneKind.MAIN)
                getString(R.string.rk_main_zone) else getString(R.string.zones_zone, zone.zoneId?.toInt())
            toggle(row, R.id.zone_enabled, zone.isEnabled) { presenter.setZoneEnabled(zone, it) }
            toggle(row, R.id.zone_islands, zone.islands == true) {
                analyticsTracker.trackEvent(ZoneActions.IslandsUpdateEvent(if (it) "On" else "Off", zone.zoneId?.id ?: 0))
                presenter.setIslands(zone, it)
            }
            toggle(row, R.id.zone_near_wire, zone.nearWireFollowEnabled == true) {
                analyticsTracker.trackEvent(ZoneActions.NearWireUpdateEvent(if (it) "On" else "Off", zone.zoneId?.id ?: 0))
                presenter.setNearWire(zone, it)
            }
            // A sub-zone's starting point is learned in the learn-distance flow.
            row.findViewById<View>(R.id.zone_starting_point).apply {
                visibility = if (zone.zoneType == ZoneConfig.ZoneKind.MAIN) View.GONE else View.VISIBLE
                setOnClickListener {
                    analyticsTracker.trackEvent(ZoneActions.StartingPointEvent(zone.zoneId?.id ?: 0))
                    LearnDistanceActivity.start(requireContext())
                }
            }
            list.addView(row)
        }
    }

    private fun toggle(row: View, id: Int, checked: Boolean, changed: (Boolean) -> Unit) {
        val box = row.findViewById<CompoundButton>(id)
        box.isChecked = checked
        box.setOnClickListener { changed(box.isChecked) }
    }
}
