/*
 * Declares what a sign-up presenter calls on its form: the country list and selection, whether a
 * country is valid and the device is online, a loading state, per-field errors, password
 * requirements and the server's outcomes.
 */
package signup

import com.selrotro.selrotro.data.model.dataclasses.Country
import model.PasswordRequirement

/**
 * The sign-up form as its presenter drives it.
 */
interface SignUpFormView {
    fun setCountries(countries: List<Country>)

    fun selectCountry(name: String, index: Int)

    fun isCountryValid(country: String): Boolean

    fun isConnected(): Boolean

    fun showLoadingDialog(show: Boolean)

    fun showInvalidFullName()

    fun showInvalidEmail()

    fun showPasswordTooShort()

    fun showInvalidCountry()

    fun showPasswordRequirements(requirements: MutableList<PasswordRequirement>)

    fun showError(message: String)

    fun showUserAlreadyExists()

    fun showServerUnavailable()

    fun showNoConnection()

    /**
     * Receives the token the presenter passes along when the account needs confirmation.
     */
    fun onConfirmationRequired(token: String)

    fun onFormDetached()
}
