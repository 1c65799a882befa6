/*
 * Declares what the sign-up form calls on its presenter: attaching and detaching, submitting the
 * four fields, checking each field, tracking password requirements and preselecting a country by
 * code.
 */
package signup

import model.PasswordRequirement

/**
 * What the sign-up form asks of its presenter.
 */
interface SignUpFormPresenterContract {
    fun attachView(view: SignUpFormView)

    fun detachView()

    fun signUp(email: String, fullname: String, password: String, country: String)

    fun getPasswordRequirements(): List<PasswordRequirement>

    fun validateFields(fullname: String, email: String, password: String): Boolean

    fun isValidEmail(target: String): Boolean

    fun validatePassword(password: String)

    fun allRequirementsMet(): Boolean

    fun isValidFullName(fullname: String): Boolean

    /**
     * The code is nullable, so a caller may pass no code at all.
     */
    fun selectCountryByCode(countryCode: String?)
}
