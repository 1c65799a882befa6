/*
 * Sends a password reset request for an email and turns the outcome into view callbacks. The view
 * is held between attachView and detachView, and every callback goes through a nullable reference,
 * so a result that arrives after detach does nothing. The request's subscription is kept in a
 * field so that detachView can dispose of it. The loading dialog is shown at the start of each
 * request and hidden on the invalid-email, success and error paths before any message is shown.
 */
package app.forgotpassword

import forgotpasswordcontract.ForgotPasswordContract
import forgotpasswordcontract.ForgotPasswordSource
import forgotpasswordcontract.ForgotPasswordView
import app.data.DataManager
import com.selrotro.selrotro.data.model.request.ForgotPasswordRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.net.SocketTimeoutException
import javax.inject.Inject

class ForgotPasswordPresenter @Inject constructor(
    private val interactor: ForgotPasswordSource,
    private val dataManager: DataManager
) : ForgotPasswordContract {

    private var view: ForgotPasswordView? = null
    /**
     * Only the most recent request's subscription is kept, so detachView disposes of just that
     * one.
     */
    private var disposable: Disposable? = null

    override fun attachView(view: Any) {
        // The cast throws a ClassCastException if the object passed in is not a
        // ForgotPasswordView.
        setView(view as ForgotPasswordView)
    }

    fun setView(view: ForgotPasswordView) {
        this.view = view
    }

    override fun detachView() {
        disposable?.dispose()
        view = null
    }

    override fun isValidEmail(email: String): Boolean {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    override fun requestPasswordReset(email: String) {
        view?.showLoadingDialog(true)
        
        // An invalid email never reaches the network; the dialog shown just above is hidden again
        // before the error is shown.
        if (!isValidEmail(email)) {
            view?.showLoadingDialog(false)
            view?.showInvalidEmailError()
            return
        }

        // Callbacks are delivered on the Android main thread, while the call itself is subscribed
        // on the io scheduler.
        val observable = interactor.sendForgotPassword(
                dataManager.remoteDataManager.selrotroService,
                ForgotPasswordRequest(email)
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())

        disposable = observable.subscribe(
            { response ->
                view?.showLoadingDialog(false)
                view?.showResetEmailSent()
            },
            { error ->
                handleError(error)
            }
        )
    }

    private fun handleError(error: Throwable) {
        view?.showLoadingDialog(false)
        
        // SocketTimeoutException is also an IOException, so both give the network error. Any other
        // throwable only hides the dialog and shows no message.
        when (error) {
            is HttpException -> {
                error.response()?.errorBody()
                
                // A 400 status is shown as an unknown email, and any other HTTP status as a server
                // error.
                when (error.code()) {
                    400 -> view?.showEmailNotFound()
                    else -> view?.showServerError()
                }
            }
            is SocketTimeoutException -> view?.showNetworkError()
            is IOException -> view?.showNetworkError()
        }
    }
}
