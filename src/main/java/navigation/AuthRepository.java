package navigation;

import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient;

import app.network.api.ApiService;
import io.reactivex.Observable;

/**
 * Account and password operations. AwsUserApiClient serves lookups and codes, ApiService the rest.
 */
public interface AuthRepository {
    Observable loadProfile(ApiService apiService);

    Observable fetchAccount(AwsUserApiClient awsUserApiClient, String email);

    Observable changePassword(ApiService apiService, String password);

    Observable resetPassword(ApiService apiService, String email);

    Observable sendVerificationCode(AwsUserApiClient awsUserApiClient, String email);
}
