/*
 * Wires the lawn & mower settings screen. Three switches send each tap to the presenter as a
 * setting change and to analytics as an On or Off event. Five entries open other screens, and all
 * but theft protection and software update report the tap first. The switches' checked states come
 * only from showSettings, which the presenter calls once attached. attachView comes after every
 * listener is set, and detachView runs before the view is torn down.
 */
package lawnappsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import antitheft.AntiTheftFragment
import filelink.FileLinkFragment
import app.analytics4.AnalyticsTracker
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.lawnAppSettings.impl.LawnAppSettingsPresenter.Companion.CHILD_LOCK
import com.selrotro.selrotro.features.main.lawnAppSettings.impl.LawnAppSettingsPresenter.Companion.EDGE_MODE
import com.selrotro.selrotro.features.main.lawnAppSettings.impl.LawnAppSettingsPresenter.Companion.SOUNDS
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import com.selrotro.selrotro.features.main.wifi.WifiActivity
import lawnappsettingspresenter.LawnAppSettingsPresenter
import managezones.ManageZonesScreen
import notificationssettings.NotificationsSettingsScreen
import settings.SettingsItems

/**
 * Lawn & mower settings, opened from the menu: the robot's child lock, sounds and edge mode, and the
 * entries to its notification settings, its Wi-Fi, its zones, its theft protection and its
 * software update.
 */
class LawnAppSettingsScreen : BaseFragment(), LawnAppSettingsView {

    lateinit var presenter: LawnAppSettingsPresenter

    lateinit var analyticsTracker: AnalyticsTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_lawn_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lambda sends the setting to the presenter and returns the analytics event that
        // toggle then tracks. For example, turning sounds on calls setSetting(SOUNDS, true) and
        // tracks SoundAlertsToggle("On").
        toggle(R.id.lawn_settings_child_lock) { presenter.setSetting(CHILD_LOCK, it); SettingsItems.ChildProtectionToggle(onOff(it)) }
        toggle(R.id.lawn_settings_sounds) { presenter.setSetting(SOUNDS, it); SettingsItems.SoundAlertsToggle(onOff(it)) }
        toggle(R.id.lawn_settings_edge_mode) { presenter.setSetting(EDGE_MODE, it); SettingsItems.EdgeModeToggle(onOff(it)) }
        requireView().findViewById<View>(R.id.lawn_settings_notifications).setOnClickListener {
            analyticsTracker.trackEvent(SettingsItems.NotificationsSettingsItem)
            (activity as MainActivity).replaceFragment(NotificationsSettingsScreen::class.java, true)
        }
        requireView().findViewById<View>(R.id.lawn_settings_wifi).setOnClickListener {
            analyticsTracker.trackEvent(SettingsItems.WifiConfigurationItem)
            // Wi-Fi is a separate activity started with LawnAndMowerSettings as its departure
            // point, not a fragment swapped into MainActivity.
            WifiActivity.start(requireContext(), WifiActivity.DeparturePoint.LawnAndMowerSettings)
        }
        requireView().findViewById<View>(R.id.lawn_settings_zones).setOnClickListener {
            analyticsTracker.trackEvent(SettingsItems.ManageZonesItem)
            (activity as MainActivity).replaceFragment(ManageZonesScreen::class.java, true)
        }
        requireView().findViewById<View>(R.id.lawn_settings_theft).setOnClickListener {
            (activity as MainActivity).replaceFragment(AntiTheftFragment::class.java, true)
        }
        requireView().findViewById<View>(R.id.lawn_settings_software_update).setOnClickListener {
            (activity as MainActivity).replaceFragment(FileLinkFragment::class.java, true)
        }
        // Attached last, so a showSettings arriving during attachView finds the switches and their
        // listeners in place.
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /** A tap sends the switch's new state and reports it; the robot's answer sets it again. */
    private fun toggle(id: Int, changed: (Boolean) -> app.analytics4.AnalyticsEvent) {
        val switch = requireView().findViewById<CompoundButton>(id)
        // A CompoundButton flips its state before its click listener runs, so isChecked here is
        // already the new state.
        switch.setOnClickListener { analyticsTracker.trackEvent(changed(switch.isChecked)) }
    }

    /**
     * These two strings are the values every toggle event carries.
     */
    private fun onOff(enabled: Boolean) = if (enabled) "On" else "Off"

    override fun showSettings(childLock: Boolean, sounds: Boolean, edgeMode: Boolean) {
        val view = requireView()
        // Setting isChecked in code fires no click listener, so showing the robot's state sends
        // nothing back to the presenter.
        view.findViewById<CompoundButton>(R.id.lawn_settings_child_lock).isChecked = childLock
        view.findViewById<CompoundButton>(R.id.lawn_settings_sounds).isChecked = sounds
        view.findViewById<CompoundButton>(R.id.lawn_settings_edge_mode).isChecked = edgeMode
    }
}
