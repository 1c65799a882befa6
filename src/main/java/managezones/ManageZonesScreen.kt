/*
 * Builds the zones screen in code rather than from a layout: a separated-zone check box, a list
 * container and an Add zone button stacked vertically. After attachView the presenter fills it
 * through showSeparatedZone and showZones. Each showZones call rebuilds every row from item_zone,
 * with enabled, islands and near-wire boxes, a size button and, for sub-zones only, a
 * starting-point entry. Taps go to analytics and to the presenter's setters with that row's
 * ZoneConfig.
 */
package managezones

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.appcompat.app.AlertDialog
import android.widget.LinearLayout
import android.widget.TextView
import app.analytics4.AnalyticsTracker
import app.geofence.ui.ZoneConfig
import app.zone.ZoneActions
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.addZone.AddZoneFragment
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import com.selrotro.selrotro.features.main.learnDistance.LearnDistanceActivity
import com.selrotro.selrotro.features.main.manageZones.impl.ManageZonesPresenterImpl

/**
 * Manage zones, opened from Lawn & mower settings: a row for each of the robot's zones, whether the
 * robot mows it, its size, whether it follows its islands and the wire near it, and the separated
 * zone on or off; a change goes to the robot. Add zone opens the add-zone screen. A sub-zone's
 * starting point opens the learn-distance flow.
 */
class ManageZonesScreen : BaseFragment(), ManageZonesView {

    lateinit var presenter: ManageZonesPresenterImpl

    lateinit var analyticsTracker: AnalyticsTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(CheckBox(context).apply {
                // The ids let showSeparatedZone and showZones find these views again through
                // requireView.
                id = R.id.zones_separated
                setText(R.string.zones_separated)
                setOnClickListener {
                    // The tap has already flipped the box, so the event and setSeparatedZone both
                    // carry the new state.
                    analyticsTracker.trackEvent(ZoneActions.SeparatedZoneEvent(if (isChecked) "On" else "Off"))
                    presenter.setSeparatedZone(isChecked)
                }
            })
            addView(LinearLayout(context).apply { id = R.id.zones_list; orientation = LinearLayout.VERTICAL })
            addView(Button(context).apply {
                id = R.id.zones_add
                setText(R.string.zones_add)
                setOnClickListener {
                    analyticsTracker.trackEvent(ZoneActions.AddZoneEvent)
                    (activity as MainActivity).replaceFragment(AddZoneFragment::class.java, true)
                }
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showSeparatedZone(on: Boolean) {
        requireView().findViewById<CheckBox>(R.id.zones_separated).isChecked = on
    }

    override fun showZones(zones: List<ZoneConfig>) {
        val list = requireView().findViewById<LinearLayout>(R.id.zones_list)
        // Old rows are removed first, so each call shows exactly the list given. An empty list
        // leaves only the check box and the button.
        list.removeAllViews()
        zones.forEach { zone ->
            val row = layoutInflater.inflate(R.layout.item_zone, list, false)
            // The main zone gets a fixed label. Any other zone puts its zoneId's toInt value into
            // the zones_zone string.
            row.findViewById<TextView>(R.id.zone_name).text = if (zone.zoneType == ZoneConfig.ZoneKind.MAIN)
                getString(R.string.rk_main_zone) else getString(R.string.zones_zone, zone.zoneId?.toInt())
            // Unlike islands and near wire, enabling or disabling a zone reports no analytics
            // event.
            toggle(row, R.id.zone_enabled, zone.isEnabled) { presenter.setZoneEnabled(zone, it) }
            // A null islands or nearWireFollowEnabled value shows as unchecked, and a zone without
            // an id is reported as 0.
            toggle(row, R.id.zone_islands, zone.islands == true) {
                analyticsTracker.trackEvent(ZoneActions.IslandsUpdateEvent(if (it) "On" else "Off", zone.zoneId?.id ?: 0))
                presenter.setIslands(zone, it)
            }
            toggle(row, R.id.zone_near_wire, zone.nearWireFollowEnabled == true) {
                analyticsTracker.trackEvent(ZoneActions.NearWireUpdateEvent(if (it) "On" else "Off", zone.zoneId?.id ?: 0))
                presenter.setNearWire(zone, it)
            }
            row.findViewById<Button>(R.id.zone_size).apply {
                // The list fetched here serves both the button's label and the dialog's entries.
                val areas = presenter.areas()
                // areaId counts from 1 while the list counts from 0, so areaId 2 shows areas[1]. A
                // null areaId becomes 0, getOrNull(-1) gives null, and the size name is left
                // empty.
                text = getString(R.string.zones_size) + ": " + (areas.getOrNull((zone.areaId ?: 0) - 1)?.areaName ?: "")
                setOnClickListener {
                    analyticsTracker.trackEvent(ZoneActions.ZoneSizeEvent(zone.zoneId?.id ?: 0))
                    AlertDialog.Builder(requireContext()).setItems(areas.map { it.areaName }.toTypedArray()) { _, which ->
                        analyticsTracker.trackEvent(ZoneActions.ZoneSizeUpdateEvent(zone.zoneId?.id ?: 0))
                        // The dialog's position is turned back into a 1-based size: picking the
                        // first entry (which 0) sends 1.
                        presenter.setZoneSize(zone, which + 1)
                    }.show()
                }
            }
            // A sub-zone's starting point is learned in the learn-distance flow.
            row.findViewById<View>(R.id.zone_starting_point).apply {
                // The main zone has no starting point to learn, so its entry is hidden.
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
        // The box is set before its listener and setting isChecked fires no click listener, so
        // building rows sends nothing to the presenter.
        box.isChecked = checked
        box.setOnClickListener { changed(box.isChecked) }
    }
}
