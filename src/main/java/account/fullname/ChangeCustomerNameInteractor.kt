/*
 * Forwards a request to change the customer's full name to the AWS user API client. It passes only
 * the token and the request's fullname field. The caller supplies the client and subscribes to the
 * returned Observable.
 */
package account.fullname

import account.contract.CustomerNameInteractor
import com.selrotro.selrotro.data.model.request.ChangeCustomerFullNameRequest
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.ApiResponseBase
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import javax.inject.Inject
import io.reactivex.Observable

class ChangeCustomerNameInteractor @Inject
constructor() : CustomerNameInteractor {
    override fun changeCustomerFullName(selrotroAwsUserApiClient: AwsUserApiClient, token: String, changeCustomerFullNameRequest: ChangeCustomerFullNameRequest): Observable<ApiResponseBase> {
        // The request object is not sent as a whole; only its fullname string reaches
        // changeFullName alongside the token.
        return selrotroAwsUserApiClient.changeFullName(token, changeCustomerFullNameRequest.fullname)
    }
}
