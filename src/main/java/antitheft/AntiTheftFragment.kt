/*
 * Shows the robot's anti-theft switch and changes it. When the view is created, the switch is
 * drawn from the local robot model, and then the current client is asked for the mower settings.
 * Each completed ANTI_THEFT or SETTINGS request group redraws the switch from the model. A tap
 * sends the new state through the client off the main thread, and the PIN and geofence rows open
 * their screens in MainActivity.
 */
package antitheft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import app.analytics4.AnalyticsTracker
import app.data.DataManager
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import app.theft.TheftProtectionItems
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import com.selrotro.selrotro.features.main.rkPinCode.authentication.PinCodeAuthFragment
import geofenceui.GeofenceFragment
import org.jetbrains.anko.doAsync

/**
 * Theft protection, opened from Lawn & mower settings: the robot's anti-theft, as its settings
 * report it, switched on or off at the robot, and the entries to a new PIN code and the geofence.
 */
class AntiTheftFragment : BaseFragment() {

    lateinit var dataManager: DataManager

    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * The client is looked up on every use, so it follows whichever client is current. It is null
     * when there is none, and then nothing is sent.
     */
    private val client get() = dataManager.remoteDataManager.robotNetwork().currentClient()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_anti_theft, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val enabled = view.findViewById<CompoundButton>(R.id.anti_theft_enabled)
        enabled.setOnClickListener {
            // The click arrives after the button has toggled, so isChecked is already the state
            // the user chose.
            val on = enabled.isChecked
            analyticsTracker.trackEvent(TheftProtectionItems.AntiTheftItem(if (on) "On" else "Off"))
            // The chosen state travels in zoneId: on sends 1 and off sends 0. robotMessage is 1
            // either way.
            doAsync { client?.setMowerSetting(settingId = ANTI_THEFT, robotMessage = 1, zoneId = if (on) 1 else 0) }
        }
        view.findViewById<View>(R.id.anti_theft_pin).setOnClickListener {
            analyticsTracker.trackEvent(TheftProtectionItems.PinCodeEditItem)
            (activity as MainActivity).replaceFragment(PinCodeAuthFragment::class.java, true)
        }
        view.findViewById<View>(R.id.anti_theft_geofence).setOnClickListener {
            (activity as MainActivity).replaceFragment(GeofenceFragment::class.java, true)
        }
        // The robot's settings, and its answer to a change, show the anti-theft again.
        EventBus.subscribe(this, RobotRequestGroupCompletedEvent::class.java) {
            if (it.groupId == ANTI_THEFT || it.groupId == SETTINGS) showAntiTheft()
        }
        showAntiTheft()
        doAsync { client?.getMowerSettings() }
    }

    override fun onDestroyView() {
        // Dropping the subscription stops completed request groups from reaching this fragment
        // once its view is gone.
        EventBus.disposeSubscription(this, RobotRequestGroupCompletedEvent::class.java)
        super.onDestroyView()
    }

    private fun showAntiTheft() {
        // The switch mirrors the model, not the last tap. After onDestroyView the view is null and
        // nothing is set.
        view?.findViewById<CompoundButton>(R.id.anti_theft_enabled)?.isChecked = dataManager.localDataManager.robot.antiTheft.isEnabled
    }

    private companion object {
        const val ANTI_THEFT = 1032
        const val SETTINGS = 1037
    }
}
