package navigation;

import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient;

import app.network.api.SelrotroService;
import com.selrotro.selrotro.data.model.dataclasses.Country;
import com.selrotro.selrotro.data.model.response.ApprovedPrivatePolicyResponse;
import com.selrotro.selrotro.data.model.response.CustomerDetailsResponse;
import com.selrotro.selrotro.data.model.response.ProductsResponse;

import java.util.ArrayList;

import io.reactivex.Observable;
import retrofit2.Response;

/**
 * Account and password operations. AwsUserApiClient serves lookups and codes, ApiService the rest.
 */
public interface AuthRepository {
    Observable<ArrayList<Country>> loadProfile(SelrotroService apiService);

    Observable<CustomerDetailsResponse> fetchAccount(AwsUserApiClient awsUserApiClient, String email);

    Observable<String> changePassword(SelrotroService apiService, String password);

    Observable<ApprovedPrivatePolicyResponse> resetPassword(SelrotroService apiService, String email);

    Observable<Response<ProductsResponse>> sendVerificationCode(AwsUserApiClient awsUserApiClient, String email);
}
