/*
 * Keeps the editable geofence state (active and GSM flags, base and marker positions, radius) and
 * converts it to and from GeofenceUpdateServerRequest. When the base is unset or at 0,0, the
 * marker position is used in its place, both when building a request and in resetBaseToMarker. The
 * warning and access checks read network, robot and user state through DataManager. mapError turns
 * request failures into GeofenceError values.
 */
package app.geofence.ui

import android.location.Location
import app.common.DebugLogger
import app.data.DataManager
import com.google.android.gms.maps.model.LatLng
import com.selrotro.selrotro.R
import com.selrotro.selrotro.data.model.request.GeofenceUpdateServerRequest
import com.selrotro.selrotro.extensions.toLatLng
import com.selrotro.selrotro.features.main.geofence.contracts.GeofenceError
import retrofit2.HttpException
import java.net.UnknownHostException

class GeofenceMarker(active:Boolean, gsmEnabled:Boolean, baseLocation: LatLng?, markerLocation: Location, radius:Int, minRadius:Int,
                     private val dataManager:DataManager) {
    var isActive:Boolean = active
    var isGsmEnabled:Boolean = gsmEnabled
    var baseLocation: LatLng? = baseLocation
    var markerLocation: Location = markerLocation
    var radius:Int = radius
    val minRadius:Int = minRadius

    /**
     * Null while the robot network reports connected. Otherwise the first failing GSM check picks
     * the icon: "not registered" is tested before "registration not OK". If both checks pass, the
     * result is null.
     */
    val connectionWarning: LabeledIcon?
        get() {
            // Connection state
            val isConnected =dataManager.remoteDataManager.robotNetwork.isConnected
            if (isConnected) return null

            // Connection info
            val robotState = dataManager.localDataManager.robotState
            if (!robotState.gsmProperties.isRegistered)
                return LabeledIcon(R.string.no_wifi_detected, AnimationHandler.noWifi)
            if (!robotState.gsmProperties.isRegistrationOk)
                return LabeledIcon(R.string.no_satellite_detected, AnimationHandler.staellite)


            return null

        }

    fun mapError(e: Throwable): GeofenceError {
        return when (e) {
            is UnknownHostException ->
                GeofenceError.NO_INTERNET
            is HttpException ->
                when (e.code()) {
                    // HTTP 412 and 573 both mean the value was rejected; any other status, for
                    // example 500, maps to a general error.
                    412, 573 -> GeofenceError.VALUE_NOT_APPROVED
                    else -> GeofenceError.GENERAL_ERROR
                }
            else -> GeofenceError.GENERAL_ERROR
        }
    }

    /**
     * True only when baseLocation is non-null and its coordinates are not both zero, so a base at
     * exactly 0.0,0.0 counts as missing.
     */
    fun hasBaseLocation():Boolean {
        return ((baseLocation?.latitude != null && baseLocation?.longitude != null) &&
                (baseLocation?.latitude != 0.0 || baseLocation?.longitude != 0.0))
    }

    fun hasMarkerLocation(): Boolean
    {
        // Position 0.0,0.0 is treated as no fix yet; one non-zero coordinate is enough to count as
        // a location.
        return markerLocation.latitude != 0.0 || markerLocation.longitude != 0.0
    }

    fun toServerRequest(): GeofenceUpdateServerRequest {
        val baseLocationLatLng:LatLng = if(hasBaseLocation())
            baseLocation!!
        else
            markerLocation.toLatLng()

        // orEmpty turns a null serial number into an empty string instead of passing null into the
        // request.
        val serialNumber = dataManager.localDataManager.robotState.robotConfig.serialNumber.orEmpty()
        return GeofenceUpdateServerRequest(
            serialNumber,
            isGsmEnabled,
            radius,
            baseLocationLatLng.latitude,
            baseLocationLatLng.longitude
        )
    }

    fun isAccessAllowed(): Boolean {
        return dataManager.localDataManager.user().isPowerUser != true
    }

    fun resetBaseToMarker() {
        DebugLogger.e("setBaseAtCurrentRobotLocation()", "marker location is $markerLocation")
        baseLocation = markerLocation.toLatLng()
    }

    fun applyGsmEnabled(enabled: Boolean)
    {
        isGsmEnabled = enabled
        // Also writes the flag into the shared robot state, so later readers of gsmProperties see
        // the same value as this marker.
        dataManager.localDataManager.robotState.gsmProperties.geofenceEnabled = enabled
    }

    fun applyServerRequest(request: GeofenceUpdateServerRequest) {
        isGsmEnabled = request.isEnabled
        radius = request.radius
        // isActive and markerLocation are left unchanged; only the GSM flag, radius and base
        // position come from the request.
        baseLocation = LatLng(request.baseLat, request.baseLon)
    }
}
