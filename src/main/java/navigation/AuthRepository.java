package navigation;

import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient;

import app.network.api.ApiService;
import p6.m_2;

/**
 * Account and password operations. AwsUserApiClient serves lookups and codes, ApiService the rest.
 */
public interface AuthRepository {
    m_2 loadProfile(ApiService apiService);

    m_2 fetchAccount(AwsUserApiClient awsUserApiClient, String email);

    m_2 changePassword(ApiService apiService, String password);

    m_2 resetPassword(ApiService apiService, String email);

    m_2 sendVerificationCode(AwsUserApiClient awsUserApiClient, String email);
}
