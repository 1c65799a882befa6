/*
 * Implements GeofenceRepository as plain pass-throughs. Each method forwards its token and
 * arguments to a client the caller passes in and returns that call's stream unchanged. Threading,
 * subscription and error handling therefore stay with the caller.
 */
package com.selrotro.selrotro.features.main.geofence.impl

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.model.request.GeofenceUpdateServerRequest
import com.selrotro.selrotro.data.model.request.ImOnItRequest
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import com.selrotro.selrotro.features.main.geofence.contracts.GeofenceRepository
import javax.inject.Inject
import io.reactivex.Completable
import io.reactivex.Observable

class GeofenceRemoteApiImpl @Inject constructor() : GeofenceRepository {

    /**
     * The request model is forwarded as is. The star-projected Observable means callers must cast
     * whatever item it emits.
     */
    override fun updateGeofence(
        selrotroApi: SelrotroService,
        token: String,
        updateModel: GeofenceUpdateServerRequest
    ): Observable<*> {
        return selrotroApi.updateGeofence(token, updateModel)
    }

    override fun fetchGeofenceSettings(
        selrotroApi: SelrotroService,
        token: String,
        serialNumber: String
    ): Completable {
        // The serial number is wrapped in an ImOnItRequest and sent through updateImOnIt. The
        // Completable carries no payload, only completion or an error.
        return selrotroApi.updateImOnIt(token, ImOnItRequest(serialNumber))
    }

    override fun fetchGeofenceFromServer(
        awsUserApiClient: AwsUserApiClient,
        token: String,
        serialNumber: String
    ): Observable<*> {
        // Geofence reads go through the AWS user client, not SelrotroService: the device's record.
        return awsUserApiClient.getProduct(token, serialNumber)
    }
}
