/*
 * Decides which screen follows the splash screen by syncing account, robot and country data and
 * then routing on login state, power-user status and the saved robots. attachView, usually reached
 * through onDataLoaded, stores the view, creates the shared CompositeDisposable, starts two delay
 * timers and subscribes to screen-state and robot-error events. setRefreshing caches the language
 * list and countries and then calls onResume. onResume runs three server requests in parallel and,
 * for power users, a serial-number request before calling checkAndNavigate. attachView must run
 * before setRefreshing or onResume, because both add to disposables; onBackPressed disposes them
 * and clears the view.
 */
package com.selrotro.selrotro.features.splash.impl

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.model.response.ProductsResponse
import com.selrotro.selrotro.data.model.robotmodel.Languages
import com.selrotro.selrotro.data.model.robotmodel.RobotState
import com.selrotro.selrotro.data.model.usermodel.AccountDetails
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.ErrorResponse
import com.selrotro.selrotro.extensions.getUpdateToken
import com.selrotro.selrotro.features.base.BasePresenter
import com.selrotro.selrotro.features.base.BaseView
import com.selrotro.selrotro.features.base.quamevia.ConnectionPresenterHelper
import com.selrotro.selrotro.features.splash.SplashActivity
import navigation.AuthRepository
import navigation.MainView
import navigation.NavigationView
import app.common.DebugLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.data.DataManager
import app.events.EventBus
import app.events.RobotIotErrorEvent
import app.events.ScreenState
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import retrofit2.HttpException
import okhttp3.ResponseBody
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SplashPresenter @Inject constructor(private val interactor: AuthRepository, dataManager: DataManager) : MainView {
    /**
     * Set in attachView and cleared in onBackPressed; most callbacks reach it through ?. so a
     * result that arrives after detaching changes stored data but shows nothing.
     */
    private var view: NavigationView? = null
    /**
     * Holds the map entry found under the previously selected serial when the server returns
     * exactly one product.
     */
    private var selectedRobot: RobotState? = null
    /**
     * Only meaningful right after checkLegacyRobots, which recomputes it before every read.
     */
    private var legacyRobotFound = false
    private var navigationLocked = false

    // Timers
    private val splashDelayMs = 1500L
    /**
     * Used as the attach-time navigation delay while the first-time flag is still set; otherwise
     * retryDelayMs (6000 ms) is used.
     */
    private val connectTimeoutMs = 15000L
    private val retryDelayMs = 6000L

    /**
     * Filled by showTitle and passed as the first argument of every navigateOn call; stays null
     * until showTitle sees a "token=" marker.
     */
    private var token: String? = null

    /**
     * Created in attachView, so setRefreshing and onResume throw if called before it; after
     * onBackPressed disposes it, only a new attachView gives a usable container.
     */
    lateinit var disposables: CompositeDisposable
    private val dataManager: DataManager



    /**
     * Stores the constructor argument in the field that every method reads.
     */
    init {
        this.dataManager = dataManager
    }

    @Suppress("UNCHECKED_CAST")
    override fun setRefreshing(refreshing: Boolean) {
        // Requires the remote manager and robot network to exist; the !! assertions throw instead
        // of skipping the setup.
        val communication = dataManager!!.remoteDataManager!!
            .robotNetwork

        // Needs an attached view because of view!!, so this must follow attachView.
        communication!!.quameVia = ConnectionPresenterHelper(view!!, this as BasePresenter, dataManager)

        DebugLogger.logInfo("SplashPresenter", "CONNECTION LOG - INITIALIZE ConnectionPresenterHelper allocation")

        if (!"".isBlank()) {
            view?.navigateOn(token, null)
            dataManager.localDataManager.robot.robotConfig.serialNumber = ""
            dataManager.localDataManager.robot.robotConfig.modelDescription = "RX20"
            dataManager.localDataManager.robot.robotConfig.mainboardSerial = this.dataManager.localDataManager.mbsn
            dataManager.localDataManager.robot.robotConfig.customName = "RX"
            dataManager.localDataManager.account.token = "asdf"
        } else {

            DebugLogger.logInfo("SplashPresenter", "CONNECTION LOG - INITIALIZE Start")






            // The saved serial and robot map feed the early-exit check below.
            val currentSerialNumber = this.dataManager!!.localDataManager.robot.robotConfig.serialNumber

            val saveRobots = this.dataManager!!.localDataManager.robotsBySerial



            // With a single saved robot, stop here when the view does not allow going on
            if (!currentSerialNumber.isNullOrEmpty() && refreshing && saveRobots != null && saveRobots.size == 1 && !view?.canGoBack()!!) {
                // Returning here skips the language parsing and the countries request, so onResume
                // is not reached from this call.
                return
            }
            // The cast requires the attached view to be a SplashActivity, since the string
            // resource is read through it.
            val languages = (view as SplashActivity).getString(R.string.supported_languages_json)


            // Drops the first 13 characters and the last character of the resource before parsing,
            // so the remaining text must be a JSON array of Languages.
            val json = languages.substring(13, languages.length - 1)
            val listType = object : TypeToken<ArrayList<Languages>>() {}.type
            val arrayList: ArrayList<Languages> = Gson().fromJson(json, listType)

            // The parsed list is stored and saved before any network call, so it is in place even
            // if the countries request fails.
            dataManager.localDataManager.historyItems = arrayList
            dataManager.localDataManager.saveHistoryItems()
            val apiService = dataManager.remoteDataManager.apiService
            val sync = interactor.getCountries(apiService)
                .observeOn(AndroidSchedulers.mainThread())


            // Saves the country response on the main thread, where the observeOn above delivers
            // it.
            val asyncSync = sync.flatMapCompletable { response ->
                dataManager.localDataManager.pendingList = response
                this.dataManager!!.localDataManager.savePendingList()
                Completable.complete()
            }
            // Merging a single source just waits for that request; success and failure both call
            // onResume, so the sync goes on without country data.
            val syncDisposable = Completable.mergeArray(asyncSync
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            disposables.add(
                syncDisposable.subscribe(
                    { onResume() },
                    { _ ->
                        DebugLogger.logError(
                            "error in request - getCountries()",
                            "failed to retrieve countries"
                        )
                        onResume()
                    }
                ))
        }
    }

    override fun showHome() {
        // Only sets a stored flag; it does not navigate.
        dataManager!!.localDataManager.appSharedPreferences.setShouldBeThrownToDashboard(true)
    }


    /**
     * The parameter carries an extra token, such as the one taken from a 555 error body, and goes
     * to navigateOn as its second argument, next to the token field. With a null view, the
     * logged-in branch is skipped and every view?. call does nothing, so only stored state
     * changes.
     */
    private fun checkAndNavigate(token: String?) {
        // When the lock is set, each check ends at navigateSplash and the routing below is
        // skipped.
        if (navigationLocked) {
            view?.navigateSplash()
            return
        }

        // Clearing the first-time flag here makes the next attachView use the shorter retryDelayMs
        // timer.
        if (this.dataManager.localDataManager.appSharedPreferences.getIsFirstTime()) {
            this.dataManager.localDataManager.appSharedPreferences.setIsFirstTime(false)
        }

        if (view != null && view!!.isLoggedIn()) {
            //Logged in
            if (this.dataManager.localDataManager.account.isPowerUser != false && this.dataManager.localDataManager.account.token != null) {
                //Power user
                if (dataManager.localDataManager.mbsn.isNotBlank()) {
                    // A power user goes on only once mbsn is non-blank; onResume fills it from the
                    // serial-number request before calling here.
                    view?.navigateOn(this.token, token)
                } else {
                    DebugLogger.logError(
                        "3647 check and navigate",
                        "MBSN: ${this.dataManager.localDataManager.mbsn}"
                    )
                    DebugLogger.logError(
                        "3647 check and navigate",
                        "Token: ${this.dataManager.localDataManager.account.token?.let { "***" }}"
                    )
                    view?.navigateAbout()
                }
            } else {
                //Not power user
                checkLegacyRobots()
                if (legacyRobotFound) {
                    view?.navigateOn(this.token, token)
                } else {
                    view?.setToolbarVisible(this.dataManager.localDataManager.account.isPowerUser == true)
                }
            }
            return
        }
        //Not logged
        this.dataManager.localDataManager.connectionState.setBlackOut()
        if (this.dataManager.localDataManager.account.token == null) {
            // With a null view the comparison is false, so the else branch runs, but its
            // navigateLogin call then does nothing.
            if (view?.isLoggedIn() == false) {
                view?.navigateBack()
            } else {
                DebugLogger.logError(
                    "3647 check and navigate no network",
                    "MBSN: ${this.dataManager.localDataManager.mbsn}"
                )
                DebugLogger.logError(
                    "3647 check and navigate no network",
                    "Token: ${this.dataManager.localDataManager.account.token}"
                )
                view?.navigateLogin()
            }
        } else {
            // A stored token without a logged-in view still continues when a legacy robot is
            // found, and then stops listening on the connection helper.
            checkLegacyRobots()
            if (!legacyRobotFound) {
                view?.setToolbarVisible(this.dataManager.localDataManager.account.isPowerUser == true)
                return
            }
            view?.navigateOn(this.token, token)
            this.dataManager.remoteDataManager.robotNetwork.quameVia?.unlisten()
        }
    }

    override fun onBackPressed() {
        // Disposing here cancels the pending timers, the event subscriptions and any request in
        // flight; later adds to this disposed container are disposed at once.
        disposables.dispose()
        this.dataManager?.remoteDataManager?.robotNetwork?.quameVia?.unlisten()
        // Removes this presenter's ScreenState subscription from the event bus.
        EventBus.disposeSubscription(this, ScreenState::class.java)
        this.view = null


    }


    /**
     * Wipes the current robot, the saved robot map and both stored selected serials; onResume
     * calls it when the server returns no products.
     */
    fun removeRobotDetails()
    {
        dataManager!!.localDataManager.robot = RobotState()
        DebugLogger.debug("MultiRobot: clearing the robots list - removeRobotDetails")
        val saveRobots = dataManager!!.localDataManager.robotsBySerial
        // A null map is skipped by ?., but saveRobots still runs.
        saveRobots?.clear()
        this.dataManager!!.localDataManager.saveRobots()
        this.dataManager!!.localDataManager.appSharedPreferences.setCurrentSerialRobot("")
        this.dataManager!!.localDataManager.encryptedStore.selectedSerialNumber = ""
    }

    fun attachView(v: NavigationView) {
        DebugLogger.logError("SPLASH Start")
        view = v
        // Each attach resets the connection state before any check runs.
        dataManager!!.localDataManager.connectionState.setOutOfRange()
        // A fresh container per attach lets the presenter attach again after onBackPressed
        // disposed the old one.
        disposables = CompositeDisposable()

        val currentCommunication =  dataManager!!.remoteDataManager.robotNetwork.currentCommunication
        // Refreshes the current connection if one exists; a null currentCommunication is skipped.
        currentCommunication?.refreshStatus()


        // navigateHome is called on every attach, before the login checks below.
        view!!.navigateHome()
        if (!v.isLoggedIn()) {
            // Not logged in but holding a token, for example "abc": checkAndNavigate runs after
            // splashDelayMs (1500 ms). With no token, navigateBack runs at once.
            if (!dataManager.localDataManager.account.token.isNullOrEmpty()) {
                disposables.add(
                    Observable.timer(splashDelayMs, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        { _ ->
                            checkAndNavigate(null)
                        },
                        { error -> DebugLogger.logDebug("onError", error.toString()) }
                    ))
            } else {
                v.navigateBack()
            }
        }
        // First launch waits 15000 ms, later launches 6000 ms; the timer only acts if the view
        // reports logged in when it fires.
        val timeoutDelay = when (dataManager.localDataManager.appSharedPreferences.getIsFirstTime()) {
            true -> connectTimeoutMs
            false -> retryDelayMs
        }
        disposables.add(
            Observable.timer(timeoutDelay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { _ ->
                    if (v.isLoggedIn()) {
                        checkAndNavigate(null)
                    }

                },
                { error -> DebugLogger.logDebug("onError", error.toString()) }
            ))


        // Each ScreenState event raises the stored retry count by one, so the third event passes 3
        // to showMessage.
        disposables.add(
            EventBus.listen<ScreenState>(this, ScreenState::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { w ->
                    val localDataManager = dataManager.localDataManager
                    localDataManager.retryCount = localDataManager.retryCount + 1
                    v.showMessage(dataManager.localDataManager.retryCount, w, "mainActivity")
                },
                { t -> DebugLogger.logDebug("onError", t.toString()) }
            ))



        disposables.add(
            EventBus.listen<RobotIotErrorEvent>(this, RobotIotErrorEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { w ->
                    when (w.errorCode) {
                        // Error codes 0 and 1 open settings; codes 15 to 18 clear the stored user
                        // and route again, which then takes the not-logged-in path if the view
                        // agrees. Any other code is ignored.
                        1, 0 -> v.navigateSettings()
                        15, 16, 17, 18 -> {
                            dataManager.localDataManager.account.clearUser()
                            checkAndNavigate(null)
                        }
                    }
                },
                { t -> DebugLogger.logDebug("onError", t.toString()) }
            ))



    }

    override fun showTitle(token: String) {
        // Keeps the text after the last "token=": "a?token=xyz" gives "xyz". Input without the
        // marker leaves the field unchanged.
        if (token.indexOf("token=") != -1) {
            this.token = token.split("token=").last()
        }

    }


    /**
     * Collects the message, status code, response, error body and headers into one log line; the
     * ?. calls allow a missing response.
     */
    private fun logHttpError(it: HttpException) {
        DebugLogger.logError("HttpError message = " + it.message() + ", code = " + it.code() + ", response = " + it.response() + ", body = " + it.response()?.errorBody() + ", headers = " + it.response()?.headers())
    }

    override fun onDataLoaded(data: Any?) {
        // The argument must be a NavigationView; any other type throws ClassCastException on the
        // cast.
        attachView(data as NavigationView)
    }

    /**
     * string() reads the body, which an OkHttp ResponseBody allows only once. Only a parsed
     * ErrorResponse acts: code 17 clears the user and routes again, 31 or 32 go to navigateSplash,
     * and other codes are only logged.
     */
    private fun handleErrorBody(responseOfError: ResponseBody?) {
        val errorResponse =
            Gson().fromJson(
                responseOfError?.string(),
                ErrorResponse::class.java
            ) as ErrorResponse?
        if (errorResponse != null) {
            DebugLogger.logDebug("Error response", errorResponse.toString())
            when (errorResponse.errorCode) {
                17 -> {
                    dataManager?.localDataManager?.account?.clearUser()
                    checkAndNavigate(null)
                }
                31, 32 -> view?.navigateSplash()
            }
        }
    }
    // Robot types 4 and 5 count as found; so does a missing or empty robot list
    private fun checkLegacyRobots() {
        // legacyRobotFound is reset at the start of each check, so it reflects the current list.
        legacyRobotFound = false
        val robots = dataManager.localDataManager.robotsBySerial
        if (robots != null && robots.isNotEmpty()) {
            for (i in robots.entries) {
                // The robot type is compared as an Int, and entries with a null robot or type
                // match nothing. A map holding only a type 3 robot leaves the flag false, while
                // adding one type 5 robot sets it.
                when (i.value?.robotConfig?.type?.toInt()) {
                    5, 4 -> legacyRobotFound = true
                }
            }
        } else {
            legacyRobotFound = true
        }
    }


    override fun onResume() {
        DebugLogger.logError("SyncData from server")
        // A non-blank token starts the full server sync; without one, a cached country list routes
        // at once, and otherwise countries are fetched first.
        val token = dataManager!!.localDataManager.account.token
        if (!token.isNullOrBlank()) {



            val config = this.dataManager!!.remoteDataManager.restApi
            // getProducts yields a response object, so an HTTP error status arrives here as an
            // unsuccessful response handled below, not as a stream error.
            val sync = interactor.getProducts(config, this.dataManager.localDataManager.account.token!!
            ).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())


            val activity = sync.flatMapCompletable { response ->
                val header = response.headers()
                val authorization = header["Authorization"]
                if (response.isSuccessful) {
                    // A non-empty Authorization header on a successful response replaces the
                    // stored token when it differs.
                    if(!authorization.isNullOrEmpty()) {
                        if (this.dataManager!!.localDataManager.account.token != authorization) {
                            this.dataManager!!.localDataManager.account.token = authorization
                        }
                    }

                    // The product list, even when null, is stored in pendingItems before any
                    // check.
                    var products = (response.body() as ProductsResponse?)?.products

                    this.dataManager!!.localDataManager.pendingItems = products
                    if (!products.isNullOrEmpty()) {
                        DebugLogger.debug("MultiRobot: clearing the robots list - syncAppDataFromTheServer")
                        // A new map replaces the old one, so robots the server no longer returns
                        // are dropped.
                        this.dataManager!!.localDataManager.robotsBySerial = HashMap()
                        products.forEach { product ->
                            val serialNumber = product.serialNumber
                            // Products without a serial are left out of the map but still counted.
                            // Two products, one with a blank serial, give a map of one robot yet
                            // take the multi-robot branch below, because products.size is 2.
                            if (!serialNumber.isNullOrBlank()) {
                                val robotState = RobotState()
                                DebugLogger.debug("MultiRobot: adding robot with item = $product and serial number = $serialNumber")
                                robotState.connectionCredentials.serialNumber = serialNumber
                                robotState.robotConfig = product
                                this.dataManager!!.localDataManager.robotsBySerial?.put(
                                    serialNumber,
                                    robotState
                                )
                                DebugLogger.logDebug(
                                    "added robot to robots list",
                                    "serial number = $serialNumber"
                                )
                                this.dataManager!!.localDataManager.robotsBySerial?.get(
                                    serialNumber
                                )?.robotConfig = product
                            }
                            // A stolen or scrapped product is only logged; it is still added to
                            // the map.
                            if (product.isStolen == true || product.isScraped == true) {
                                DebugLogger.debug("One of your robots is Scraped or stolen")
                            }
                        }

                        DebugLogger.logError("PRODUCTS SIZE ${products.size}")
                        if (products.size == 1) {
                            val item = products.first()
                            this.dataManager!!.localDataManager.robot.robotConfig = item
                            // The lookup reads the previously selected serial before it is
                            // replaced just below, so selectedRobot is the old selection's entry.
                            selectedRobot = this.dataManager!!.localDataManager.robotsBySerial?.get(
                                this.dataManager!!.localDataManager.encryptedStore.selectedSerialNumber
                            )


                            this.dataManager!!.localDataManager.encryptedStore.selectedSerialNumber = item.serialNumber

                            this.dataManager!!.localDataManager.robot.robotConfig.serialNumber =
                                item.serialNumber

                            selectedRobot?.robotConfig = item
                            this.dataManager!!.localDataManager.robot.robotConfig = item
                            DebugLogger.logError("PRODUCTS SIZE type = " + item.type)
                            DebugLogger.logError("PRODUCTS SIZE robotConfig type = " + this.dataManager!!.localDataManager.robot.robotConfig.type)
                        } else {
                            // More than one product marks the account as multi-robot; the
                            // single-product branch leaves this flag as it is.
                            this.dataManager!!.localDataManager.account.isMultiRobotUser = true
                        }

                        // The rebuilt map is saved only when at least one product came back; an
                        // empty or null list goes to removeRobotDetails.
                        this.dataManager!!.localDataManager.saveRobots()
                    } else {
                        removeRobotDetails()
                    }
                } else {
                    DebugLogger.logDebug("Error GET products", "Error: " + response.code())
                    // Error bodies of unsuccessful responses go to handleErrorBody, which can
                    // clear the user or route on its own.
                    handleErrorBody(response.errorBody())
                }
                // Completes in every case, so an unsuccessful response does not fail the merged
                // sync; only thrown errors do.
                Completable.complete()
            }
            // doOnError only logs; the error still reaches the merged subscription's error
            // handler.
            val productRequest = activity.doOnError { e ->
                if (e is HttpException) {
                    logHttpError(e)
                }
                DebugLogger.logError("Error GET products")
            }

            val config2 = this.dataManager!!.remoteDataManager.restApi
            val customer = interactor.getCustomerDetails(config2,
                this.dataManager.localDataManager.account.token!!
            ).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())


            val start = customer.flatMapCompletable { customerDetailsResponse ->
                var accountDetails: AccountDetails? = customerDetailsResponse.accountDetails
                if (accountDetails != null) {
                    // Copies the returned account details into the stored account and sets the
                    // email directly; missing details complete without any change.
                    this.dataManager!!.localDataManager.account.copy(accountDetails)
                    this.dataManager!!.localDataManager.account.email = accountDetails.email

                    Completable.complete()
                } else {
                    Completable.complete()
                }
            }
            val getCustomer: Completable = start.doOnError { it ->
                DebugLogger.debug("Error GET customer Details it = $it")
                if (it is HttpException) {
                    logHttpError(it)
                }
                DebugLogger.logError("Error GET customer Details")
            }


            // The privacy-policy result is discarded; only its success or failure matters to the
            // merge.
            val getPrivacyPolicyRequest =
                interactor.getApprovedPrivatePolicy(this.dataManager!!.remoteDataManager.apiService, this.dataManager.localDataManager.account.token!!)
                    .subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()).flatMapCompletable { _ ->
                    Completable.complete()

                }.doOnError { t ->
                    if (t is HttpException) {
                        logHttpError(t)
                    }
                    DebugLogger.logError("Error Getting Privacy policy status")
                }


            // mergeArray runs the three requests in parallel and completes after all of them
            // finish; the first error ends the merge and disposes the others.
            val disposable = Completable.mergeArray(
                productRequest,
                getCustomer
                , getPrivacyPolicyRequest
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())


            disposables.add(
                disposable.subscribe(
                    {
                        // Only an explicit true power-user flag fetches the serial number;
                        // navigation then waits for it, so checkAndNavigate sees the new mbsn.
                        if (dataManager!!.localDataManager.account.isPowerUser == true) {
                            val auth = dataManager!!.remoteDataManager.apiService
                            val token = dataManager!!.localDataManager.account.token
                            val serialNumberRequest = interactor.getSerialNumber(auth, token!!).subscribeOn(Schedulers.io()).observeOn(
                                AndroidSchedulers.mainThread())
                            disposables.add(serialNumberRequest.subscribe(
                                { response ->
                                    this.dataManager!!.localDataManager.mbsn = response

                                    DebugLogger.debug("~~~~~~~~~~~~~~~~~~~~~~~~~MBSN_STRING~~~~~~~~~~~~~~~~~~~~~~~~~[$response]~~~~~~~~~~~~~~~~~~")

                                    checkAndNavigate(null)

                                },
                                { _ ->
                                    DebugLogger.debug("~~~~~~~~~~~~~~~~~~~~~~~~~MBSN_STRING~~~~~~~~~~~~~~~~~~~~~~~~~[FAILED]~~~~~~~~~~~~~~~~~~")

                                }
                            ))
                        } else {
                            checkAndNavigate(null)
                        }
                    },
                    { e ->
                        if (e is HttpException) {
                            // 401 Unauthorized clears and persists the account before routing, so
                            // checkAndNavigate finds no token.
                            if (e.code() == 401) {
                                logHttpError(e)
                                // Unauthorized: clear the stored user and navigate again
                                this.dataManager?.localDataManager?.account?.clearUser()
                                this.dataManager?.localDataManager?.persistAccount()
                                checkAndNavigate(null)
                            } else if (e.code() == 555) {
                                e.response()?.errorBody()?.let {
                                    val responseOfError = it.string()
                                    val newToken = responseOfError.getUpdateToken()
                                    this.dataManager?.localDataManager?.appSharedPreferences?.setTermsState(false)
                                    checkAndNavigate(newToken)
                                }
                            } else {
                                // Any other failure, HTTP or not, still routes with the data that
                                // is stored.
                                checkAndNavigate(null)
                            }
                        } else {
                            checkAndNavigate(null)
                        }
                    }
                ))

        } else if (!this.dataManager!!.localDataManager.pendingList.isNullOrEmpty()) {
            // Without a token, a cached country list is enough to route, so no request is made.
            checkAndNavigate(null)
        } else {
            val apiService = dataManager!!.remoteDataManager.apiService
            val sync = interactor.getCountries(
                apiService).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            disposables.add(
                sync.subscribe(
                    { response ->

                        this.dataManager!!.localDataManager.pendingList = response
                        this.dataManager!!.localDataManager.savePendingList()
                        checkAndNavigate(null)

                    },
                    { error ->
                        if (view?.isLoggedIn() == false) {
                            view?.navigateBack()
                        } else {
                            DebugLogger.logError(
                                "3647 get countries",
                                "Token: ${this.dataManager?.localDataManager?.account?.token}"
                            )
                            DebugLogger.logError("3647 get countries", "Error: ${error.message}")
                            view?.navigateLogin()
                        }
                    }
                ))
        }
    }

}
