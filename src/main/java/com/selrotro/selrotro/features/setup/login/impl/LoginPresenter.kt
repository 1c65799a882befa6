/*
 * Drives the login screen. It checks the email and password locally, then runs a server chain in
 * order: clear the cache, authenticate, and on HTTP 200 load the customer details, products and
 * approved privacy policy together. The results are stored in the local data manager, and one view
 * destination is chosen. The view reference, the stored disposables, the powerUser flag and the
 * robot field are shared by these callbacks. attachView must run before attemptLogin for any view
 * call to take effect, and detachView cancels the stored requests.
 */
package com.selrotro.selrotro.features.setup.login.impl

import android.util.Patterns
import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.model.request.LoginRequest
import com.selrotro.selrotro.data.model.request.ResendConfirmRequest
import com.selrotro.selrotro.data.model.response.ApprovedPrivatePolicyResponse
import com.selrotro.selrotro.data.model.response.AuthenticateResponse
import com.selrotro.selrotro.data.model.response.CustomerDetailsResponse
import com.selrotro.selrotro.data.model.response.ProductsResponse
import com.selrotro.selrotro.data.model.robotmodel.Product
import com.selrotro.selrotro.data.model.robotmodel.RobotState
import com.selrotro.selrotro.extensions.getUpdateToken
import app.data.DataManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import app.common.DebugLogger
import login.LoginApi
import login.LoginPresenterContract
import login.LoginView
import io.reactivex.Observable
import retrofit2.HttpException
import retrofit2.Response
import io.reactivex.disposables.Disposable

/**
 * The view is held only between attachView and detachView. Every view call goes through view?., so
 * a callback that arrives after detach does nothing on the screen.
 */
class LoginPresenter @Inject constructor(private val interactor: LoginApi, private val dataManager: DataManager) : LoginPresenterContract {

    private var view: LoginView? = null

    /**
     * Set inside the zip combiner by looking up robotsBySerial with the stored current serial. It
     * stays null when there is no map or no entry for that serial.
     */
    private var robot: RobotState? = null // robot stored under the currently selected serial number

    /**
     * Becomes true only in validateCredentials and is never reset here. Once it is true, each
     * detachView also asks the view to reset its credentials check.
     */
    private var credentialsChecked: Boolean = false;

    override fun detachView() {

        // Runs before the view is cleared, because resetCredentialsCheck needs the view that is
        // still attached.
        if (credentialsChecked)
            view?.resetCredentialsCheck()

        // Disposes the subscription held in each field, so a pending response no longer reaches
        // its callback. Only subscriptions assigned to these five fields are affected.
        loginDisposable?.dispose()
        authDisposable?.dispose()
        resendDisposable?.dispose()
        notificationDisposable?.dispose()
        clearCacheDisposable?.dispose()
        view = null
    }

    override fun onCreateView() {
        view?.showLoginForm()
    }

        /**
         * Each slot holds the latest subscription of one request kind so that detachView can
         * dispose it. notificationDisposable and authDisposable are never assigned in this class,
         * so they stay null.
         */
        private var loginDisposable: Disposable? = null
        private var authDisposable: Disposable? = null
        private var resendDisposable: Disposable? = null
        private var notificationDisposable: Disposable? = null
        private var clearCacheDisposable: Disposable? = null


    /**
     * Reacts to an error code returned by the server.
     */
    private fun handleErrorCode(errorCode: Int) {
        // Maps a numeric server code to a view reaction. 20 or 21 clears the stored user and logs
        // out; 0 or 1 shows the login error; 19 is ignored; any other code shows the generic
        // error. For example, code 21 in the customer details triggers clearUser and then
        // onLogout. This is called from the zip combiner, which runs before the
        // observeOn(mainThread) step.
        when (errorCode) {
            20, 21 -> {
                dataManager.localDataManager.account.clearUser()
                view?.onLogout()
                return
            }
            0, 1 ->{
                view?.showLoginError()
                return
            }
            19 -> return
            else -> view?.showGenericError()
        }
    }

