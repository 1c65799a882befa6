/*
 * Drives the sign-up form: it checks name, email, password and country locally, then registers the
 * account through SignUpApi and stores the outcome in the local account details. attachView must
 * come first, since it fills the view's country list and resets the password requirement list to
 * unmet; validatePassword then updates that same list as the user types. Registration runs on the
 * io scheduler and reports on the Android main thread, and its result splits into success, a 568
 * response that leaves the registration pending email confirmation, and several error messages.
 * detachView disposes the running streams and drops the view, so later callbacks reach a null
 * view.
 */
package com.selrotro.selrotro.features.setup.signup.impl

import app.common.CountryList
import app.common.DialogOptions
import app.data.DataManager
import signup.SignUpApi
import signup.SignUpFormPresenterContract
import signup.SignUpFormView
import model.PasswordRequirement
import com.google.gson.Gson
import com.selrotro.selrotro.data.model.dataclasses.Country
import com.selrotro.selrotro.data.model.dataclasses.ErrorMessage
import com.selrotro.selrotro.data.model.request.SignUpRequest
import com.selrotro.selrotro.data.model.response.RegistrationResponse
import com.selrotro.selrotro.extensions.getUpdateToken
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.regex.Pattern
import javax.inject.Inject
import retrofit2.HttpException
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SignUpFormPresenter @Inject constructor(
    private val interactor: SignUpApi,
    private val dataManager: DataManager
) : SignUpFormPresenterContract {

    private var view: SignUpFormView? = null
    private var signUpDisposable: Disposable? = null
    private var findCountryDisposable: Disposable? = null
    /**
     * Set by validateFields and never reset here; when true, detachView tells the view through
     * onFormDetached before letting it go.
     */
    private var isFormFilled: Boolean = false

    private var passwordRequirements: List<PasswordRequirement>

    init {
        // validatePassword writes entries 0 to 4 by index, so this list must hold at least five
        // requirements in the order that method expects.
        passwordRequirements = DialogOptions.INSTANCE.options
    }

    private val emailAddressPattern: Pattern = Pattern.compile(
            "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z][a-zA-Z\\-]{0,25}" +
                    ")+")

    override fun attachView(view: SignUpFormView) {
        this.view = view
        // The country list is read from local data on every attach, so a reattached view gets it
        // again.
        view.setCountries(dataManager.localDataManager.countries())
        clearRequirements()
    }

    override fun detachView() {
        if (isFormFilled)
            this.view?.onFormDetached()
        signUpDisposable?.dispose()
        findCountryDisposable?.dispose()
        this.view = null
    }

    override fun signUp(email: String, fullname: String, password: String, country: String) {

        // Checks run name, email, password length, country and stop at the first failure, so only
        // one message shows and no request is sent until all pass.
        if(!isValidFullName(fullname)) {
            view?.showInvalidFullName()
            return
        }

        if (!isValidEmail(email)) {
            view?.showInvalidEmail()
            return
        }

        if (!isPasswordLongEnough(password)) {
            view?.showPasswordTooShort()
            return
        }


        // The country check needs the view; with no view attached it is skipped rather than
        // failed.
        if (view != null && !view!!.isCountryValid(country)) {
            view?.showInvalidCountry()
            return
        }

        view?.showLoadingDialog(true)

        val post = SignUpRequest(email, fullname, password, country)

        // A missing access token maps to an empty string
        val signUpObserver = interactor.registerAccount(dataManager.remoteDataManager.selrotroApi(), post)
                .map { r: RegistrationResponse -> r.accessToken ?: "" }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        // Kept so detachView can dispose the request if the screen goes away before a response
        // arrives.
        signUpDisposable = signUpObserver
                .subscribe(Consumer { accessToken ->
                    view?.showLoadingDialog(false)
                    dataManager.localDataManager.accountDetails().token = accessToken.toString()
                    dataManager.localDataManager.accountDetails().country = country

                    // The name splits at the last whitespace character: "Mary Ann Smith" gives firstName "Mary
                    // Ann" and lastName "Smith".
                    dataManager.localDataManager.accountDetails().firstName =     fullname.substring(0, fullname.indexOfLast { it.isWhitespace() })
                    // isValidFullName already required at least one whitespace character, so
                    // indexOfLast is never -1 here and both substrings stay in range; "Mary "
                    // would leave lastName empty.
                    dataManager.localDataManager.accountDetails().lastName = fullname.substring(fullname.indexOfLast { it.isWhitespace() } + 1)
                    dataManager.localDataManager.accountDetails().email = email
                    // Persists only after every field is set, so the saved details hold the new
                    // token and name together.
                    dataManager.localDataManager.saveAccountDetails()
                }, Consumer { throwable ->

                    this.view?.showLoadingDialog(false)

                    if( throwable is HttpException) {

                        when (throwable.code()) {
                            HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                                view?.showError("Server connection failure")
                            }

                            HttpURLConnection.HTTP_NOT_FOUND -> {
                                view?.showError("Server connection failure")
                            }

                            // For status 568 the error body is read, the registration is marked
                            // pending and the email unconfirmed, the same fields as on success
                            // except the token are saved, and the token that getUpdateToken pulls
                            // from the body goes to onConfirmationRequired. With no error body
                            // nothing is stored and the view gets no message beyond the hidden
                            // dialog.
                            568 -> {

                                val es = throwable.response()
                                val response = es?.errorBody()
                                if (response != null) {
                                    dataManager.localDataManager.setRegistrationPending(true)
                                    // The body can be read only once, so the string is kept in
                                    // jsonRsp for the token lookup.
                                    val jsonRsp = response.string()
                                    val token = jsonRsp.getUpdateToken()

                                    dataManager.localDataManager.preferences().setEmailConfirmed(false)
                                    dataManager.localDataManager.accountDetails().country = country
                                    dataManager.localDataManager.accountDetails().email = email
                                    dataManager.localDataManager.accountDetails().firstName =     fullname.substring(0, fullname.indexOfLast { it.isWhitespace() })
                                    dataManager.localDataManager.accountDetails().lastName = fullname.substring(fullname.indexOfLast { it.isWhitespace() } + 1)
                                    dataManager.localDataManager.saveAccountDetails()
                                    view?.onConfirmationRequired(token)
                                }

                            }

                            else  ->{
                                // The body is parsed as ErrorMessage JSON; the exact text "User
                                // already exists" gets its own view call and any other message is
                                // shown as sent. Any exception while reading or parsing falls back
                                // to the generic server failure text.
                                try {
                                    val es = throwable.response()
                                    val jsonRsp = es?.errorBody()?.string()
                                    val errorMessage: ErrorMessage = Gson().fromJson(jsonRsp, ErrorMessage::class.java)
                                    if(errorMessage.message == "User already exists"){
                                        view?.showUserAlreadyExists()
                                    } else {
                                        view?.showError(errorMessage.message)
                                    }
                                }catch (ex: Exception) {
                                    view?.showError("Server connection failure")
                                }
                            }
                        }

                    } else if ( throwable is UnknownHostException ){

                        // isConnected tells a server that cannot be resolved from a device that is
                        // offline; with no view attached neither message shows.
                        if(view != null && view!!.isConnected()){
                            view?.showServerUnavailable()
                        } else {
                            view?.showNoConnection()
                        }

                    } else if ( throwable is SocketTimeoutException ) {

                        view?.showError("Server connection failure")

                    } else if ( throwable is IOException ){

                        view?.showError("Server connection failure")
                    } else {
                        // Every other failure type gets the same generic text as timeouts and I/O
                        // errors.
                        view?.showError("Server connection failure")
                    }

                })
    }

    override fun getPasswordRequirements(): List<PasswordRequirement> {
        return passwordRequirements
    }

    private fun clearRequirements() {
        for (requirement: PasswordRequirement in passwordRequirements) {
            requirement.isMet = false
        }
    }

    fun isPasswordLongEnough(password: String): Boolean {
        // signUp applies only this six-character minimum; the requirement flags set by
        // validatePassword are not checked there.
        return password.length >= 6
    }

    override fun validateFields(fullname:String, email: String, password: String):Boolean {
        // Marks the form as filled even when the result is false; "Al", "ab" and "pw" pass the
        // two-character minimum.
        isFormFilled = true
        return email.length >= 2 && password.length >= 2 && fullname.length >= 2
    }

    override fun isValidEmail(target: String): Boolean {
        // matches() requires the whole string to fit the pattern, so text around an address fails.
        return emailAddressPattern.matcher(target).matches()
    }

    // Requirements in order: 8 to 20 characters, a lowercase letter, an uppercase letter, a digit, another character
    override fun validatePassword(password: String) {
        val length = password.length
        this.passwordRequirements[0].isMet = 8 <= length && length < 21
        // \p{Ll} and \p{Lu} are Unicode classes, so accented letters such as "é" count as
        // lowercase.
        this.passwordRequirements[1].isMet =  Regex("\\p{Ll}").containsMatchIn(password)
        this.passwordRequirements[2].isMet = Regex("\\p{Lu}").containsMatchIn(password)
        this.passwordRequirements[3].isMet = Regex("[0-9]").containsMatchIn(password)
        // The last rule counts any character outside those letter classes and ASCII digits:
        // "Passw0rd" meets rules 0 to 3 but not this one, while "Passw0rd!" meets all five.
        this.passwordRequirements[4].isMet = Regex("[^\\p{Ll}\\p{Lu}0-9]").containsMatchIn(password)
        this.view?.showPasswordRequirements(this.passwordRequirements as MutableList<PasswordRequirement>)
    }

    override fun allRequirementsMet(): Boolean {
        // Reflects the last validatePassword or clearRequirements call, so it is false after
        // attachView until a password meets every requirement.
        return this.passwordRequirements.all { it.isMet }
    }

    // Two words separated by whitespace, without digits or punctuation
    override fun isValidFullName(fullname: String):Boolean {
        // The whole string must match, so at least one whitespace character is needed; whitespace
        // is not in the excluded set, so "Mary Ann Smith" passes while "Mary" and "R2 D2" fail.
        // The pattern is compiled on every call.
        val p2 = Pattern.compile("[^\\`|\\~|\\!|\\@|\\#|\\$|\\%|\\^|\\&|\\*|\\(|\\)|\\+|\\=|\\[|\\{|\\]|\\}|\\||\\\\|\\’|\\<|\\,|\\.|\\>|\\?|\\/|\\“\u201D|\\;|\\:|0-9]*\\s[^\\`|\\~|\\!|\\@|\\#|\\$|\\%|\\^|\\&|\\*|\\(|\\)|\\+|\\=|\\[|\\{|\\]|\\}|\\||\\\\|\\’|\\<|\\,|\\.|\\>|\\?|\\/|\\“\u201D|\\;|\\:|0-9]*");
        return p2.matcher(fullname).matches()
    }

    override fun selectCountryByCode(countryCode: String?) {
        // Falls back to CountryList when no countries are stored locally; the index given to
        // selectCountry is the position in whichever list was used, and every entry whose code
        // matches is selected.
        val countries: MutableList<Country> = if (dataManager.localDataManager.countries().isEmpty()) CountryList.getCountries() else dataManager.localDataManager.countries()
        countries.forEachIndexed { index: Int, country: Country ->
            if (country.code == countryCode)
                view?.selectCountry(country.name,index)
        }
    }
}
