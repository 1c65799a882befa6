/*
 * Loads the privacy policy in the user's stored language and sends back the user's decision. It
 * reports results to the attached TermsView on the main thread. A successful update stores the
 * returned access token in the session. Whether the update succeeds or fails, the view is sent on
 * through onTermsAccepted.
 */
package com.selrotro.selrotro.features.setup.terms.impl

import com.selrotro.selrotro.data.model.request.UpdatePrivatePolicyAndNewsLetterRequest
import com.selrotro.selrotro.data.model.request.UpdatePrivatePolicyRequest
import com.selrotro.selrotro.data.model.response.UpdatePrivatePolicyResponse
import contract.TermsInteractor
import contract.TermsPresenter
import contract.TermsView
import app.data.DataManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.common.DebugLogger

class TermsPresenterImpl @Inject constructor(
    private val interactor: TermsInteractor,
    private val dataManager: DataManager
) : TermsPresenter {

    /**
     * The view is null until attachView runs. Every callback uses a safe call, so results that
     * arrive with no view are dropped.
     */
    private var view: TermsView? = null

    /**
     * Each call replaces the stored Disposable with the new one.
     */
    private var updateSubscription: Disposable? = null
    private var privatePolicySubscription: Disposable? = null

    override fun attachView(v: TermsView) {
        view = v
    }


    override fun loadPrivatePolicy() {

        // The stored language preference is passed as the request's language parameter.
        val language = dataManager.localDataManager.preferences.language

        // The request runs on the io scheduler and results come back on the main thread. If it
        // fails, the error is logged and the view told.
        privatePolicySubscription =
            interactor.getPrivatePolicy(dataManager.remoteDataManager.selrotroService, language)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    view?.onPrivatePolicyLoaded(it.privatePolicy)
                }, {
                    DebugLogger.error("onError", it.toString())
                    view?.showNetworkError()
                })
    }


    override fun updatePrivacy(accepted: Boolean, optIn: Boolean, token: String?) {

        // The newsletter choice is saved locally before the request is sent. For example, agreeing
        // with the toggle on stores true and then sends optIn = true; if that request fails, the
        // error handler stores false.
        dataManager.localDataManager.preferences.setNewsletter(optIn)
        val observable: Observable<UpdatePrivatePolicyResponse>

        // A declined policy sends only the token. An accepted one sends the combined request,
        // with the newsletter choice.
        if (!accepted)
            observable = interactor.updatePrivacy(
                dataManager.remoteDataManager.selrotroService,
                UpdatePrivatePolicyRequest(token!!)
            )
        else {
            observable = interactor.updatePrivacyAndNewsletter(
                dataManager.remoteDataManager.selrotroService,
                UpdatePrivatePolicyAndNewsLetterRequest(token!!, optIn)
            )
        }

        updateSubscription = observable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ log ->
                dataManager.localDataManager.session.token = log.accessToken
                // save runs after the new access token is assigned to the session.
                dataManager.localDataManager.save()

                view?.onTermsAccepted()
            }, {

                // On failure, the newsletter preference is reset to false. The view is still told
                // to continue, so the setup flow moves on either way.
                dataManager.localDataManager.preferences.setNewsletter(false)

                view?.onTermsAccepted()
            })
    }

}
