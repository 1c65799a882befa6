/*
 * Each request returns an Observable.
 */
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
 * The splash screen's requests: the countries, the account's details, its serial number, its
 * approved privacy policy and its products.
 */
public interface AuthRepository {
    /**
     * Takes no token, unlike the other four requests.
     */
    Observable<ArrayList<Country>> getCountries(SelrotroService apiService);

    /**
     * Uses the AWS user client, like getProducts; the other three use SelrotroService.
     */
    Observable<CustomerDetailsResponse> getCustomerDetails(AwsUserApiClient awsUserApiClient, String token);

    Observable<String> getSerialNumber(SelrotroService apiService, String token);

    Observable<ApprovedPrivatePolicyResponse> getApprovedPrivatePolicy(SelrotroService apiService, String token);

    /**
     * Returns the whole Retrofit Response so the status can be checked, whereas the others emit
     * bodies directly.
     */
    Observable<Response<ProductsResponse>> getProducts(AwsUserApiClient awsUserApiClient, String token);
}
