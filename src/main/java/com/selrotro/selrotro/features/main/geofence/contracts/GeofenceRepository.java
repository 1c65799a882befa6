package com.selrotro.selrotro.features.main.geofence.contracts;

import app.network.api.SelrotroService;

import com.selrotro.selrotro.data.model.request.GeofenceUpdateServerRequest;
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient;

import p6.b_2;
import p6.m_2;

public interface GeofenceRepository {
    /**
     * Clients are passed in on each call rather than held by the repository.
     */
    m_2 fetchGeofenceFromServer(AwsUserApiClient awsUserApiClient, String token, String serialNumber);

    b_2 fetchGeofenceSettings(SelrotroService selrotroService, String token, String serialNumber);

    /**
     * Unlike the two fetch methods, this takes no token argument.
     */
    m_2 updateGeofence(SelrotroService selrotroService, String serialNumber, GeofenceUpdateServerRequest geofenceUpdateServerRequest);
}
