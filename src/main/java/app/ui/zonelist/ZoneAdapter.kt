/*
 * Shows a list of zone rows, each with an icon, a name and an extra-time percentage, and tracks
 * one shared selection plus a per-row extra-time value. The selection lives in selectedIndex,
 * which both the public setters and the row click handler change. A value of zero or more selects
 * one row, -1 selects all rows, and -2 or -3 select none. After each change the adapter rebinds
 * the affected rows, and ZoneListener reports taps to the owner.
 */
package app.ui.zonelist

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.local.ResourceStrings
import com.selrotro.selrotro.widgets.LabelView
import app.ui.binding.ImageLabelBinding2
import java.util.Locale
import app.geofence.ui.ZoneConfig

internal class ZoneAdapter(
    val context: Context,
    val zones: List<ZoneConfig>,
    val listener: ZoneListener
) :
    RecyclerView.Adapter<ZoneAdapter.ZoneViewHolder>() {
    /**
     * Starts at 0, so the first row shows as selected until a tap or setter changes it.
     */
    private var selectedIndex = 0
    /**
     * Holds one extra-time slot per row, indexed by adapter position; with five slots, every bound
     * row and every selected index must be below five.
     */
    private val extraTimes = arrayListOf(0, 0, 0, 0, 0)

    /**
     * Returns UNDEFINED rather than null for any negative or out-of-range selection, so null can
     * come only from a zone whose zoneId is itself null.
     */
    fun getSelectedZoneType(): RobotConstants.ZoneId? {
        return if (selectedIndex >= 0 && zones.size > selectedIndex) {
            zones[selectedIndex].zoneId
        } else {
            RobotConstants.ZoneId.UNDEFINED
        }
    }

    /**
     * Returns null for every negative selection, including the all-rows state -1.
     */
    fun getSelectedExtraTime(): Int? {
        val index = selectedIndex
        return if (index < 0) null else extraTimes[index]
    }

    /**
     * Returns the adapter's own list, so changes made through it appear on the next bind.
     */
    fun getExtraTimeList(): ArrayList<Int> = extraTimes

    /**
     * Sets -3, which applyExtraTimeToSelection treats as no selection, then zeroes every slot and
     * rebinds all rows.
     */
    fun resetExtraTimes() {
        selectedIndex = -3
        for (i in extraTimes.indices) {
            this.extraTimes[i] = 0
        }
        notifyDataSetChanged()
    }

    /**
     * With -1, bindPosition marks every row as selected; -2 leaves no row selected.
     */
    fun setAllZonesSelected(selected: Boolean) {
        selectedIndex = if (selected) -1 else -2
        notifyDataSetChanged()
    }

    /**
     * Writes one slot without rebinding, so the row shows the new value only on its next bind.
     */
    fun setExtraTime(position: Int, value: Int) {
        this.extraTimes[position] = value
    }

    /**
     * For example, with selectedIndex 2 and value 10, only slot 2 becomes 10 and only row 2 is
     * rebound; with -1, every slot becomes 10 and all rows are rebound.
     */
    fun applyExtraTimeToSelection(value: Int) {
        if (selectedIndex < -1) {
            // Nothing to apply after a reset or when no zone is selected.
        } else if (selectedIndex != -1) {
            this.extraTimes[selectedIndex] = value
            notifyItemChanged(selectedIndex)
        } else {
            for (i in extraTimes.indices) {
                this.extraTimes[i] = value
            }

            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZoneViewHolder {
        val binding = ImageLabelBinding2.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ZoneViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ZoneViewHolder, position: Int) {
        holder.bindPosition(position)
    }

    override fun getItemCount(): Int {
        return zones.size
    }

    /**
     * Callbacks fired from row taps: one when a row becomes selected, carrying its extra time, and
     * one when the selected row is tapped again and cleared.
     */
    internal interface ZoneListener {
        fun onExtraTimeChanged(newExtraTime: Int)
        fun onZoneCleared()
    }

    internal inner class ZoneViewHolder(private val binding: ImageLabelBinding2) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private val extraLabel: LabelView
        private val zoneIcon: ImageView
        private val nameLabel: LabelView

        init {
            this.extraLabel = binding.secondaryLabel
            this.zoneIcon = binding.image
            this.nameLabel = binding.primaryLabel

            itemView.setOnClickListener(this)
        }

        fun bindPosition(position: Int) {
            // Builds the suffix that picks the selected drawable variants; it is also stored in
            // the icon's tag, where onClick reads it back.
            val state =
                (if ((selectedIndex == -1 || selectedIndex == position)) "_selected" else "")
            val itemExtra = extraTimes[position]

            val selected = (state == "_selected")

            // For an extra time of 15, the label reads "15%".
            extraLabel.text = String.format("%d%%", itemExtra)
            extraLabel.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            nameLabel.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)

            when (zones[position].zoneType) {
                ZoneConfig.ZoneKind.MAIN -> {
                    nameLabel.text = ResourceStrings.getStringOrEmpty(context, R.string.rk_main_zone)
                    // Looks up the drawable by name at run time; for a selected main zone, the
                    // name is rk_weekly_advanced_main_zone_selected.
                    val id = context.resources.getIdentifier(
                        "rk_weekly_advanced_main_zone" + state,
                        "drawable",
                        context.packageName
                    )
                    zoneIcon.setImageDrawable(ContextCompat.getDrawable(context, id))
                }

                ZoneConfig.ZoneKind.SUBZONE -> {
                    val type = zones[position].zoneId

                    val res = context.resources

                    // The lowercased zoneId name forms the string resource name, so a null zoneId
                    // looks up rk_null.
                    val v = type?.toString()?.lowercase(Locale.getDefault())

                    nameLabel.text = ResourceStrings.getStringOrEmpty(
                        context,
                        res.getIdentifier("rk_$v", "string", context.packageName)
                    )
                    // Appends the zoneId's toInt() result and the suffix; if that gives 2 on a
                    // selected row, the name is rk_weekly_advanced_sub_zone2_selected.
                    val id = res.getIdentifier(
                        "rk_weekly_advanced_sub_zone" + type?.toInt() + state,
                        "drawable",
                        context.packageName
                    )
                    zoneIcon.setImageDrawable(ContextCompat.getDrawable(context, id))
                }

                else -> {}
            }

            // Carries the bound selection state to onClick, which compares it against "_selected".
            zoneIcon.tag = state
        }

        override fun onClick(v: View) {
            // Tapping the only selected row clears the selection; when all rows are selected (-1),
            // a tap instead narrows the selection to the tapped row.
            if (zoneIcon.tag == "_selected" && (selectedIndex != -1)) {
                selectedIndex = -2
                listener.onZoneCleared()
            } else {
                selectedIndex = getAbsoluteAdapterPosition()
                // Reports the tapped row's stored extra time.
                listener.onExtraTimeChanged(extraTimes[getAbsoluteAdapterPosition()])
            }
            // Rebinds every row, since both the old and the new selected rows change their icons
            // and fonts.
            notifyDataSetChanged()
        }
    }
}
