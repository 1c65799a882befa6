/*
 * Source of two login network calls that each return an Observable.
 */
package login;

import com.selrotro.selrotro.data.model.request.LoginRequest;
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient;

import app.network.api.SelrotroService;
import com.selrotro.selrotro.data.model.response.AuthenticateResponse;
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.ApiResponseBase;

import io.reactivex.Observable;
import retrofit2.Response;

public interface LoginDataSource {
    /**
     * Checks an email address through the AWS user API client.
     */
    Observable<ApiResponseBase> checkAccount(AwsUserApiClient awsUserApiClient, String email);

    /**
     * Emits the whole Retrofit Response, so callers can read the status code and headers as well
     * as the body.
     */
    Observable<Response<AuthenticateResponse>> login(SelrotroService apiService, LoginRequest loginRequest);
}
