package account.fullname

import account.contract.CustomerNameInteractor
import com.selrotro.selrotro.data.model.request.ChangeCustomerFullNameRequest
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.ApiResponseBase
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import javax.inject.Inject
import p6.m_2

class ChangeCustomerNameInteractor @Inject
constructor() : CustomerNameInteractor {
    // Only the request's fullname is forwarded; the API client and token come from the caller, so
    // this class keeps no state.
    override fun changeCustomerFullName(selrotroAwsUserApiClient: AwsUserApiClient, token: String, changeCustomerFullNameRequest: ChangeCustomerFullNameRequest): m_2<ApiResponseBase?> {
        return selrotroAwsUserApiClient.changeFullName(token, changeCustomerFullNameRequest.fullname)
    }
}
