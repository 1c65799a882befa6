package login;

import com.selrotro.selrotro.data.model.request.LoginRequest;
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient;

import app.network.api.ApiService;
import p6.m_2;

/**
 * Login-side remote calls, each taking the client it should use.
 */
public interface LoginDataSource {
    m_2 checkAccount(AwsUserApiClient awsUserApiClient, String email);

    m_2 login(ApiService apiService, LoginRequest loginRequest);
}
