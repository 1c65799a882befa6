/*
 * Fetches operation history by asking the passed-in AWS client for the product operations of a
 * serial. The client's result is converted with toObservable so it matches the HistoryApi
 * contract.
 */
package com.selrotro.selrotro.features.main.history.impl

import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.Get100KHistoryResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import history.HistoryApi
import javax.inject.Inject
import io.reactivex.Observable

/**
 * Implementation of [HistoryApi].
 */
class HistoryApiImpl @Inject constructor() : HistoryApi {

    override fun fetchRobotHistory(
        selrotroAwsUserApiClient: AwsUserApiClient,
        token: String,
        serial: String
    ): Observable<Get100KHistoryResponse> {
        return selrotroAwsUserApiClient.getProductOperations(token, serial).toObservable()
    }
}
