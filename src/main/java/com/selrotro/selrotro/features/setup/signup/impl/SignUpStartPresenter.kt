/*
 * Opens the setup step by clearing the stored access token, saving the details and showing the
 * saved email in the view. detachView disposes the two subscriptions when they are set and drops
 * the view.
 */
package com.selrotro.selrotro.features.setup.signup.impl

import app.data.DataManager
import app.setup.presenter.SetupPresenter
import app.setup.presenter.SetupView
import signup.SignUpInteractor
import javax.inject.Inject
import io.reactivex.disposables.Disposable

class SignUpStartPresenter @Inject constructor(
    private val interactor: SignUpInteractor,
    private val dataManager: DataManager
) : SetupPresenter {

    private var view: SetupView? = null
    private var sessionDisposable: Disposable? = null
    private var tokenDisposable: Disposable? = null

    override fun attachView(view: SetupView) {

        this.view = view

        // The token is cleared and saved before the email is read, so a token from an earlier
        // session is not kept for the next step.
        dataManager.localDataManager.accountDetails().token = null
        dataManager.localDataManager.saveAccountDetails()
        view.appendEmail(dataManager.localDataManager.accountDetails().email.toString())

    }

    override fun detachView() {
        if (sessionDisposable != null) {
            sessionDisposable!!.dispose();
        }

        if (tokenDisposable != null) {
            tokenDisposable!!.dispose();
        }

        view = null;
    }
}
