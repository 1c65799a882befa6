/*
 * Declares the cloud call that changes the customer's full name. The caller supplies the API
 * client and the token, and the server's reply comes back as an Observable of the base response.
 */
package account.contract

import com.selrotro.selrotro.data.model.request.ChangeCustomerFullNameRequest
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.ApiResponseBase
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import io.reactivex.Observable

/** The cloud call that changes the customer's full name. */
interface CustomerNameInteractor {
    fun changeCustomerFullName(selrotroAwsUserApiClient: AwsUserApiClient, token: String, changeCustomerFullNameRequest: ChangeCustomerFullNameRequest): Observable<ApiResponseBase>
}
