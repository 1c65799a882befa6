/*
 * Drives the geofence screen from a GeofenceMarker, built on attach from the robot's GSM settings
 * and the last cloud position. Toggle and set-base edits change only the marker and enable Save.
 * onSave sends the marker's request and, once the cloud accepts it, copies it into the marker and
 * the GSM settings. Cloud calls run on the IO scheduler and deliver results on the main thread.
 * detachView drops the event subscription and pending calls, so attachView must come first and
 * each attach needs a detach.
 */
package com.selrotro.selrotro.features.main.geofence.impl

import android.location.Location
import app.data.DataManager
import app.events.EventBus
import app.events.RobotRequestGroupCompletedEvent
import app.geofence.ui.GeofenceMarker
import com.google.android.gms.maps.model.LatLng
import com.selrotro.selrotro.data.model.request.GeofenceUpdateServerRequest
import com.selrotro.selrotro.features.main.geofence.contracts.GeofenceLocationPresenter
import com.selrotro.selrotro.features.main.geofence.contracts.GeofenceRepository
import com.selrotro.selrotro.features.main.geofence.contracts.GeofenceScreen
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The geofence: the robot's position as the cloud last reported it, the geofence's base and radius
 * and whether it is on, as the robot's GSM settings hold them; a change is saved to the cloud
 * (update-geo-fence), and "I'm on it" answers a geofence alert (update-im-on-it).
 */
class GeofencePresenter(private val repository: GeofenceRepository, private val dataManager: DataManager) :
    GeofenceLocationPresenter(dataManager) {

    /**
     * Null after detachView, so late callbacks update nothing.
     */
    private var screen: GeofenceScreen? = null
    /**
     * Set in attachView. Any handler that uses it before then throws.
     */
    private lateinit var marker: GeofenceMarker
    private val disposables = CompositeDisposable()

    /**
     * These getters read the local data again on each use, so they always reflect its current
     * values.
     */
    private val gsm get() = dataManager.localDataManager.robotState.gsmProperties
    private val token get() = dataManager.localDataManager.session().token.orEmpty()
    private val serialNumber get() = dataManager.localDataManager.robotState.robotConfig.serialNumber.orEmpty()

    fun attachView(screen: GeofenceScreen) {
        this.screen = screen
        // The base comes from the GSM settings, and the marker position from the last cloud
        // position stored in preferences.
        marker = GeofenceMarker(true, gsm.geofenceEnabled, LatLng(gsm.baseLatitude, gsm.baseLongitude),
            location(dataManager.localDataManager.preferences.geofenceServerLocation), gsm.geofenceRadius, 0, dataManager)
        // Uses the screen passed in, not the field. The subscription is removed in detachView.
        EventBus.subscribe(this, RobotRequestGroupCompletedEvent::class.java) {
            // The robot's position the cloud reported (2027).
            if (it.groupId == SERVER_POSITION && it.isSuccess) {
                val position = dataManager.localDataManager.preferences.geofenceServerLocation
                marker.markerLocation = location(position)
                screen.moveCamera(position, 0)
                screen.showLocation(marker)
            }
        }
        // Shows the stored values at once, before the cloud answers.
        screen.setEnabled(marker.isGsmEnabled)
        screen.showRadius(marker.radius)
        screen.showLocation(marker)
        loadLocationFromServer()
    }

    fun detachView() {
        // Removed before the screen is cleared, so no event reaches a detached screen.
        EventBus.disposeSubscription(this, RobotRequestGroupCompletedEvent::class.java)
        disposables.clear()
        screen = null
    }

    /**
     * Only changes local state: nothing is sent until onSave.
     */
    fun onToggle(enabled: Boolean) {
        marker.applyGsmEnabled(enabled)
        screen?.setSaveEnabled(true)
    }

    /** The base moves to where the robot is. */
    fun onSetBaseToRobot() {
        marker.resetBaseToMarker()
        screen?.showLocation(marker)
        screen?.setSaveEnabled(true)
    }

    fun onSave() {
        // The request is built before the call, so the same values are kept on success.
        val request = marker.toServerRequest()
        screen?.setLoading(true)
        disposables.add(repository.updateGeofence(dataManager.remoteDataManager.selrotroService, token, request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Local settings change only after the cloud accepts the request. On failure, Save
                // keeps its state for a retry.
                keep(request)
                screen?.setLoading(false)
                screen?.setSaveEnabled(false)
                screen?.showSnackbar(marker, true)
            }, { error ->
                screen?.setLoading(false)
                screen?.showErrorType(marker.mapError(error as Throwable))
            }))
    }

    /** The user answers the geofence alert: the cloud is told, and the alert is cleared. */
    fun onImOnIt() {
        disposables.add(repository.fetchGeofenceSettings(dataManager.remoteDataManager.selrotroService, token, serialNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Clearing the stored event makes hasAlert return false.
                dataManager.localDataManager.preferences.setGeofenceEvent(false)
                screen?.refreshView()
            }, { error -> screen?.showErrorType(marker.mapError(error)) }))
    }

    /** An alert the robot's geofence raised for the robot shown. */
    fun hasAlert() = dataManager.localDataManager.preferences.getGeofenceEvent() &&
        dataManager.localDataManager.preferences.getGeofenceSerial() == serialNumber

    /** The saved geofence becomes the robot's. */
    private fun keep(request: GeofenceUpdateServerRequest) {
        // Updates the marker and the in-memory GSM settings from the saved request.
        marker.applyServerRequest(request)
        gsm.geofenceEnabled = request.isEnabled
        gsm.geofenceRadius = request.radius
        gsm.baseLatitude = request.baseLat
        gsm.baseLongitude = request.baseLon
    }

    /**
     * Only latitude and longitude are set. Other Location fields keep their defaults.
     */
    private fun location(position: LatLng) = Location("").apply {
        latitude = position.latitude
        longitude = position.longitude
    }

    private companion object {
        const val SERVER_POSITION = 2027
    }
}
