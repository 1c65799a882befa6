package login;

import com.selrotro.selrotro.data.model.request.LoginRequest;
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient;

import app.network.api.SelrotroService;
import io.reactivex.Observable;

/**
 * Login-side remote calls, each taking the client it should use.
 */
public interface LoginDataSource {
    Observable checkAccount(AwsUserApiClient awsUserApiClient, String email);

    Observable login(SelrotroService apiService, LoginRequest loginRequest);
}
