/*
 * Fills the main menu's binding with its labels and taps. Four entries each report an analytics
 * event and then open a screen in MainActivity, and the log-out label ends the session. The
 * presenter's isContactUsAvailable(false) shows or hides contact us, checked when the view is made
 * and again on each telemetry update. After attachView the presenter writes the next-mowing text
 * through showSchedule and showDetails, and clearView blanks both. On teardown releaseView is
 * called before detach.
 */
package menuui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics4.AnalyticsTracker
import app.menu.MenuItems
import app.ui.binding.MainMenuBinding
import appsettings.AppSettingsScreen
import lawnappsettings.LawnAppSettingsScreen
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.model.robotmodel.RobotState2
import com.selrotro.selrotro.features.main.contactUs.ContactUsFragment
import com.selrotro.selrotro.features.main.profile.ProfileFragment
import com.selrotro.selrotro.features.base.BaseFragment2
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import com.selrotro.selrotro.features.setup.SetupActivity
import java.text.DateFormatSymbols
import menu.MenuPresenterContract
import menu.MenuView

/**
 * The main menu, opened from the dashboard: the robot's next mowing, its entries (the profile, app
 * settings, lawn & mower settings, contact us, which shows only where the presenter allows it,
 * opens the contact-us screen) and log out, which ends the session and returns to the landing
 * screen.
 */
class MenuFragment : BaseFragment2<MainMenuBinding>(), MenuView {

    lateinit var presenter: MenuPresenterContract

    lateinit var analyticsTracker: AnalyticsTracker

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MainMenuBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleLabel.setText(R.string.menu_title)
        binding.primaryLabel.setText(R.string.menu_profile)
        binding.secondaryLabel.setText(R.string.menu_app_settings)
        binding.tertiaryLabel.setText(R.string.menu_lawn_mower_settings)
        binding.infoLabel.setText(R.string.menu_contact_us)
        binding.valueLabel.setText(R.string.menu_log_out)
        // Passing false leaves the choice to the presenter rather than forcing the entry on.
        binding.infoLabel.visibility = if (presenter.isContactUsAvailable(false)) View.VISIBLE else View.GONE
        binding.primaryLabel.setOnClickListener {
            analyticsTracker.trackEvent(MenuItems.ProfileItem)
            (activity as MainActivity).replaceFragment(ProfileFragment::class.java, true)
        }
        binding.secondaryLabel.setOnClickListener {
            analyticsTracker.trackEvent(MenuItems.AppSettingsItem)
            (activity as MainActivity).replaceFragment(AppSettingsScreen::class.java, true)
        }
        binding.tertiaryLabel.setOnClickListener {
            analyticsTracker.trackEvent(MenuItems.LawnMowerSettingsItem)
            (activity as MainActivity).replaceFragment(LawnAppSettingsScreen::class.java, true)
        }
        binding.infoLabel.setOnClickListener {
            analyticsTracker.trackEvent(MenuItems.ContactUsItem)
            (activity as MainActivity).replaceFragment(ContactUsFragment::class.java, true)
        }
        binding.valueLabel.setOnClickListener { logOut() }
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        presenter.releaseView()
        presenter.detach()
        super.onDestroyView()
    }

    /** The cloud session closed, the push token taken off the robots, the user cleared. */
    private fun logOut() {
        analyticsTracker.trackEvent(MenuItems.LogoutItem)
        // By the contract's own comments, registerPushToken closes the robot's cloud session and
        // refreshRobots takes this phone's push token off every robot and clears the user.
        presenter.registerPushToken()
        presenter.refreshRobots()
        // Finishing this activity after starting SetupActivity means Back cannot return to the
        // menu of a logged-out user.
        startActivity(Intent(requireContext(), SetupActivity::class.java))
        requireActivity().finish()
    }

    override fun showSchedule(day: Int, time: Int) {
        // time is minutes of the day, so 450 shows 7 and 30. day indexes
        // DateFormatSymbols().weekdays, where Calendar.SUNDAY is 1 and index 0 is empty; an index
        // above 7 throws.
        binding.statusLabel.text = getString(R.string.menu_next_mowing, DateFormatSymbols().weekdays[day], time / 60, time % 60)
    }

    override fun showDetails(time: Int) {
        // Uses the same string with an empty weekday, so only the hour and minute show.
        binding.hintLabel.text = getString(R.string.menu_next_mowing, "", time / 60, time % 60)
    }

    override fun showTelemetry(telemetry: RobotState2) {
        // Each telemetry update re-checks whether contact us is offered.
        binding.infoLabel.visibility = if (presenter.isContactUsAvailable(false)) View.VISIBLE else View.GONE
    }

    override fun updateShuntState() {
        // Nothing in this fragment hides the banner again once it is shown.
        binding.bannerView.visibility = View.VISIBLE
    }

    override fun clearView() {
        // Only the two text lines are blanked; the banner and the contact-us entry keep their
        // state.
        binding.statusLabel.text = ""
        binding.hintLabel.text = ""
    }
}
