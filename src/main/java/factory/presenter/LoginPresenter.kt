/*
 * Signs the user in in two steps: showDialog shows a loading dialog and asks the data source to
 * check the account by email, and doLogin sends the credentials only after that check emits. Both
 * requests subscribe on the IO scheduler and deliver on the Android main thread, so the
 * LoadingView is only touched on the UI thread. setView has to come first, because every view call
 * goes through a nullable reference. onBackPressed disposes both requests and drops the view.
 */
package factory.presenter

import app.data.DataManager
import com.selrotro.selrotro.data.model.request.LoginRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import login.LoadingView
import login.LoginDataSource
import pinauth.PinCodeAuthPresenter
import retrofit2.HttpException
import io.reactivex.disposables.Disposable

/**
 * Presenter that checks the account and then logs the user in.
 */
class LoginPresenter @Inject constructor(
    private val dataManager: DataManager,
    private val interactor: LoginDataSource
) : PinCodeAuthPresenter {

    private var view: LoadingView? = null
    /**
     * Kept so that onBackPressed can cancel a request still in flight; each new call replaces the
     * earlier reference.
     */
    private var loginDisposable: Disposable? = null
    private var userDisposable: Disposable? = null

    override fun setView(v: LoadingView) {
        view = v
    }

    override fun onBackPressed() {
        loginDisposable?.dispose()
        userDisposable?.dispose()
        if (view != null) view = null
    }

    override fun showDialog(email: String, password: String) {
        view?.showLoadingDialog(true, false)

        userDisposable = interactor.checkAccount(dataManager.remoteDataManager.awsUserApiClient, email)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({
                // Runs once for each item the account check emits. A failed check shows the empty
                // state and never reaches login.
                doLogin(email, password)
            }, { error ->
                view?.showLoadingDialog(false, false)
                error.printStackTrace()
                view?.showEmptyState()
            })
    }

    private fun doLogin(email: String, password: String) {
        val loginRequest = LoginRequest(email, password)
        loginDisposable = interactor.login(dataManager.remoteDataManager.selrotroApi, loginRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ response ->

                val accessToken = response.body()?.accessToken

                if (accessToken != null) {
                    view?.onLoginSuccess()
                } else if (response.raw().code() == 563 || response.raw().code() == 401) {
                    // RxJava's lambda observer catches an exception thrown in onNext and passes it
                    // to the error handler below. So a 401 or 563 response without a token ends up
                    // in the showLoading branch.
                    throw HttpException(response)
                } else {
                    throw Exception("failed to authenticate user")
                }
            }, { error ->
                view?.showLoadingDialog(false, false)
                error.printStackTrace()
                if (error is HttpException) {
                    when (error.code()) {
                        // Example: an HttpException with code 401 calls showLoading. A 500, or any
                        // non-HTTP error such as the generic exception thrown above, calls
                        // showEmptyState.
                        412, 401, 563 -> {
                            view?.showLoading()
                        }
                        else -> view?.showEmptyState()
                    }
                } else view?.showEmptyState()
            })

    }

    override fun validateCredentials(
        email: String, password: String
    ): Boolean {
        // Only checks for emptiness, so a whitespace-only email or password still passes.
        return email.isNotEmpty() && password.isNotEmpty()
    }

    override fun isEmailValid(email: String): Boolean {
        // Compares exactly, case included, against the email of the user stored locally.
        val dbUsername = dataManager.localDataManager.getUser().email
        return (dbUsername == email)
    }
}
