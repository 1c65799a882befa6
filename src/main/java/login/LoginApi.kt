/*
 * Declares the requests the log-in flow makes, split over two clients. The SelrotroService handles
 * authentication, the privacy-policy check, the serial number, push-token registration and the
 * confirmation mail. The AwsUserApiClient handles the cache reset, customer details and products.
 * Every call returns an RxJava Observable, so results and errors reach the caller through the
 * stream. Only authenticate and getProducts wrap their bodies in a Retrofit Response, which leaves
 * the HTTP status for the caller to check.
 */
package login

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.model.request.LoginRequest
import com.selrotro.selrotro.data.model.request.ResendConfirmRequest
import com.selrotro.selrotro.data.model.response.ApprovedPrivatePolicyResponse
import com.selrotro.selrotro.data.model.response.AuthenticateResponse
import com.selrotro.selrotro.data.model.response.CustomerDetailsResponse
import com.selrotro.selrotro.data.model.response.NotificationInsertTokenResponse
import com.selrotro.selrotro.data.model.response.ProductsResponse
import com.selrotro.selrotro.data.model.response.resendEmailConfirmationResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.ApiResponseBase
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import io.reactivex.Observable
import retrofit2.Response

/**
 * The calls the log-in screen makes, each on the client the caller passes in.
 */
interface LoginApi {
    fun clearCache(awsUserApiClient: AwsUserApiClient, email: String): Observable<ApiResponseBase>

    fun authenticate(selrotroApi: SelrotroService, loginRequest: LoginRequest): Observable<Response<AuthenticateResponse>>

    fun getCustomerDetails(awsUserApiClient: AwsUserApiClient, token: String): Observable<CustomerDetailsResponse>

    fun getProducts(awsUserApiClient: AwsUserApiClient, token: String): Observable<Response<ProductsResponse>>

    fun getApprovedPrivatePolicy(selrotroApi: SelrotroService, token: String): Observable<ApprovedPrivatePolicyResponse>

    fun getSerialNumber(selrotroApi: SelrotroService, token: String): Observable<String>

    /**
     * The four allowed flags travel as Ints, not Booleans, next to the robot's serial and the
     * phone's notification token.
     */
    fun insertNotificationToken(
        selrotroApi: SelrotroService,
        serial: String,
        notificationToken: String,
        isNotifyAllowed: Int,
        isWeatherAllowed: Int,
        isTimeZoneAllowed: Int,
        isBatteryLvlAllowed: Int
    ): Observable<NotificationInsertTokenResponse>

    fun resendConfirmEmail(selrotroApi: SelrotroService, resendConfirmRequest: ResendConfirmRequest): Observable<resendEmailConfirmationResponse>
}
