package com.selrotro.selrotro.features.main.geofence.contracts

import com.google.android.gms.maps.model.LatLng
import com.selrotro.selrotro.data.model.response.ProductResponse
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.common.DebugLogger
import app.data.DataManager

/**
 * Presenter for managing [LatLng] location related operations from server.
 */
abstract class GeofenceLocationPresenter(private val dataManager: DataManager) {

    /**
     * Fetches the robot's latest location from the server and stores it, unless the robot is
     * connected and a location update time is already known.
     */
    fun loadLocationFromServer() {
        // When fully connected and a non-zero robot location update time is stored, no server
        // request is made; a zero time counts as no known update.
        if (dataManager.localDataManager.connectionState.isFullConnection &&
            dataManager.localDataManager.preferences.geofenceRobotLocationUpdateTime != 0L) {

            DebugLogger.debug("Connected to the robot. getLocationFromServer()")

        } else {
            // Token and serial number must both be set: the !! throws before the request exists,
            // so logLocationError is not called for that case.
            dataManager.remoteDataManager.awsUserApiClient
                .getProduct(dataManager.localDataManager.session.token!!, dataManager.localDataManager.robotData().robotConfig.serialNumber!!)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({ response: ProductResponse? ->

                    val locationHistory = response?.Product?.locationHistory

                    // No location records on the server.
                    if (locationHistory.isNullOrEmpty()) {
                        DebugLogger.debug("no server location records")
                        return@subscribe
                    }

                    // Find the latest location in locations list.
                    val location = locationHistory.reduce { a, b ->
                        if (b.latitude == null || b.longitude == null) {
                            return@reduce a
                        }
                        if (a.latitude == null || a.longitude == null) {
                            return@reduce b
                        }
                        // b replaces a only when strictly later, so with equal dates the earlier
                        // list entry is kept; every non-first entry with coordinates needs a dateObject.
                        if (b.dateObject!!.after(a.dateObject)) {
                            b
                        } else {
                            a
                        }
                    }

                    // Store preferences.
                    val millisSinceUnixToServer = location.dateObject?.time
                    val latitude = location.latitude
                    val longitude = location.longitude

                    // A latest record missing its date or either coordinate stores nothing and
                    // posts no completion event.
                    if (millisSinceUnixToServer == null || latitude == null || longitude == null) {
                        return@subscribe
                    }

                    dataManager.localDataManager.preferences.apply {
                        geofenceServerLocation = LatLng(latitude, longitude)
                        geofenceServerLocationUpdateTime = millisSinceUnixToServer
                    }

                    // Group 2027 marks this location request as done; the error path posts the
                    // same id with isSuccess = false.
                    EventBus.post(
                        RobotRequestGroupCompletedEvent(groupId = 2027))

                }, LocationErrorHandler::logLocationError)
        }
    }

    private object LocationErrorHandler {

        /**
         * Logs the error and posts a failed completion event.
         * @param error the error that occurred while fetching the location.
         */
        fun logLocationError(error: Throwable) {
            DebugLogger.logDebug("getLocationFromServer()", error.toString())
            EventBus.post(
                RobotRequestGroupCompletedEvent(
                    isSuccess = false,
                    groupId = 2027))
        }
    }
}
