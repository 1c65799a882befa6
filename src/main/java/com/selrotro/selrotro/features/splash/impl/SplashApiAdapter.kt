/*
 * Implements AuthRepository by passing each request straight to the SelrotroService or
 * AwsUserApiClient the caller hands in, and returns that Observable unchanged. It keeps no state,
 * so one injected instance can serve any caller, with the client and token given on every call.
 */
package com.selrotro.selrotro.features.splash.impl

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import javax.inject.Inject
import navigation.AuthRepository
import io.reactivex.Observable
import com.selrotro.selrotro.data.model.dataclasses.Country
import com.selrotro.selrotro.data.model.response.ApprovedPrivatePolicyResponse
import com.selrotro.selrotro.data.model.response.CustomerDetailsResponse
import com.selrotro.selrotro.data.model.response.ProductsResponse
import retrofit2.Response

class SplashApiAdapter @Inject constructor() : AuthRepository {
    override fun getCountries(selrotroApi: SelrotroService): Observable<ArrayList<Country>> {
        return selrotroApi.getCountries()
    }

    override fun getCustomerDetails(
        awsUserApiClient: AwsUserApiClient,
        token: String
    ): Observable<CustomerDetailsResponse> {
        return awsUserApiClient.getCustomerDetails(token)
    }

    override fun getSerialNumber(selrotroApi: SelrotroService, token: String): Observable<String> {
        return selrotroApi.getSerialNumber(token)
    }

    override fun getApprovedPrivatePolicy(selrotroApi: SelrotroService, token: String): Observable<ApprovedPrivatePolicyResponse> {
        return selrotroApi.getApprovedPrivatePolicy(token)
    }

    /**
     * Unlike the other calls, this Observable carries Retrofit's Response wrapper, so the caller
     * can read the HTTP status and error body, not only a parsed ProductsResponse.
     */
    override fun getProducts(
        awsUserApiClient: AwsUserApiClient,
        token: String
    ): Observable<Response<ProductsResponse>> {
        return awsUserApiClient.getProducts(token)
    }
}
