/*
 * Binds the sign-up form and keeps the sign-up button enabled only while the presenter accepts the
 * name, e-mail and password. It also lists the password rules as each is met. The country list
 * comes from the presenter, which is first asked to select the country of the device's locale; the
 * selected entry's code is sent with the sign-up. Field errors mark their field, other failures go
 * to one message line, and a required confirmation replaces the form with the set-up screen.
 */
package com.selrotro.selrotro.features.setup.signup

import androidx.core.view.ViewCompat
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.analytics4.AnalyticsTracker
import app.di.NetworkMonitor
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.model.dataclasses.Country
import com.selrotro.selrotro.features.base.BaseFragment
import com.selrotro.selrotro.features.setup.SetupActivity
import app.setup.view.SetupFragment
import java.util.Locale
import javax.inject.Inject
import model.PasswordRequirement
import signup.SignUpFormPresenterContract
import signup.SignUpFormView

/**
 * The sign-up form that the landing screen opens: name, e-mail, password and country go to the
 * presenter, which registers the account and asks for the e-mail address to be confirmed.
 */
class SignupFragment : BaseFragment(), SignUpFormView {

    @Inject
    lateinit var presenter: SignUpFormPresenterContract

    @Inject
    lateinit var analyticsEventLogger: AnalyticsTracker

    private lateinit var fullName: EditText
    private lateinit var email: EditText
    private lateinit var password: EditText
    private lateinit var country: Spinner
    private lateinit var requirements: TextView
    private lateinit var message: TextView
    private lateinit var signUp: Button
    /**
     * Kept in the same order as the spinner's entries, so a selected position maps to the country
     * with that code.
     */
    private var countries: List<Country> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_signup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fullName = ViewCompat.requireViewById(view, R.id.signup_full_name)
        email = ViewCompat.requireViewById(view, R.id.signup_email)
        password = ViewCompat.requireViewById(view, R.id.signup_password)
        country = ViewCompat.requireViewById(view, R.id.signup_country)
        requirements = ViewCompat.requireViewById(view, R.id.signup_requirements)
        message = ViewCompat.requireViewById(view, R.id.signup_message)
        signUp = ViewCompat.requireViewById(view, R.id.signup_button)
        presenter.attachView(this)
        // Asked after attachView, with the device locale's region code, for example "FR" for a
        // fr-FR locale.
        presenter.selectCountryByCode(Locale.getDefault().country)
        val onChange = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Revalidates all three fields on any edit in any of them, so the button reflects
                // the whole form rather than just the field being typed in.
                signUp.isEnabled = presenter.validateFields(fullName.text.toString(), email.text.toString(), password.text.toString())
            }
        }
        listOf(fullName, email, password).forEach { it.addTextChangedListener(onChange) }
        // The password gets a second watcher. It forwards the before and on callbacks to onChange,
        // which ignores them, and replaces afterTextChanged so the rule list refreshes on each
        // keystroke. The first watcher still updates the button.
        password.addTextChangedListener(object : TextWatcher by onChange {
            override fun afterTextChanged(s: Editable?) = presenter.validatePassword(s.toString())
        })
        signUp.setOnClickListener {
            // An out-of-range position, such as -1 when nothing is selected or the list is still
            // empty, finds no country, so the code falls back to orEmpty.
            presenter.signUp(email.text.toString().trim(), fullName.text.toString().trim(), password.text.toString(),
                countries.getOrNull(country.selectedItemPosition)?.code.orEmpty())
        }
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    /**
     * The spinner shows the country names, while the codes stay in countries, both in the same
     * order.
     */
    override fun setCountries(countries: List<Country>) {
        this.countries = countries
        country.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, countries.map { it.name })
    }

    override fun selectCountry(name: String, index: Int) = country.setSelection(index)

    /**
     * True only when some listed country has exactly this code; before any list arrives, every
     * code fails.
     */
    override fun isCountryValid(country: String) = countries.any { it.code == country }

    override fun isConnected() = NetworkMonitor.instance.isConnected

    override fun showLoadingDialog(show: Boolean) = showLoading(show)

    override fun showInvalidFullName() {
        fullName.error = getString(R.string.signup_invalid_name)
    }

    override fun showInvalidEmail() {
        email.error = getString(R.string.login_invalid_email)
    }

    override fun showPasswordTooShort() {
        password.error = getString(R.string.login_invalid_password)
    }

    override fun showInvalidCountry() = showError(getString(R.string.signup_invalid_country))

    override fun showPasswordRequirements(requirements: MutableList<PasswordRequirement>) {
        // For a met rule A and an unmet rule B, the text reads "✓ A" and then "• B" on the next
        // line.
        this.requirements.text = requirements.joinToString("\n") { (if (it.isMet) "✓ " else "• ") + it.text }
    }

    override fun showError(message: String) {
        this.message.text = message
    }

    override fun showUserAlreadyExists() = showError(getString(R.string.signup_user_exists))

    override fun showServerUnavailable() = showError(getString(R.string.generic_error_message))

    override fun showNoConnection() = showError(getString(R.string.common_error_no_connection_description))

    /**
     * The set-up screen replaces the form without a back-stack entry, so Back does not return to
     * the form.
     */
    override fun onConfirmationRequired(token: String) = (activity as SetupActivity).showFragment(SetupFragment::class.java, false)

    override fun onFormDetached() {
        // Only the password is wiped; the name, e-mail and country keep their values.
        password.text.clear()
    }
}
