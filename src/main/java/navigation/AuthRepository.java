package navigation;

import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient;

import app.network.api.SelrotroService;
import io.reactivex.Observable;

/**
 * Account and password operations. AwsUserApiClient serves lookups and codes, ApiService the rest.
 */
public interface AuthRepository {
    Observable loadProfile(SelrotroService apiService);

    Observable fetchAccount(AwsUserApiClient awsUserApiClient, String email);

    Observable changePassword(SelrotroService apiService, String password);

    Observable resetPassword(SelrotroService apiService, String email);

    Observable sendVerificationCode(AwsUserApiClient awsUserApiClient, String email);
}
