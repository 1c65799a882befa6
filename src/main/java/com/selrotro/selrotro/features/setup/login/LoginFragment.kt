/*
 * Binds the log-in form and forwards each action to the presenter: log in, resend the confirmation
 * e-mail, or open the forgot-password screen. The presenter drives the rest through the LoginView
 * callbacks. Each callback either writes a line into the message view, marks a field, shows a
 * dialog, hands over to another set-up screen, or starts the main screen and closes the set-up
 * activity. The presenter is attached and told the view exists only after every view and listener
 * is bound.
 */
package com.selrotro.selrotro.features.setup.login

import androidx.core.view.ViewCompat
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.analytics4.AnalyticsTracker
import app.robotlist.RobotListFragment
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import com.selrotro.selrotro.features.setup.SetupActivity
import com.selrotro.selrotro.features.setup.forgotpassword.ForgotPasswordFragment
import javax.inject.Inject
import login.LoginPresenterContract
import login.LoginView

/**
 * The log-in form that the landing screen opens: e-mail and password go to the presenter, which
 * signs in and tells this screen where to go next.
 */
class LoginFragment : BaseFragment(), LoginView {

    @Inject
    lateinit var presenter: LoginPresenterContract

    @Inject
    lateinit var analyticsEventLogger: AnalyticsTracker

    private lateinit var email: EditText
    private lateinit var password: EditText
    private lateinit var message: TextView
    private lateinit var resend: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_login, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        email = ViewCompat.requireViewById(view, R.id.login_email)
        password = ViewCompat.requireViewById(view, R.id.login_password)
        message = ViewCompat.requireViewById(view, R.id.login_message)
        resend = ViewCompat.requireViewById(view, R.id.login_resend_button)
        view.findViewById<Button>(R.id.login_button).setOnClickListener {
            // The e-mail is trimmed, but the password is sent exactly as typed, spaces included.
            presenter.attemptLogin(email.text.toString().trim(), password.text.toString())
        }
        // The resend uses whatever address is in the field at the time of the tap, which may
        // differ from the one used to log in.
        resend.setOnClickListener { presenter.resendConfirmationEmail(email.text.toString().trim()) }
        // The forgot-password screen goes on the back stack, so Back returns to this form; the
        // host must be SetupActivity.
        view.findViewById<Button>(R.id.login_forgot_password).setOnClickListener {
            (activity as SetupActivity).showFragment(ForgotPasswordFragment::class.java, true)
        }
        presenter.attachView(this)
        presenter.onCreateView()
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * Back undoes the last back-stack transaction of the fragment manager that holds this form.
     */
    override fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }

    /**
     * Only a String is taken, as the e-mail to prefill; data of any other type is ignored.
     */
    override fun onDataLoaded(data: Any?) {
        (data as? String)?.let { email.setText(it) }
    }

    override fun isEmailValid(email: String) = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * Hands the check back to the presenter, so the credential rules live there rather than in the
     * view.
     */
    override fun validateCredentials(email: String, password: String) = presenter.validateCredentials(email, password)

    override fun showDialog(title: String, message: String) {
        AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.ok_button, null).show()
    }

    /**
     * Clears any earlier message and hides the resend button, giving the form its starting look.
     */
    override fun showLoginForm() {
        message.text = ""
        resend.visibility = View.GONE
    }

    override fun resetCredentialsCheck() {
        email.error = null
        password.error = null
    }

    override fun showLoadingDialog(show: Boolean) = showLoading(show)

    override fun showInvalidEmail() {
        email.error = getString(R.string.login_invalid_email)
    }

    override fun showInvalidPassword() {
        password.error = getString(R.string.login_invalid_password)
    }

    override fun showLoginError() = showMessage(R.string.login_wrong_credentials)

    override fun showLoginFailed() = showMessage(R.string.login_no_robots)

    override fun showGenericError() = showMessage(R.string.generic_error_message)

    override fun showNetworkError() = showMessage(R.string.common_error_no_connection_description)

    override fun showUnknownError() = showMessage(R.string.generic_error_message)

    /** The presenter hands over the update token of a 555 / 568 answer: the terms are to be accepted. */
    override fun showErrorMessage(message: String) {
        (activity as SetupActivity).showTerms(message)
    }

    /**
     * The resend button appears only with this message. It hides again once a resend succeeds or
     * the form is reset.
     */
    override fun showEmailNotVerified() {
        showMessage(R.string.login_email_not_verified)
        resend.visibility = View.VISIBLE
    }

    override fun showResendSuccess() {
        showMessage(R.string.a_verification_email_has_been_sent)
        resend.visibility = View.GONE
    }

    override fun onLogout() = showLoginForm()

    /**
     * The view counts as active only while the fragment is added to its activity.
     */
    override fun isViewActive() = isAdded

    override fun showAdminHome() = openMainScreen()

    /**
     * Only a power user goes on to the main screen. Anyone else gets the prompt dialog and stays
     * on the form.
     */
    override fun showPowerUserPrompt(isPowerUser: Boolean) {
        if (isPowerUser) openMainScreen()
        else showDialog(getString(R.string.login_button), getString(R.string.login_power_user_prompt))
    }

    /**
     * The robot list replaces the form without a back-stack entry.
     */
    override fun showRobotSelection() = (activity as SetupActivity).showFragment(RobotListFragment::class.java, false)

    override fun openRobotDetails() = openMainScreen()

    override fun onSerialNumberSaved() = openMainScreen()

    private fun showMessage(text: Int) {
        message.text = getString(text)
    }

    /**
     * Finishing the set-up activity means Back on the main screen does not return to the log-in
     * form.
     */
    private fun openMainScreen() {
        startActivity(Intent(requireContext(), MainActivity::class.java))
        requireActivity().finish()
    }
}
