/*
 * Contract for loading and saving a robot's geofence remotely, with each call keyed by the device
 * serial number and returning an RxJava Observable or Completable that the caller must subscribe
 * to.
 */
package com.selrotro.selrotro.features.main.geofence.contracts;

import app.network.api.SelrotroService;

import com.selrotro.selrotro.data.model.request.GeofenceUpdateServerRequest;
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface GeofenceRepository {
    Observable fetchGeofenceFromServer(AwsUserApiClient awsUserApiClient, String token, String serialNumber);

    /**
     * A Completable emits no value, only completion or failure, so callers learn from it only
     * whether the fetch finished.
     */
    Completable fetchGeofenceSettings(SelrotroService selrotroService, String token, String serialNumber);

    Observable updateGeofence(SelrotroService selrotroService, String serialNumber, GeofenceUpdateServerRequest geofenceUpdateServerRequest);
}
