package com.selrotro.selrotro.data.remote.servernetwork.iot.restApi

import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.Get100KHistoryResponse
import io.reactivex.Single

/**
 * Client of the IoT user API (customer details, devices, linking): it fills in the brand path
 * segment and hands the calls to the Retrofit interface.
 */
class AwsUserApiClient(private val awsUserAPI: SelrotroApiService) {

    /**
     * Sent as the {brand} path segment on every request.
     */
    private val brand = 1

    /** The robot's operation history, fetched on the io scheduler the caller subscribes on. */
    fun getProductOperations(token: String, serialNumber: String): Single<Get100KHistoryResponse> =
        Single.fromCallable { awsUserAPI.getRobotOperationHistory(token, brand, serialNumber).execute().body() }
}
