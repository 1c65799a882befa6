/*
 * Declares the Retrofit endpoints the app uses for version checks, accounts and passwords,
 * privacy-policy consent, support email and tickets, push-token registration, robot software and
 * geofence updates, and file downloads. Every call is cold: nothing is sent until the returned
 * Observable or Completable is subscribed. Endpoints that need a signed-in user take the token as
 * an Authorization header argument, so callers must supply it on each call. Paths without a
 * leading slash resolve against the base URL the Retrofit instance is built with. The methods
 * `insertNotificationToken`, `removeNotificationToken` and `downloadFile` use a caller-given @Url
 * instead of a fixed path.
 */
package app.network.api

import com.selrotro.selrotro.data.model.dataclasses.Country
import com.selrotro.selrotro.data.model.request.ChangeCustomerPasswordRequest
import com.selrotro.selrotro.data.model.request.ForgotPasswordRequest
import com.selrotro.selrotro.data.model.request.GeofenceUpdateServerRequest
import com.selrotro.selrotro.data.model.request.ImOnItRequest
import com.selrotro.selrotro.data.model.request.LinkToFileRequest
import com.selrotro.selrotro.data.model.request.LoginRequest
import com.selrotro.selrotro.data.model.request.ResendConfirmRequest
import com.selrotro.selrotro.data.model.request.ResetPasswordRequest
import com.selrotro.selrotro.data.model.request.SendEmailRequest
import com.selrotro.selrotro.data.model.request.SignUpRequest
import com.selrotro.selrotro.data.model.request.TicketContent
import com.selrotro.selrotro.data.model.request.UpdatePrivatePolicyAndNewsLetterRequest
import com.selrotro.selrotro.data.model.request.UpdatePrivatePolicyRequest
import com.selrotro.selrotro.data.model.request.UpdateRobotSWVersionRequest
import com.selrotro.selrotro.data.model.response.ApprovedPrivatePolicyResponse
import com.selrotro.selrotro.data.model.response.AuthenticateResponse
import com.selrotro.selrotro.data.model.response.ChangeCustomerPasswordResponse
import com.selrotro.selrotro.data.model.response.CreatedTicketResponse
import com.selrotro.selrotro.data.model.response.DeleteAccountResponse
import com.selrotro.selrotro.data.model.response.ForgotPasswordResponse
import com.selrotro.selrotro.data.model.response.GetPrivatePolicyResponse
import com.selrotro.selrotro.data.model.response.LinkToFileResponse
import com.selrotro.selrotro.data.model.response.NotificationInsertTokenResponse
import com.selrotro.selrotro.data.model.response.NotificationRemoveTokenResponse
import com.selrotro.selrotro.data.model.response.RegistrationResponse
import com.selrotro.selrotro.data.model.response.ResetPasswordResponse
import com.selrotro.selrotro.data.model.response.SendEmailResponse
import com.selrotro.selrotro.data.model.response.UpdateGeofenceResponse
import com.selrotro.selrotro.data.model.response.UpdatePrivatePolicyResponse
import com.selrotro.selrotro.data.model.response.UpdateRobotSwVersionResponse
import com.selrotro.selrotro.data.model.response.VersionNumberResponse
import com.selrotro.selrotro.data.model.response.resendEmailConfirmationResponse
import io.reactivex.Completable
import io.reactivex.Observable
import kotlin.jvm.JvmSuppressWildcards
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Suppresses unused-member warnings, since some endpoints may have no caller.
 */
@Suppress("unused")
interface SelrotroService {

    /**
     * Emits an HttpException through onError on a non-2xx status, as do all the Observable<Body>
     * methods here.
     */
    @GET("v2/mobile/version-number")
    fun getVersionNumber(@Header("Authorization") authorization: String): Observable<VersionNumberResponse>

    @GET("v2/mobile/get-countries")
    fun getCountries() : Observable<ArrayList<Country>>


    /**
     * Every part is sent as its own multipart section; passing a null file omits that part, so a
     * message without an attachment still posts.
     */
    @Multipart
    @Headers("CONNECT_TIMEOUT:60","READ_TIMEOUT:60","WRITE_TIMEOUT:60")
    @POST("v2/mobile/send-email")
    @JvmSuppressWildcards
    fun sendEmailMultipart(
        @Header("Authorization") authorization: String,
        @Part("Message") message: RequestBody,
        @Part("Subject") subject: RequestBody,
        @Part("Email") email: RequestBody,
        @Part file: MultipartBody.Part?
    ): Observable<SendEmailResponse>


    /**
     * No Authorization header is sent, so the request body alone identifies the account.
     */
    @POST("v2/mobile/resend-confirm-email")
    fun resendConfirmEmail(@Body resendConfirmRequest: ResendConfirmRequest): Observable<resendEmailConfirmationResponse>

    @FormUrlEncoded
    @POST
    fun insertNotificationToken(
        @Url url: String,
        @Field("serialNumber") serialNumber: String,
        @Field("deviceToken") deviceToken: String,
        @Field("userType") userType: Int,
        @Field("deviceType") deviceType: Int,
        @Field("lableId") lableId: Int,
        @Field("languageId") languageId: Int
    ): Observable<NotificationInsertTokenResponse>

    /**
     * The trailing comma after the single parameter is valid Kotlin and changes nothing in the
     * request.
     */
    @GET("v2/mobile/approved-privatePolicy")
    fun getApprovedPrivatePolicy(
        @Header("Authorization") authorization: String,
    ): Observable<ApprovedPrivatePolicyResponse>

