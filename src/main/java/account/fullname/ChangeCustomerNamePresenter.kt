/*
 * Validates a typed full name and sends it to the server through the interactor. On success it
 * splits the name into first and last name and saves them in the local account details. attachView
 * must run before changeFullName or detachView, because it creates the CompositeDisposable that
 * every request subscription joins and that detachView disposes. The view is nullable, so
 * callbacks that arrive after detachView reach no view. updateLocalName applies the same split
 * with no network call and no save.
 */
package account.fullname

import account.contract.ChangeNamePresenter
import account.contract.ChangeNameView
import account.contract.CustomerNameInteractor
import app.data.DataManager
import com.selrotro.selrotro.data.model.request.ChangeCustomerFullNameRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.regex.Pattern
import javax.inject.Inject
import retrofit2.HttpException
import io.reactivex.disposables.CompositeDisposable

class ChangeCustomerNamePresenter
@Inject
constructor(private val interactor: CustomerNameInteractor, private val dataManager: DataManager) : ChangeNamePresenter {
    private var view: ChangeNameView? = null

    lateinit var disposables: CompositeDisposable

    override fun detachView() {
        disposables.dispose()
        this.view = null
    }

    override fun changeFullName(fullName: String) {
        if (!isValidFullName(fullName)) {
            view?.showInvalidFullName()
            return
        }

        view?.showLoadingDialog(true)

        if (fullName.isNotEmpty()) {
            // The stored token must be non-null here, or !! throws before the request is built.
            // The work runs on the io scheduler and results arrive on the Android main thread.
            val disposable = interactor
                .changeCustomerFullName(dataManager.remoteDataManager.userApiClient,
                    dataManager.localDataManager.accountDetails.token!!,
                    ChangeCustomerFullNameRequest(fullName))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ apiResponseBase ->
                    if (apiResponseBase.errorCode != null) {
                        // Error code 29 shows the rejection and stops here. A response with no
                        // error code, or with any other code, goes on to the split and save below.
                        if (apiResponseBase.errorCode != null && apiResponseBase.errorCode == 29) {
                            view?.showLoadingDialog(false)
                            view?.showFullNameRejected()
                            return@subscribe
                        }
                    }

                    // Splits at the last whitespace: "Anna Maria Lee" gives first name "Anna Maria" and
                    // last name "Lee".
                    dataManager
                        .localDataManager.accountDetails
                        .firstName = fullName.substring(0, fullName.indexOfLast { it.isWhitespace() })

                    dataManager
                        .localDataManager.accountDetails
                        .lastName = fullName.substring(fullName.indexOfLast { it.isWhitespace() } + 1)

                    // Persists the updated account details. Without this call the new name lives
                    // only in memory, as it does with updateLocalName.
                    dataManager.localDataManager.saveAccountDetails()

                    view?.showLoadingDialog(false)
                    view?.onFullNameChanged()
                }) { e ->
                    view?.onFullNameChangeFailed()
                    view?.showLoadingDialog(false)

                    if (e is HttpException) {
                        val apiResponse = e.response()
                        apiResponse?.errorBody()
                    } else if (e is SocketTimeoutException) {

                    } else if (e is IOException) {

                    }
                }
            // detachView disposes this subscription, so a request still in flight delivers nothing
            // afterwards.
            disposables.add(disposable)
        }
    }

    // Same last-whitespace split as the success path, but in memory only: nothing is saved.
    override fun updateLocalName(tempName: String) {
        // No validation runs here, so tempName must contain whitespace. Without it, indexOfLast
        // returns -1 and substring(0, -1) throws.
        dataManager
            .localDataManager.accountDetails
            .firstName = tempName.substring(0, tempName.indexOfLast { it.isWhitespace() })
        dataManager
            .localDataManager.accountDetails
            .lastName = tempName.substring(tempName.indexOfLast { it.isWhitespace() } + 1)
    }

    fun isValidFullName(fullName: String): Boolean {
        // Accepts two or three words of at least two ASCII letters each, separated by single
        // whitespace. "Anna Maria Lee" passes, while "J Smith" and "Anne-Marie Lee" fail. A name
        // that passes always holds a whitespace, so the split after a successful request always
        // finds a separator.
        val pattern = Pattern.compile(
            "^([a-zA-Z]{2,}\\s[a-zA-Z]{2,})(\\s[a-zA-Z]{2,})?$"
        )
        return pattern.matcher(fullName).matches()
    }

    fun attachView(v: ChangeNameView) {
        this.view = v
        this.disposables = CompositeDisposable()
    }

    override fun attach(v: Any) {
        attachView(v as ChangeNameView)
    }
}
