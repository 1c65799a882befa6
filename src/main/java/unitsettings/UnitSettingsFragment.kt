package unitsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import app.settings.SettingsRepository
import app.settings.SettingsView
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment

/**
 * The weekly mowing schedule, opened from the dashboard's Scheduler: whether it is on, the days the
 * robot mows and its working hours, as the presenter hands them; Save sends the edited schedule
 * and Recommended schedule restores the robot's default.
 */
class UnitSettingsFragment : BaseFragment(), SettingsView {

    lateinit var presenter: SettingsRepository

    private lateinit var enabled: CompoundButton
    private lateinit var days: List<CompoundButton>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_unit_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enabled = view.findViewById(R.id.schedule_enabled)
        days = DAYS.map { view.findViewById(it) }
        enabled.setOnClickListener { presenter.setDarkMode(enabled.isChecked) }
        // Monday to Sunday are the days 1 to 7 of the presenter.
        days.forEachIndexed { index, day -> day.setOnClickListener { presenter.setSelectedDay(index + 1) } }
        view.findViewById<View>(R.id.schedule_save).setOnClickListener { presenter.saveSettings() }
        view.findViewById<View>(R.id.schedule_recommended).setOnClickListener { presenter.refreshWeeklyProgram() }
        presenter.attachView(this)
    }

    /** Unsaved changes are dropped, and the next opening loads the robot's schedule again. */
    override fun onDestroyView() {
        presenter.refreshSettings()
        presenter.clearCache()
        presenter.detach()
        super.onDestroyView()
    }

    /** A day's bit set in the map is a day off. */
    override fun showSelectedDay(day: Int) =
        days.forEachIndexed { index, box -> box.isChecked = (day shr index) and 1 == 0 }

    override fun showError(messageId: Int) = Toast.makeText(requireContext(), messageId, Toast.LENGTH_LONG).show()

    // Nothing asks the screen to redraw itself.
    override fun refresh() {}

    override fun setSaveEnabled(enabled: Boolean) {
        requireView().findViewById<View>(R.id.schedule_save).isEnabled = enabled
    }

    /** The working hours: the first and, when active, the second window, in minutes of the day. */
    override fun showSettings(active1: Boolean, from1: Int, to1: Int, active2: Boolean, from2: Int, to2: Int, label: String) {
        requireView().findViewById<TextView>(R.id.schedule_hours).text = listOfNotNull(
            if (active1) "${time(from1)}–${time(to1)}" else null,
            if (active2) "${time(from2)}–${time(to2)}" else null
        ).joinToString(", ")
    }

    private fun time(minutes: Int) = "%02d:%02d".format(minutes / 60, minutes % 60)

    override fun showProgress(visible: Boolean) {
        requireView().findViewById<View>(R.id.schedule_progress).visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setEditable(editable: Boolean) {
        (days + enabled).forEach { it.isEnabled = editable }
        requireView().findViewById<View>(R.id.schedule_recommended).isEnabled = editable
    }

    // No file gives a text for the schedule's validation code.
    override fun showLanguage(code: Int) {}

    // The presenter announces the shunt here; the schedule shows nothing for it.
    override fun showSaved() {}

    override fun setSyncEnabled(enabled: Boolean) {
        this.enabled.isChecked = enabled
    }

    private companion object {
        val DAYS = listOf(R.id.schedule_day_1, R.id.schedule_day_2, R.id.schedule_day_3, R.id.schedule_day_4,
            R.id.schedule_day_5, R.id.schedule_day_6, R.id.schedule_day_7)
    }
}
