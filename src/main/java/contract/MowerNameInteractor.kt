/*
 * The name and mower-info calls go through the AWS user client with the session token and share
 * the ApiResponseBase result type; the push-token removal goes through the main service instead.
 */
package contract

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.model.request.ChangeNameRequest
import com.selrotro.selrotro.data.model.response.NotificationRemoveTokenResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.ApiResponseBase
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import io.reactivex.Observable

/** The cloud calls of the mower-name screen. */
interface MowerNameInteractor {
    fun changeName(selrotroAwsUserApiClient: AwsUserApiClient, token: String, changeNameRequest: ChangeNameRequest): Observable<ApiResponseBase>
    fun getMowerInfo(awsUserApiClient: AwsUserApiClient, token: String, serialNumber: String): Observable<ApiResponseBase>
    /**
     * It takes the serial number and the push token, but no session token.
     */
    fun removeNotificationToken(selrotroApi: SelrotroService, serialNumber: String, firebaseToken: String): Observable<NotificationRemoveTokenResponse>
}
