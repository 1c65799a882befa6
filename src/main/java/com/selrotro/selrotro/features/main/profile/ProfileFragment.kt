/*
 * Binds the profile layout to a LoginView presenter. Clicks on the screen call the presenter, and
 * it answers through the NameValidationView methods, which set text fields, field errors and
 * toasts. loadAccount fills the e-mail and robot names once the view exists, and the presenter is
 * detached before the view is destroyed. The helpers below use requireView, which throws when no
 * view exists, so they may only run between onViewCreated and onDestroyView. Callbacks the profile
 * has no use for are left empty or share one toast.
 */
package com.selrotro.selrotro.features.main.profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.account.LoginView
import app.account.NameValidationView
import app.analytics4.AnalyticsTracker
import app.events.ScreenState
import changename.ChangeNameFragment
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import com.selrotro.selrotro.features.setup.SetupActivity

/**
 * The profile, opened from the menu: the account's e-mail and robots, its full name (the name
 * screen), a new password, and deleting the account, which returns to the landing screen.
 */
class ProfileFragment : BaseFragment(), NameValidationView {

    /**
     * Must be injected before onViewCreated, which uses it at once.
     */
    lateinit var loginView: LoginView

    lateinit var analyticsTracker: AnalyticsTracker

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.profile_full_name).setOnClickListener {
            (activity as MainActivity).replaceFragment(ChangeNameFragment::class.java, true)
        }
        view.findViewById<View>(R.id.profile_change_password).setOnClickListener {
            // Both fields are sent as typed, even when empty.
            loginView.changePassword(field(R.id.profile_current_password).text.toString(), field(R.id.profile_new_password).text.toString())
        }
        view.findViewById<View>(R.id.profile_delete_account).setOnClickListener {
            // Deleting needs a second tap on the dialog's positive button; cancel only dismisses
            // the dialog.
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.profile_delete_account_question)
                .setPositiveButton(R.string.profile_delete_account) { _, _ -> loginView.deleteAccount() }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
        loginView.loadAccount()
    }

    override fun onDestroyView() {
        loginView.detachView()
        super.onDestroyView()
    }

    private fun field(id: Int) = requireView().findViewById<EditText>(id)

    private fun toast(messageId: Int) = Toast.makeText(requireContext(), messageId, Toast.LENGTH_LONG).show()

    /** Back on the landing screen, with no session. */
    private fun openLanding() {
        // Finishing the hosting activity removes it from the back stack, so back from the landing
        // screen does not return to the profile.
        startActivity(Intent(requireContext(), SetupActivity::class.java))
        requireActivity().finish()
    }

    override fun showAccountDeleted() = openLanding()

    override fun showLoggedOut() = openLanding()

    override fun showNameChanged() = toast(R.string.profile_saved)

    override fun showFullNameChanged() = toast(R.string.profile_saved)

    override fun showEmailSent() = toast(R.string.profile_saved)

    /**
     * Clears both password fields after success so neither password is left on screen, and removes
     * any earlier error.
     */
    override fun showPasswordChanged() {
        clearErrors()
        field(R.id.profile_current_password).text.clear()
        field(R.id.profile_new_password).text.clear()
        toast(R.string.profile_password_changed)
    }

    override fun showError(messageId: Int) {
        // Every error is shown on the current-password field, whatever the request was.
        field(R.id.profile_current_password).error = getString(messageId)
    }

    override fun showNetworkError() = toast(R.string.contact_us_no_internet)

    /**
     * Assumes the host is MainActivity; the cast throws otherwise.
     */
    override fun closeScreen() = (activity as MainActivity).goBack()

    override fun showProgress() = showLoading(true)

    override fun hideProgress() = showLoading(false)

    override fun showEmail(email: String?) {
        requireView().findViewById<TextView>(R.id.profile_email).text = email
    }

    override fun showMowers(mowers: MutableList<Any?>?) {
        // A null list shows empty text; names are joined as "A, B".
        requireView().findViewById<TextView>(R.id.profile_mowers).text = mowers.orEmpty().joinToString(", ")
    }

    override fun clearErrors() {
        field(R.id.profile_current_password).error = null
    }

    // The profile has no mower-name field, no name counter and no keyboard of its own to hide.
    override fun showMowersNameValidationError(messageId: Int, visible: Boolean) {}

    override fun hideKeyboard() {}

    override fun showNameLength(length: Int, maxLength: Int) {}

    /**
     * Both flags are ignored; the fragment's own loading indicator is shown.
     */
    override fun showLoadingDialog(cancelable: Boolean, showTimer: Boolean) = showLoading(true)

    override fun showMessage(code: Int, state: ScreenState?, resId: String?) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_LONG).show()
    }
}
