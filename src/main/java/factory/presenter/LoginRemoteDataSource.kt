/*
 * Supplies the two remote calls that the login presenter chains: login passes the request to the
 * service's authenticate call, and checkAccount returns the user API client's clearCache
 * observable for the email. Neither method adds threading, retries or error mapping, so the
 * subscriber chooses the schedulers and handles failures.
 */
package factory.presenter

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.model.request.LoginRequest
import com.selrotro.selrotro.data.model.response.AuthenticateResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.ApiResponseBase
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import javax.inject.Inject
import login.LoginDataSource
import io.reactivex.Observable
import retrofit2.Response

class LoginRemoteDataSource @Inject constructor() : LoginDataSource {

    override fun login(
        selrotroApi: SelrotroService,
        loginRequest: LoginRequest
    ): Observable<Response<AuthenticateResponse>> {
        return selrotroApi.authenticate(loginRequest)
    }

    override fun checkAccount(
        selrotroAwsUserApiClient: AwsUserApiClient,
        email: String
    ): Observable<ApiResponseBase> {
        return selrotroAwsUserApiClient.clearCache(email)
    }
}
