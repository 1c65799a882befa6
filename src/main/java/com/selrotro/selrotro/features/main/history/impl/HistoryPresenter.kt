/*
 * Loads the robot's operation history, keeps a deduplicated list in memory and in preferences, and
 * drives a HistoryView. Attaching a view records the session start, fetches recent operations from
 * the server when the robot network is connected, subscribes to request-group events, and either
 * starts a background reload or shows the cached list. Server results and event group 1077 both go
 * through processOperations, which deduplicates by date, merges, shows, saves and stamps the sync
 * time. detachView must come after attach, because it reads lastSyncDate.
 */
package com.selrotro.selrotro.features.main.history.impl

import com.selrotro.selrotro.data.local.ConnectionState
import com.selrotro.selrotro.data.model.response.ProductOperation
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.Get100KHistoryResponse
import com.selrotro.selrotro.extensions.currentDate
import com.selrotro.selrotro.extensions.getHistoryRepository
import com.selrotro.selrotro.extensions.getMonthName
import com.selrotro.selrotro.extensions.parseTimestamp
import com.selrotro.selrotro.extensions.processHistoryOperations
import com.selrotro.selrotro.extensions.secondsBetween
import com.selrotro.selrotro.extensions.toProductOperation
import com.selrotro.selrotro.features.base.BaseFragment
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import history.HistoryApi
import history.HistoryPresenterContract
import history.HistoryView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import app.common.DebugLogger
import app.data.DataManager
import org.jetbrains.anko.doAsync
import app.robot.sync.RobotSyncTask

/**
 * Handles loading and displaying the mower's operation history and subscribing to robot events.
 *
 * @property interactor for fetching the operation history from the server.
 *
 * @property historyView Current presenter's view instance attached to the presenter.
 */
