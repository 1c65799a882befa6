package com.selrotro.selrotro.data.remote.servernetwork.iot.restApi

/**
 * Client of the IoT user API (customer details, devices, linking): it fills in the brand path
 * segment and hands the calls to the Retrofit interface.
 */
class AwsUserApiClient(private val awsUserAPI: SelrotroApiService) {

    /**
     * Sent as the {brand} path segment on every request.
     */
    private val brand = 1
}
