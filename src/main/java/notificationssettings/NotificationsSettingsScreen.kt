/*
 * Lets the user switch the robot's theft and operational alerts and send a test push. Taps pass
 * each switch's new checked state to the presenter. The switches show what the presenter reports
 * through showSettings after attachView. Setting them there fires no click listener, so the shown
 * state is not sent back. The presenter is detached before the view is destroyed.
 */
package notificationssettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import notificationssettingspresenter.NotificationsSettingsPresenter

/** The robot's notifications, opened from lawn & mower settings: theft and operational alerts, and a test push. */
class NotificationsSettingsScreen : BaseFragment(), NotificationsSettingsView {

    lateinit var presenter: NotificationsSettingsPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_notifications_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val theft = view.findViewById<CompoundButton>(R.id.notifications_theft)
        val operational = view.findViewById<CompoundButton>(R.id.notifications_operational)
        // The tap has already flipped the switch, so isChecked here is the state the user just
        // chose.
        theft.setOnClickListener { presenter.setTheftAlerts(theft.isChecked) }
        operational.setOnClickListener { presenter.setOperationalAlerts(operational.isChecked) }
        // The test push carries no state, so it needs no switch.
        view.findViewById<View>(R.id.notifications_test).setOnClickListener { presenter.testPushNotifications() }
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showSettings(theftAlerts: Boolean, operationalAlerts: Boolean) {
        requireView().findViewById<CompoundButton>(R.id.notifications_theft).isChecked = theftAlerts
        requireView().findViewById<CompoundButton>(R.id.notifications_operational).isChecked = operationalAlerts
    }
}
