package com.selrotro.selrotro.features.splash.impl

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import javax.inject.Inject
import navigation.AuthRepository
import io.reactivex.Observable

/**
 * Each method passes its token straight to the given client and returns that call's result
 * unchanged. The adapter keeps no state, so one instance serves any caller.
 */
class SplashApiAdapter @Inject constructor() : AuthRepository {
    override fun loadProfile(selrotroApi: SelrotroService): Observable<CountriesResponse?> {
        return selrotroApi.getCountries()
    }

    override fun fetchAccount(
        awsUserApiClient: AwsUserApiClient,
        token: String
    ): Observable<AccountResponse?> {
        return awsUserApiClient.fetchAccount(token)
    }

    override fun changePassword(selrotroApi: SelrotroService, token: String): Observable<SerialNumberResponse?> {
        return selrotroApi.getSerialNumber(token)
    }

    override fun resetPassword(selrotroApi: SelrotroService, token: String): Observable<ApprovedResponse?> {
        return selrotroApi.getApprovedPrivatePolicy(token)
    }

    override fun sendVerificationCode(
        awsUserApiClient: AwsUserApiClient,
        token: String
    ): Observable<CodeResponse?> {
        return awsUserApiClient.sendVerificationCode(token)
    }
}