class HistoryPresenter @Inject constructor(
    private val interactor: HistoryApi,
    private val dataManager: DataManager) : HistoryPresenterContract {

    /**
     * This value is read once at construction, while getRobotType reads the live config, so the
     * two can differ after the config changes.
     */
    private val robotType: Byte = dataManager.localDataManager.robot.robotConfig.type
    /**
     * Null between detachView and the next attach. Most view calls use ?., so they do nothing
     * while detached.
     */
    private var historyView: HistoryView? = null
    private var historyDisposable: io.reactivex.disposables.Disposable? = null
    private var eventSubscription: io.reactivex.disposables.Disposable? = null
    private val operationLoader = RobotSyncTask(dataManager)
    /**
     * After a merge this list is ordered newest first. processOperations and the cache path of
     * refreshOperations replace it wholesale.
     */
    private var operations: MutableList<ProductOperation> = mutableListOf()
    /**
     * Set in attachView. Calling detachView before any attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var lastSyncDate: Date
    private val logTag = "HistoryPresenter"

    // ======================================================
    // HistoryPresenterContract Implementation
    // ======================================================
    override fun attach(view: Any) {
        // Throws ClassCastException if the object is not a HistoryView.
        attachView(view as HistoryView)
    }

    override fun detachView() {
        // Reports the seconds since attachView before the subscriptions are released.
        historyView?.trackSessionSeconds(secondsBetween(currentDate(), lastSyncDate))
        historyDisposable?.dispose()
        eventSubscription?.dispose()
        historyView = null
    }

    override fun refreshOperations(forceRefresh: Boolean) {
        val historyRepository = getHistoryRepository(dataManager)
        if (historyRepository.stale || forceRefresh) {
            // The stale flag is cleared before the background load starts, so a later unforced
            // call uses the cache instead of loading again.
            historyRepository.stale = false
            doAsync { operationLoader.loadOperations() }
        } else {
            if (dataManager.localDataManager.serialStore.currentSerial
                == dataManager.localDataManager.robot.robotConfig.serialNumber)
                // The cache replaces the in-memory list only when it was saved for the current
                // robot's serial, so another robot's history is not shown. A null cache becomes an
                // empty list.
                operations = dataManager.localDataManager.preferences.historyList?.toMutableList() ?: mutableListOf()
            showOperations()
            updateLastUpdatedLabel()
        }
    }

    override fun getRobotType(): Byte = dataManager.localDataManager.robot.robotConfig.type

    override fun getDateFormat(): String {
        return dataManager.localDataManager.preferences.dateFormat ?: "dd/MM/yyyy"
    }

    private fun showOperations() {
        // Every time a non-empty list is shown, it is also written back to preferences with the
        // current serial.
        if (operations.size > 0) {
            historyView?.hideEmptyState()
            historyView?.showOperations(
                productOperations = operations,
                timezoneFormat = dataManager.localDataManager.preferences.timeZoneFormat,
                languageId = dataManager.localDataManager.preferences.usersLangId)
            saveOperations(operations)
        } else
            historyView?.showEmptyState()
    }

    private fun showShuntWarning() {
        // The warning appears when the shunt value is zero or above.
        if (dataManager.localDataManager.robot.rkShunt.value() >= 0)
            historyView?.showShuntWarning()
    }

    private fun processOperations(lastOperations: MutableList<ProductOperation>) {
        // The first batch is only deduplicated, not capped at 20. Later batches are merged and
        // capped.
        operations = if (operations.isEmpty()) {
            removeDuplicateDates(lastOperations)
        } else {
            mergeOperations(operations, lastOperations)
        }

        // Stores the newest entry's date. With an empty list, null.toString() stores the text
        // "null".
        dataManager.localDataManager.robot.weeklyProgram.lastOperationTime = operations.firstOrNull()?.productOperationDate.toString()
        if (dataManager.localDataManager.robot.telemetry.isEnabled || (dataManager.localDataManager.robot.telemetry.state == 3)) {
            dataManager.localDataManager.robot.robotConfig.type
        }
        showOperations()
        updateLastUpdatedLabel()
    }

    private fun fetchLastOperation(view: HistoryView) {
        // When the robot network is disconnected, nothing happens here, not even the loading
        // indicator.
        if (dataManager.remoteDataManager.robotNetwork.isConnected) {
            view.showLoading()

            // With no serial or token, no request is sent. Loading ends and the unsupported-robot
            // notice may appear.
            if (dataManager.localDataManager.robot.robotConfig.serialNumber == null ||
                dataManager.localDataManager.session.token == null) {
                view.hideLoading()
                showUnsupportedRobotType()
            }
            else {
                historyDisposable = interactor
                    .fetchRobotHistory(
                        selrotroAwsUserApiClient = dataManager.remoteDataManager.awsUserApiClient,
                        token = dataManager.localDataManager.session.token!!,
                        serial = dataManager.localDataManager.robot.robotConfig.serialNumber!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ productOperationListResponse: Get100KHistoryResponse ->
                        DebugLogger.logDebug(logTag, "HISTORY: Success getting last operation and the size is " + productOperationListResponse.operationHistory?.size.toString())
                        view.hideLoading()

                        // A null or empty history leaves the list and labels untouched; only
                        // loading is hidden.
                        productOperationListResponse.operationHistory?.takeIf { it.isNotEmpty() }?.let {
                            val historyOperations = it.map { operation -> operation.toProductOperation() }

                            processHistoryOperations(dataManager, historyOperations)

                            processOperations(historyOperations as MutableList<ProductOperation>)
                        }

                    }, { _: Throwable ->
                        view.hideLoading()
                        DebugLogger.logWtf(logTag, "Error getting last operation")
                        // A failed fetch marks the internet connection target as off before the
                        // unsupported-robot check, which reads isInternetUp.
                        dataManager.localDataManager.connectionState.applyTurn(
                            ConnectionState.ConnectionTarget.Internet, ConnectionState.Turn.Off)
                        showUnsupportedRobotType()
                    })

            }

        }
    }

    /**
     * Keeps the first occurrence of each date key, where the key is the first 19 characters of the
     * date. Two entries whose dates differ only after character 19 count as one. All null dates
     * share one key, so only the first null-dated entry survives.
     */
    private fun removeDuplicateDates(products: List<ProductOperation>): MutableList<ProductOperation> {
        val seenDates = HashSet<String?>()
        val filteredList = mutableListOf<ProductOperation>()

        products.forEach { product ->
            if (seenDates.add(product.productOperationDate.truncate(19)))
                filteredList.add(product)
        }
        return filteredList
    }

    /**
     * Strings of up to length characters are returned unchanged, and null stays null.
     */
    private fun String?.truncate(length: Int): String? {
        if (this != null && this.length > length) {
            return this.substring(0, length)
        }
        return this
    }

    private fun saveOperations(operationsList: List<ProductOperation>) {
        dataManager.localDataManager.preferences.historyList = operationsList
        dataManager.localDataManager.serialStore.currentSerial = dataManager.localDataManager.robot.robotConfig.serialNumber
    }

    /**
     * lastSyncDate is set before anything else so detachView can always read it. The server fetch,
     * event subscription and refresh then run in that order.
     */
    fun attachView(view: HistoryView) {
        historyView = view
        lastSyncDate = currentDate()

        fetchLastOperation(view)
        subscribeToEvents()
        refreshOperations()
    }

    private fun subscribeToEvents() {
        // The previous subscription is disposed first so repeated attaches do not deliver each
        // event twice.
        eventSubscription?.dispose()
        eventSubscription = EventBus
            .listen(this, RobotRequestGroupCompletedEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ eventResponse: RobotRequestGroupCompletedEvent ->
                onEventResponse(eventResponse)
            }, HistoryLogErrorHandler::logError)
    }

    fun onEventResponse(eventResponse: RobotRequestGroupCompletedEvent) {
        DebugLogger.logDebug("Response result", "Info Request group completed ${eventResponse.groupId} and ${eventResponse.isSuccess}")

        when (eventResponse.groupId) {
            // Group 1077 re-runs processing on the robot's lastOperations, and group 2030 may show
            // the shunt warning. Other groups are ignored.
            1077 -> {
                processOperations(dataManager.localDataManager.robot.lastOperations)
            }
            2030 -> {
                showShuntWarning()
            }
        }
    }

    private fun updateLastUpdatedLabel() {
        // The value 12 selects a 12-hour pattern with an AM/PM marker. Any other value gives a
        // 24-hour clock.
        val time = when (dataManager.localDataManager.preferences.timeZoneFormat) {
            12 -> "dd, yyyy hh:mm a"
            else -> "dd, yyyy HH:mm"
        }
        val df = SimpleDateFormat(time)
        val calendar = Calendar.getInstance()

        calendar.timeInMillis = System.currentTimeMillis()
        // The sync time is saved every time the label is refreshed, even when the list shown is
        // the cache.
        dataManager.localDataManager.preferences.historySync = calendar.timeInMillis
        val date = df.format(calendar.time)
        // Requires the view to be a BaseFragment. The localized month name is prepended to the
        // day, year and time text.
        val localeDate = calendar.getMonthName((historyView as BaseFragment).requireContext()) + " " + date
        historyView?.showLastUpdated(localeDate)
    }

    private fun showUnsupportedRobotType() {
        when (robotType) {
            // Only robot types 4 and 5 can trigger the notice, and only while the internet is up.
            4.toByte(), 5.toByte() -> {
                if (dataManager.localDataManager.connectionState.isInternetUp)
                    historyView?.onUnsupportedRobot()
            }
        }
    }

    /**
     * Deduplicates the returned batch, appends at most 21 of its entries to the stored list, sorts
     * newest first, deduplicates again and keeps 20. For example, 15 stored plus 30 returned gives
     * 36, and after deduplication the first 20 remain. The sort acts in place on the list passed
     * in.
     */
    private fun mergeOperations(storedOperations: MutableList<ProductOperation>,
                                returnedOperations: List<ProductOperation>): MutableList<ProductOperation> {
        val latestWithoutDuplicatedDates = removeDuplicateDates(returnedOperations)
        storedOperations.addAll(
            latestWithoutDuplicatedDates.subList(0, Math.min(latestWithoutDuplicatedDates.size, 21)))

        if (storedOperations.size > 1) {
            storedOperations.sortWith(Comparator { o1, o2 ->

                val newer = parseTimestamp(o1.productOperationDate)
                // Comparing o2 against o1 reverses natural order, so later timestamps sort first.
                val older = parseTimestamp(o2.productOperationDate)
                compareValues(older, newer)

            })
        }

        // Deduplicating after the sort keeps the newest-positioned entry for each date key.
        return removeDuplicateDates(storedOperations).limitOperations()
    }

    private fun MutableList<ProductOperation>.limitOperations(): MutableList<ProductOperation> =
        subList(0, Math.min(size, 20))

    object HistoryLogErrorHandler {

        // Errors are only logged. In RxJava an error ends the stream, so events stop arriving
        // until the next attach subscribes again.
        fun logError(error: Throwable) {
            DebugLogger.logDebug("onError", error.toString())
        }
    }
}
