/*
 * Sends the typed e-mail address to the presenter for a password reset and shows the presenter's
 * verdicts. A malformed address gets an error on the field itself; a sent e-mail, an unknown
 * address, a server failure and a network failure each get one line of text in the message view.
 * The presenter is attached only after the views are bound and the button's listener is set, and
 * it is detached before the view goes away.
 */
package com.selrotro.selrotro.features.setup.forgotpassword

import androidx.core.view.ViewCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.analytics4.AnalyticsTracker
import app.forgotpassword.ForgotPasswordPresenter
import com.selrotro.selrotro.R
import com.selrotro.selrotro.features.base.BaseFragment
import forgotpasswordcontract.ForgotPasswordView
import javax.inject.Inject

/**
 * Asks the cloud to send a password-reset e-mail to the address the user types.
 */
class ForgotPasswordFragment : BaseFragment(), ForgotPasswordView {

    @Inject
    lateinit var presenter: ForgotPasswordPresenter

    @Inject
    lateinit var analyticsEventLogger: AnalyticsTracker

    private lateinit var email: EditText
    private lateinit var message: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_forgot_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        email = ViewCompat.requireViewById(view, R.id.forgot_password_email)
        message = ViewCompat.requireViewById(view, R.id.forgot_password_message)
        view.findViewById<Button>(R.id.forgot_password_button).setOnClickListener {
            // Surrounding spaces are trimmed before the address is checked and sent.
            presenter.requestPasswordReset(email.text.toString().trim())
        }
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showLoadingDialog(show: Boolean) = showLoading(show)

    /**
     * The error goes on the e-mail field itself rather than the message line, so it sits next to
     * the input.
     */
    override fun showInvalidEmailError() {
        email.error = getString(R.string.login_invalid_email)
    }

    override fun showResetEmailSent() = showMessage(R.string.forgot_password_sent)

    override fun showEmailNotFound() = showMessage(R.string.forgot_password_not_found)

    override fun showServerError() = showMessage(R.string.generic_error_message)

    override fun showNetworkError() = showMessage(R.string.common_error_no_connection_description)

    /**
     * Each verdict overwrites the previous one, so only the latest is shown.
     */
    private fun showMessage(text: Int) {
        message.text = getString(text)
    }
}