    /**
     * Validates the input, clears the server cache for the user and then authenticates,
     * loading the customer details, the products and the approved privacy policy.
     */
    override fun attemptLogin(email: String, pass: String) {

        // The email is checked before the password, so when both are bad only the invalid email is
        // reported and no request is sent.
        if (!isEmailValid(email)) {
            view?.showInvalidEmail()
            return
        }

        // For example, a 5-character password such as "abc12" fails the 6-character minimum and
        // stops the attempt here.
        if (!isPasswordValid(pass)) {
            view?.showInvalidPassword()
            return
        }

        view?.showLoadingDialog(true)

        // Clearing the cache comes first. Authentication is started only from this success
        // callback, so if clearCache fails, the handler at the end runs and no login request is
        // made.
        clearCacheDisposable = interactor.clearCache(dataManager.remoteDataManager.awsUserApiClient, email)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ apiResponseBase ->
                DebugLogger.logDebug("clearCacheBeforeAuthentication", "success")

                val loginRequest = LoginRequest(email, pass)


                // Authenticate emits a retrofit Response, so non-2xx status codes arrive in this
                // success callback and are switched on below. Thrown HttpExceptions go to the
                // error handler instead.
                loginDisposable = interactor.authenticate(dataManager.remoteDataManager.selrotroService, loginRequest)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ authResponse ->

                        when (authResponse.code()) {
                            // The token must be stored before the three loads are built, because
                            // each of them reads account.token at creation time.
                            200 -> {
                                // authenticate returned a token. We need to extract the token before we continue

                                dataManager.localDataManager.account.token = (authResponse.body()!! as AuthenticateResponse).accessToken!!

                                // load the customer details, the products and the approved privacy policy together with zip
                                             val o1 = interactor.getCustomerDetails(dataManager.remoteDataManager.awsUserApiClient, dataManager.localDataManager.account.token!!)

                                // Captured by the combiner lambda below, which fills it from the
                                // products response body.
                                var products: List<Product>? = null
                                val o2 = interactor.getProducts(dataManager.remoteDataManager.awsUserApiClient, dataManager.localDataManager.account.token!!)

                                val o3 = interactor.getApprovedPrivatePolicy(dataManager.remoteDataManager.selrotroService, dataManager.localDataManager.account.token!!)

                                    // zip waits for one emission from each of o1, o2 and o3 and
                                    // passes them to the combiner together. The combiner's Boolean
                                    // result becomes the success flag used by the subscriber. If
                                    // any of the three sources errors, the combiner is skipped and
                                    // the error lambda runs instead.
                                    Observable.zip(o1, o2, o3,
                                        combine@{ t1: CustomerDetailsResponse, t2: Response<ProductsResponse>, t3: ApprovedPrivatePolicyResponse ->
                                            if (t1.errorCode != null) {
                                                handleErrorCode(t1.errorCode!!.toInt())
                                                return@combine false
                                            }
                                            if (t2.body()?.errorCode != null) {
                                                handleErrorCode(t2.body()!!.errorCode!!.toInt())
                                                return@combine false
                                            }

                                            // The products response may carry a refreshed
                                            // Authorization header. For example, if the header is
                                            // "abc" and the stored token is "xyz", the stored
                                            // token becomes "abc". A missing or empty header keeps
                                            // the current token.
                                            val headers = t2.headers()
                                            products = t2.body()?.products;
                                            val updatedToken = headers.get("Authorization")

                                            if (updatedToken != null && !updatedToken.isEmpty()) {
                                                if (dataManager.localDataManager.account.token != updatedToken)
                                                    dataManager.localDataManager.account.token = updatedToken
                                            }

                                            // The account details are copied, the email is added,
                                            // the account is persisted, and the raw product list
                                            // is kept as pendingItems. pendingItems may be null,
                                            // and the subscriber later reads it when picking a
                                            // robot.
                                            dataManager.localDataManager.account.copy(t1.accountDetails!!)
                                            dataManager.localDataManager.account.email = email
                                            dataManager.localDataManager.persistAccount()
                                            dataManager.localDataManager.pendingItems = products
                                            val robots = dataManager.localDataManager.robotsBySerial

                                            // get last selected robot
                                            robot = robots?.get(dataManager.localDataManager.encryptedStore.currentSerialRobot)

                                            // This branch runs only when the product list has at
                                            // least one entry. Otherwise the robot map is left
                                            // untouched and the combine returns false at the end.
                                            if (products != null && !products.isNullOrEmpty()) {

                                                // Logs the product count and the serial numbers
                                                // collected from the products.
                                                DebugLogger.debug("products size: " + products!!.size + " and the serial numbers: " + products!!.map { products -> products.serialNumber })
                                                DebugLogger.debug("MultiRobot: clearing the robots list - loginRequest")
                                                // clear out the robots list in the localDataManager
                                                dataManager.localDataManager.robotsBySerial = HashMap()

                                                // iterate through the robots and get their serial numbers
                                                // and populate the robotsBySerial object in the localDataManager
                                                var serialNumber: String?
                                                var robot: RobotState

                                                // Each product with a non-blank serial gets a fresh
                                                // RobotState keyed by that serial, with the product
                                                // as its robotConfig. Products with a null or blank
                                                // serial are skipped. If two products share a
                                                // serial, the later one replaces the earlier entry.
                                                for (prod: Product in products!!) {
                                                    // A product of type 4 or 5 sets the class-level
                                                    // powerUser flag. The subscriber then reads this
                                                    // flag, not account.isPowerUser, to decide on the
                                                    // power-user prompt.
                                                    if (prod.type == (5).toByte() || prod.type == (4).toByte()) {
                                                        powerUser = true
                                                    }
                                                    serialNumber = prod.serialNumber
                                                    if (serialNumber == null || serialNumber.isBlank()) {
                                                    } else {
                                                        // This is the local robot declared above, which
                                                        // shadows the presenter field. That is why the
                                                        // presenter field is reached further down through
                                                        // this@LoginPresenter.
                                                        robot = RobotState()
                                                        DebugLogger.debug("MultiRobot: adding robot with item = " + prod + " and serial number = " + serialNumber)
                                                        robot.connectionCredentials.serialNumber = serialNumber

                                                        dataManager.localDataManager.robotsBySerial?.put(serialNumber, robot)
                                                                                                    dataManager.localDataManager.robotsBySerial?.get(serialNumber)?.robotConfig = prod
                                                    }
                                                }


                                                // With exactly one product, that product becomes the
                                                // config of localDataManager.robot and of the
                                                // presenter's robot. Its serial is stored as the
                                                // current serial.
                                                if (products!!.size == 1) {
                                                    val item = products!!.first()
                                                    dataManager.localDataManager.robot!!.robotConfig = item


                                                    // The lookup uses currentSerialRobot as it was
                                                    // before the next line overwrites it.
                                                    this@LoginPresenter.robot = dataManager.localDataManager.robotsBySerial?.get(dataManager.localDataManager.encryptedStore.currentSerialRobot)
                                                    dataManager.localDataManager.encryptedStore.currentSerialRobot = (item.serialNumber)

                                                    this@LoginPresenter.robot?.robotConfig = (item)


                                                    dataManager.localDataManager.robot!!.robotConfig = (item)
                                                } else
                                                {
                                                    // With two or more products, the account is marked
                                                    // as a multi-robot user. Choosing a robot is left to
                                                    // the robot selection screen opened from the
                                                    // subscriber.
                                                    dataManager.localDataManager.account.isMultiRobotUser = true
                                                }


                                                // Persists the rebuilt robot map, including the
                                                // config set for a single product.
                                                dataManager.localDataManager.saveRobots()

                                            }
                                            // An empty or missing product list makes the combine
                                            // report false. A user who is not admin or power user
                                            // then sees the login failed screen.
                                            if (products == null || products.isNullOrEmpty()) return@combine false

                                            return@combine true

                                        })
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribeOn(Schedulers.io())
                                        .subscribe({ success ->

                                            view?.showLoadingDialog(false)

                                            // Registers the Firebase token once for each stored
                                            // robot, using that robot's config serial. The second
                                            // argument is 2 for an account power user and 1
                                            // otherwise. Each result, success or failure, is only
                                            // logged.
                                            if (dataManager.localDataManager.robotsBySerial != null)
                                            {
                                                var tempRobot: RobotState?

                                                for (entry: MutableMap.MutableEntry<String, RobotState> in dataManager.localDataManager.robotsBySerial!!) {
                                                    tempRobot = entry.value
                                                    interactor.insertNotificationToken(dataManager.remoteDataManager.selrotroService, tempRobot?.robotConfig?.serialNumber!!,
                                                        dataManager.localDataManager.firebaseToken!!,
                                                        if (dataManager.localDataManager.account.isPowerUser == true) 2 else 1,
                                                        3,
                                                        RobotConstants.ProductType.getId(),
                                                        RobotConstants.getPrefix(dataManager.localDataManager.account.country.orEmpty())
                                                    )
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribeOn(Schedulers.io())
                                                        .subscribe({
                                                            DebugLogger.logDebug("notificationInsertToken", it.toString())
                                                        }) {
                                                            DebugLogger.logDebug("notificationInsertToken", it.toString())
                                                        }
                                                }
                                            }



                                            // check whether user is admin or power user
                                            if (dataManager.localDataManager.account.isAdmin == true) {
                                                // Admin is checked first, then the account
                                                // power-user flag, and only then the combine result.
                                                // An admin therefore reaches the admin home even
                                                // when success is false.
                                                view?.showAdminHome()
                                            } else if (dataManager.localDataManager.account.isPowerUser == true) {
                                                // A power user gets an extra serial-number request.
                                                // The result is stored as mbsn before the view is
                                                // told it was saved, and a failure is only logged.
                                                interactor.getSerialNumber(dataManager.remoteDataManager.selrotroService, dataManager.localDataManager.account.token!!)
                                                    .subscribeOn(Schedulers.io())
                                                    .observeOn(AndroidSchedulers.mainThread())
                                                    .subscribe({ mbsn ->
                                                        dataManager.localDataManager!!.mbsn = mbsn
                                                        DebugLogger.debug("~~~~~~~~~~~~~~~~~~~~~~~~~MBSN_STRING~~~~~~~~~~~~~~~~~~~~~~~~~[" + mbsn + "]~~~~~~~~~~~~~~~~~~")
                                                        view?.onSerialNumberSaved()
                                                    }) { throwable -> DebugLogger.debug("~~~~~~~~~~~~~~~~~~~~~~~~~MBSN_STRING~~~~~~~~~~~~~~~~~~~~~~~~~[FAILED]~~~~~~~~~~~~~~~~~~") }
                                            } else if (success) {
                                                // powerUser here is the product-type flag. When no
                                                // product had type 4 or 5, the power-user prompt is
                                                // shown, whatever the robot count.
                                                if (!powerUser) {
                                                    view?.showPowerUserPrompt(dataManager.localDataManager.account.isPowerUser == true)
                                                } else if (dataManager.localDataManager.robotsBySerial != null && !dataManager.localDataManager.robotsBySerial!!.isEmpty()) {
                                                  // With more than one pending product the user picks
                                                  // a robot. With exactly one, that product is made
                                                  // current and its details open directly. For
                                                  // example, 3 products lead to showRobotSelection.
                                                  if (dataManager.localDataManager.pendingItems!!.size > 1)
                                                      view?.showRobotSelection()
                                                  else {
                                                    val item: Product = dataManager.localDataManager.pendingItems!!.get(0);
                                                    dataManager.localDataManager.robot!!.robotConfig = item
                                                    dataManager.localDataManager.encryptedStore.currentSerialRobot = item.serialNumber!!
                                                      view?.openRobotDetails();
                                                  }
                                              }
                                            } else {
                                                // Reached only when the user is neither admin nor
                                                // power user and the combine returned false.
                                                view?.showLoginFailed()
                                            }



                                        }) { throwable ->
                                        }
                            }
                            // For status 568 the error body text is turned into the displayed
                            // message by getUpdateToken, and the stored terms state is reset to
                            // false. Nothing is shown when the body is null.
                            568 -> {
                                val errorBody = authResponse.errorBody()
                                if (errorBody != null) {
                                    var errorCode = errorBody.string()
                                    val errorMsg: String = errorCode.getUpdateToken()
                                    dataManager.localDataManager.appSharedPreferences!!.setTermsState(false)
                                    view?.showErrorMessage(errorMsg)
                                }
                                return@subscribe
                            }
                            // Status 557 sends the user to the power-user prompt instead of an
                            // error.
                            557 -> {
                                view?.showLoadingDialog(false)
                                view?.showPowerUserPrompt(dataManager.localDataManager.account.isPowerUser == true)
                                return@subscribe
                            }
                            // Status 564 means the account email is not verified yet. The view can
                            // then offer resendConfirmationEmail.
                            564 -> {
                                view?.showLoadingDialog(false)
                                view?.showEmailNotVerified()
                            }
                            else -> {
                                view?.showLoadingDialog(false)
                                view?.showGenericError()
                            }

                        }
                    }) { throwable
                        ->
                        view?.showLoadingDialog(false)
                        // HTTP 401 or 412 shows the generic error, and 555 or 568 shows the server
                        // message from the error body. Any other failure shows the network error
                        // while the view is active, and the unknown error otherwise.
                        throwable.printStackTrace()
                        when {
                            throwable is HttpException && ((throwable as HttpException).code() == 401 || (throwable as HttpException).code() == 412) -> view?.showGenericError()
                            // Same handling as status 568 in the success path. The message comes
                            // from the error body, and the terms state is cleared.
                            throwable is HttpException && ((throwable as HttpException).code() == 555 || (throwable as HttpException).code() == 568) -> {

                                val errorBody = (throwable as HttpException).response()?.errorBody()
                                if (errorBody != null) {
                                    val errorCode = errorBody.string()
                                    val errorMsg: String = errorCode.getUpdateToken()
                                    dataManager.localDataManager.appSharedPreferences!!.setTermsState(false)
                                    view?.showErrorMessage(errorMsg)
                                }
                                return@subscribe
                            }
                            view?.isViewActive() == true -> view?.showNetworkError()
                            else -> view?.showUnknownError()
                        }

                    }
            }){
                // A clearCache failure ends the attempt before authentication. Here an active view
                // gets the unknown error, and an inactive one gets the network error.
                throwable ->
                DebugLogger.logDebug("clearCacheBeforeAuthentication", "failed")
                view?.showLoadingDialog(false)
                throwable.printStackTrace()
                if (view?.isViewActive() == true)
                    view?.showUnknownError()
                else
                    view?.showNetworkError()
            }
        }


    // set when one of the user's products is of type 4 or 5
    private var powerUser = false

    /**
     * The cast to LoginView throws a ClassCastException for any other object type.
     */
    override fun attachView(view: Any) {
        setView(view as LoginView)
    }

    /**
     * Only requires at least 2 characters in each field. For example, "ab" and "cd" return true.
     * attemptLogin does not use this check; it applies the stricter isEmailValid and
     * isPasswordValid.
     */
    override fun validateCredentials(email: String, password: String): Boolean {
        credentialsChecked = true
        return email.length >= 2 && password.length >= 2
    }

    fun setView(v: LoginView) {
        this.view = v
    }

    /**
     * Requires at least 6 characters. Content is not checked.
     */
    fun isPasswordValid(password: String): Boolean {
        return password.length >= 6
    }

    /**
     * Uses Android's EMAIL_ADDRESS pattern with matches(), so the whole string must match, not
     * just part of it.
     */
    fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Shows the loading dialog, then sends the confirmation request. Only errorCode 0 counts as
     * success. Any other code just hides the dialog without a message.
     */
    override fun resendConfirmationEmail(email: String) {
        view?.showLoadingDialog(true)

        val resendRequest = ResendConfirmRequest(email)

        resendDisposable = interactor.resendConfirmEmail(dataManager.remoteDataManager.selrotroService, resendRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ resendResponse ->
                view?.showLoadingDialog(false)
                if (resendResponse.errorCode == 0) {
                    view?.showResendSuccess()
                }
            }) { throwable ->
                view?.showLoadingDialog(false)
                throwable.printStackTrace()
                // Mirrors the login error handling, except that only status 555 reads the error
                // body, shows its message and resets the terms state.
                when {
                    throwable is HttpException && ((throwable as HttpException).code() == 401 || (throwable as HttpException).code() == 412) -> view?.showGenericError()
                    throwable is HttpException && (throwable as HttpException).code() == 555 -> {
                        val errorBody = (throwable as HttpException).response()?.errorBody()
                        if (errorBody != null) {
                            val errorCode = errorBody.string()
                            val errorMsg: String = errorCode.getUpdateToken()
                            dataManager.localDataManager.appSharedPreferences!!.setTermsState(false)
                            view?.showErrorMessage(errorMsg)
                        }
                    }
                    view?.isViewActive() == true -> view?.showNetworkError()
                    else -> view?.showUnknownError()
                }

            }
    }




}
