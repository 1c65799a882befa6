package com.selrotro.selrotro.features.main.profile.impl

import app.account.AccountRepository
import app.account.LoginView
import app.account.NameValidationView
import app.data.DataManager
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.model.request.ChangeCustomerFullNameRequest
import com.selrotro.selrotro.data.model.request.ChangeCustomerPasswordRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import javax.inject.Inject

/**
 * The profile's presenter, as ProfileComponentFactory builds it over the account repository
 * (ProfileApiImpl): the account's e-mail, name and robots, the password change, the full name and
 * the account's deletion, whose results go to its view, the profile screen.
 */
class ProfileInteractor @Inject constructor(
    private val repository: AccountRepository,
    private val dataManager: DataManager
) : LoginView {

    var view: NameValidationView? = null

    private val disposables = CompositeDisposable()

    private val user get() = dataManager.localDataManager.userSession

    override fun setEmail(email: String?) {
        user.email = email
    }

    override fun isLoggedIn() = user.token != null

    override fun getEmail(): String = user.email.orEmpty()

    override fun getFullName() = listOfNotNull(user.firstName, user.lastName).joinToString(" ")

    override fun getMowers(): List<String> =
        dataManager.localDataManager.robotStates?.values?.mapNotNull { it?.robotConfig?.customName } ?: emptyList()

    override fun loadAccount() {
        view?.showEmail(getEmail())
        view?.showMowers(getMowers())
    }

    override fun changePassword(oldPassword: String, newPassword: String) {
        request({ repository.changePassword(dataManager.remoteDataManager.selrotroApi, it, ChangeCustomerPasswordRequest(oldPassword, newPassword)) }) {
            view?.showPasswordChanged()
        }
    }

    override fun updateProfile(firstName: String, lastName: String, email: String?) {
        request({ repository.changeFullName(dataManager.remoteDataManager.awsUserApiClient, it, ChangeCustomerFullNameRequest("$firstName $lastName")) }) {
            user.firstName = firstName
            user.lastName = lastName
            dataManager.localDataManager.saveAccountDetails()
            view?.showFullNameChanged()
        }
    }

    /** The account is deleted at the cloud, then the user and the data cleared on the phone. */
    override fun deleteAccount() {
        request({ repository.deleteAccount(dataManager.remoteDataManager.selrotroApi, it) }) {
            clearUser()
            view?.showAccountDeleted()
        }
    }

    override fun logout() {
        clearUser()
        view?.showLoggedOut()
    }

    override fun detachView() {
        disposables.clear()
    }

    override fun onBackPressed() {
        disposables.clear()
        view?.closeScreen()
    }

    // The account is read from the session when loadAccount asks for it.
    override fun onDataLoaded(data: Any?) {}

    private fun clearUser() {
        user.clearUser()
        dataManager.localDataManager.clearData()
    }

    /** Sends a request with the user's token, showing progress; a refusal or a lost connection is shown. */
    private fun request(call: (String) -> Observable<*>, onSuccess: () -> Unit) {
        val token = user.token ?: return
        view?.showProgress()
        disposables.add(call(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.hideProgress()
                onSuccess()
            }, { error ->
                view?.hideProgress()
                if (error is IOException) view?.showNetworkError() else view?.showError(R.string.profile_refused)
            }))
    }
}
