/*
 * Drives the membership verification screen. A view is attached and detached around its lifetime,
 * and checkVersion runs the interactor's verification with subscription on an IO thread and
 * results on the main thread. Success and failure both clear the registration-pending flag and
 * tell the view verification finished, but only success posts a MembershipUpdatedEvent.
 * clearCredentials blanks the stored session token and password.
 */
package app.membership

import app.data.DataManager
import app.events.EventBus
import app.events.MembershipUpdatedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MembershipPresenterImpl
@Inject
constructor(private val interactor: MembershipInteractor,
            private val dataManager: DataManager) : MembershipPresenter {

    // Nullable so that results arriving after detachView are silently dropped by the safe calls
    // below.
    private var view: MembershipView? = null

    override fun attachView(view: MembershipView) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }
    private var disposable: Disposable? = null


    override fun checkVersion(membershipVerificationToken: String) {
        // Disposing any previous subscription first leaves only the latest verification request
        // live when checkVersion is called repeatedly.
        disposable?.dispose()
        disposable = interactor.verifyMembership(dataManager.remoteDataManager.serverApi,
                                membershipVerificationToken).observeOn(AndroidSchedulers.mainThread()).subscribeOn(
                                Schedulers.io()).subscribe(
                                { _ ->
                                    dataManager.localDataManager.setRegistrationPending(false)
                                    view?.onVerificationFinished()
                                    EventBus.post(MembershipUpdatedEvent())
                                },
                                { _ ->
                                    dataManager.localDataManager.setRegistrationPending(false)
                                    view?.onVerificationFinished() })
    }

    override fun clearCredentials() {
        dataManager.localDataManager.getAppPreferences().setSessionToken("")
        dataManager.localDataManager.credentialStore.setPassword("")
    }


}
