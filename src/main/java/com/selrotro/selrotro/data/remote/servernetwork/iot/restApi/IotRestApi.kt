/*
 * Declares the device endpoints of an IoT REST service for Retrofit to implement. Every method
 * takes an Authorization value, a numeric brand and a device id, which Retrofit places in a path
 * under api/V6. GET methods read device data, while POST methods issue commands, three of them
 * with a body: a scheduler, a start-mowing request or mower settings. Each method returns a
 * Retrofit Call, so nothing is sent until the caller runs execute or enqueue on it. The base URL
 * is supplied separately through the companion.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.restApi

import com.selrotro.selrotro.data.constant.RobotConstants
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.base.MowerSettings
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.request.SetSchedulerRequest
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.request.StartMowingRequest
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.ApiResponseBase
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.ClientCertificateResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.Get100KHistoryResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.GetDashboardResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.GetMowerSettingsResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.GetOnConnectionData
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.GetRobotDetailsResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.GetSchedulerResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The auth value is sent exactly as given in the Authorization header; nothing here adds a scheme
 * prefix, so callers must supply the complete header value.
 */
interface IotRestApi {

    @GET("api/V6/{brand}/device/{deviceId}/get-100k-robot-operation-history-raw")
    fun get100KHistory(@Header("Authorization") auth: String, @Path("brand") brand: Int, @Path("deviceId") deviceId: String): Call<Get100KHistoryResponse>

    @GET("api/V6/{brand}/device/{deviceId}/get-on-connection-data")
    fun getOnConnectionData(@Header("Authorization") auth: String, @Path("brand") brand: Int, @Path("deviceId") deviceId: String): Call<GetOnConnectionData>

    /**
     * The SetSchedulerRequest is serialized as the request body by whatever converter the Retrofit
     * instance was built with.
     */
    @POST("api/V6/{brand}/device/{deviceId}/set-scheduler")
    fun setScheduler(@Header("Authorization") auth: String, @Path("brand") brand: Int, @Path("deviceId") deviceId: String, @Body scheduler: SetSchedulerRequest): Call<ApiResponseBase>

    @POST("api/V6/{brand}/device/{deviceId}/stop-mowing")
    fun stopMowing(@Header("Authorization") auth: String, @Path("brand") brand: Int, @Path("deviceId") deviceId: String): Call<ApiResponseBase>

    @POST("api/V6/{brand}/device/{deviceId}/close-session")
    fun closeSession(@Header("Authorization") auth: String, @Path("brand") brand: Int, @Path("deviceId") deviceId: String): Call<ApiResponseBase>

    /**
     * The path asks for the certificate in PFX form, and the reply is mapped to
     * ClientCertificateResponse.
     */
    @GET("api/V6/{brand}/device/{deviceId}/get-client-certificate-pfx")
    fun getClientCertificate(@Header("Authorization") auth: String, @Path("brand") brand: Int, @Path("deviceId") deviceId: String): Call<ClientCertificateResponse>

    @GET("api/V6/{brand}/device/{deviceId}/get-dashboard")
    fun getDashboard(@Header("Authorization") auth: String, @Path("brand") brand: Int, @Path("deviceId") deviceId: String): Call<GetDashboardResponse>

    @POST("api/V6/{brand}/device/{deviceId}/reset-scheduler")
    fun resetScheduler(@Header("Authorization") auth: String, @Path("brand") brand: Int, @Path("deviceId") deviceId: String): Call<ApiResponseBase>

    /**
     * Unlike stopMowing, starting requires a StartMowingRequest body.
     */
    @POST("api/V6/{brand}/device/{deviceId}/start-mowing")
    fun startMowing(@Header("Authorization") auth: String, @Path("brand") brand: Int, @Path("deviceId") deviceId: String, @Body startMowingRequest : StartMowingRequest): Call<ApiResponseBase>

    @POST("api/V6/{brand}/device/{deviceId}/test-push-notification")
    fun testPushNotification(@Header("Authorization") auth:String, @Path("brand") brand: Int, @Path("deviceId") deviceId: String): Call<ApiResponseBase>

    @POST("api/V6/{brand}/device/{deviceId}/clear-operation-messages")
    fun clearOperationMessages(@Header("Authorization") auth:String, @Path("brand") brand: Int, @Path("deviceId") deviceId: String): Call<ApiResponseBase>

    @GET("api/V6/{brand}/device/{deviceId}/get-scheduler")
    fun getScheduler(@Header("Authorization") auth: String, @Path("brand") brand: Int, @Path("deviceId") deviceId: String): Call<GetSchedulerResponse>

    @GET("api/V6/{brand}/device/{deviceId}/get-robot-details")
    fun getRobotDetails(@Header("Authorization") auth: String, @Path("brand") brand: Int, @Path("deviceId") deviceId: String): Call<GetRobotDetailsResponse>

    /**
     * Sends the whole MowerSettings object as the request body.
     */
    @POST("api/V6/{brand}/device/{deviceId}/set-settings")
    fun setMowerSettings(@Header("Authorization") auth: String, @Path("brand") brand: Int, @Path("deviceId") deviceId: String, @Body settings : MowerSettings): Call<ApiResponseBase>

    @GET("api/V6/{brand}/device/{deviceId}/get-settings")
    fun getMowerSettings(@Header("Authorization") auth: String, @Path("brand") brand: Int, @Path("deviceId") deviceId: String): Call<GetMowerSettingsResponse>

    /**
     * Because baseUrl is a lambda, RobotConstants.iotApiUrl() runs again on each invocation, so
     * code that reads it when building a client sees the value current at that moment.
     */
    companion object {
        // Supplies the base URL of the IoT REST service
        val baseUrl: (() -> String) = { RobotConstants.iotApiUrl() }
    }
}
