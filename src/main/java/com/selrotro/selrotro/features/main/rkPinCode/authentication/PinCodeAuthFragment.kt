/*
 * Reads the e-mail and password from the layout and hands them to the PinCodeAuthPresenter held in
 * view. The presenter answers through the LoadingView callbacks, and on success the PIN reset
 * screen replaces this one. Inside onViewCreated the parameter named view is the layout, so the
 * presenter is reached as this.view.
 */
package com.selrotro.selrotro.features.main.rkPinCode.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.events.ScreenState
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.main.mainActivity.MainActivity
import com.selrotro.selrotro.features.main.rkPinCode.reset.PinCodeResetFragment
import login.LoadingView
import pinauth.PinCodeAuthPresenter

/**
 * Before the robot's PIN code is changed, the user proves the account: the account's e-mail and
 * its password, which the cloud checks; then the new PIN is asked for.
 */
class PinCodeAuthFragment : BaseFragment(), LoadingView {

    /** The account check, as PinCodeAuthMembersInjector hands it. */
    lateinit var view: PinCodeAuthPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pin_auth, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the click listener, so the presenter can answer the first confirm.
        this.view.setView(this)
        view.findViewById<View>(R.id.pin_auth_confirm).setOnClickListener {
            val email = view.findViewById<EditText>(R.id.pin_auth_email).text.toString()
            val password = view.findViewById<EditText>(R.id.pin_auth_password).text.toString()
            // The checks run in order and the first failure wins: missing input, then a malformed
            // e-mail. Only input that passes both reaches showDialog.
            when {
                !this.view.validateCredentials(email, password) -> showText(R.string.pin_auth_missing)
                !this.view.isEmailValid(email) -> showText(R.string.pin_auth_wrong_email)
                else -> this.view.showDialog(email, password)
            }
        }
    }

    override fun onDestroyView() {
        view.onBackPressed()
        super.onDestroyView()
    }

    override fun showLoadingDialog(cancelable: Boolean, showTimer: Boolean) = showLoading(true)

    /**
     * Coded messages are not shown on this screen.
     */
    override fun showMessage(code: Int, state: ScreenState?, resId: String?) {}

    override fun hideLoading() = showLoading(false)

    /** The cloud refused the password. */
    override fun showLoading() = showText(R.string.pin_auth_wrong_password)

    /** The account could not be checked. */
    override fun showEmptyState() = showText(R.string.error)

    /**
     * Assumes the host is MainActivity; the cast throws otherwise.
     */
    override fun onLoginSuccess() = (activity as MainActivity).replaceFragment(PinCodeResetFragment::class.java, true)

    private fun showText(text: Int) {
        // All outcomes share one message line, so each new text replaces the last.
        requireView().findViewById<TextView>(R.id.pin_auth_message).setText(text)
    }
}