    /**
     * This is a PUT, unlike the other account calls, so the server must accept PUT on this path.
     */
    @PUT("v2/mobile/change-customer-password")
    fun changeCustomerPassword(
        @Header("Authorization") authorization: String,
        @Body changeCustomerCustomerEmailRequest: ChangeCustomerPasswordRequest
    ): Observable<ChangeCustomerPasswordResponse>

    /**
     * Shares UpdatePrivatePolicyResponse with updatePrivatePolicy, and is sent with no
     * Authorization header.
     */
    @POST("v2/mobile/update-private-policy-and-newsletter")
    fun updatePrivatePolicyAndNewsletter(
        @Body updatePrivatePolicyRequest: UpdatePrivatePolicyAndNewsLetterRequest
    ): Observable<UpdatePrivatePolicyResponse>

    /**
     * Sends the same email as JSON to the same path as sendEmailMultipart, without the attachment
     * or the timeout headers.
     */
    @POST("v2/mobile/send-email")
    fun sendEmail(
        @Header("Authorization") authorization: String,
        @Body sendEmailRequest: SendEmailRequest
    ): Observable<SendEmailResponse>

    /**
     * The request body carries the version data; the token ties the update to the signed-in
     * account.
     */
    @POST("v2/mobile/set-robot-software-frameware-version")
    fun updateRobotSoftwareVersion(
        @Header("Authorization") authorization: String,
        @Body updateRequest: UpdateRobotSWVersionRequest
    ): Observable<UpdateRobotSwVersionResponse>

    /**
     * A Completable ignores any response body and only reports success or an error status.
     */
    @POST("v2/mobile/product/update-im-on-it")
    fun updateImOnIt(
        @Header("Authorization") token: String,
        @Body serialNumber: ImOnItRequest
    ): Completable

    /**
     * Needs no token, because the user cannot sign in without the password.
     */
    @POST("v2/mobile/password/forgot")
    fun requestPasswordReset(
        @Body forgotPasswordRequest: ForgotPasswordRequest
    ): Observable<ForgotPasswordResponse>

    //create ticket
    @POST("https://helpdesk.example/api/v2/requests.json")
    fun createSupportTicket(
        @Body content: TicketContent): Observable<CreatedTicketResponse>

    /**
     * The language is sent as the query parameter "model.language".
     */
    @GET("v2/mobile/get-private-policy")
    fun getPrivatePolicy(@Query("model.language") language: String): Observable<GetPrivatePolicyResponse>

    /**
     * Both the token header and the api_key query parameter go with the request.
     */
    @POST("v2/mobile/delete-account")
    fun deleteAccount(
        @Header("Authorization") token: String,
        @Query("api_key") apiKey: String
    ): Observable<DeleteAccountResponse>


    /**
     * A null authorization omits the header instead of sending an empty value.
     */
    @GET("v2/mobile/GetMBSN")
    fun getSerialNumber(
        @Header("Authorization") authorization: String?
    ): Observable<String>

    /**
     * A null token omits the query parameter entirely.
     */
    @GET("v2/mobile/verify-confirm-email")
    fun verifyConfirmEmail(
        @Query("model.membershipVerificationToken") membershipVerificationToken: String?
    ): Observable<VersionNumberResponse>

    /**
     * Takes no token, because the account does not exist yet.
     */
    @POST("v2/mobile/registration")
    fun registerAccount(
        @Body signUpRequest: SignUpRequest
    ): Observable<RegistrationResponse>


    /**
     * Wrapping the body in Response delivers error statuses as a normal emission, so callers must
     * check isSuccessful and the status code themselves.
     */
    @POST("v2/mobile/authenticate")
    fun authenticate(@Body loginRequest: LoginRequest): Observable<Response<AuthenticateResponse>>

    /**
     * Needs no Authorization header; the request body carries everything the server uses.
     */
    @POST("v2/mobile/password/reset")
    fun resetPassword(
        @Body resetPasswordRequest: ResetPasswordRequest
    ): Observable<ResetPasswordResponse>

    /**
     * The form fields are sent to the caller-given URL, matching the serialNumber and deviceToken
     * given at insertion.
     */
    @FormUrlEncoded
    @POST
    fun removeNotificationToken(
        @Url url: String,
        @Field("serialNumber") serialNumber: String,
        @Field("deviceToken") deviceToken: String
    ): Observable<NotificationRemoveTokenResponse>

    @GET
    @Streaming
    fun downloadFile(
        @Url fileUrl: String?
    ): Observable<Response<ResponseBody>>

    /**
     * The authorization header and the geofence request body are both required.
     */
    @POST("v2/mobile/product/update-geo-fence")
    fun updateGeofence(
        @Header("Authorization") authorization: String,
        @Body updateRequest: GeofenceUpdateServerRequest
    ): Observable<UpdateGeofenceResponse>

    /**
     * Unlike the combined newsletter call, this one sends only the policy request body.
     */
    @POST("v2/mobile/update-private-policy")
    fun updatePrivatePolicy(
        @Body updatePrivatePolicyRequest: UpdatePrivatePolicyRequest
    ): Observable<UpdatePrivatePolicyResponse>

    /**
     * The request body names which file is wanted; the response carries the link, which can then
     * be fetched with downloadFile.
     */
    @POST("v2/mobile/get-Software-frameware-link-to-file")
    fun getSoftwareLinkToFile(
        @Header("Authorization") authorization: String,
        @Body fileLink: LinkToFileRequest
    ): Observable<LinkToFileResponse>
}
