/*
 * Declares a Retrofit interface for the IoT REST API, where every method returns a Call for a GET
 * or POST under api/V6/{brand}/ that the response converter decodes into the declared type.
 * Nothing is sent until the caller executes or enqueues the returned Call. The brand Int is put
 * into the path, and all methods but clearCache pass the caller's Authorization header string
 * unchanged. The base URL is held as a lambda, so RobotConstants.iotApiUrl() is read each time it
 * is invoked rather than once when the class loads.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.restApi

import com.selrotro.selrotro.data.constant.RobotConstants
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import com.selrotro.selrotro.data.model.response.CustomerClearCacheRequest
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.ApiResponseBase
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.Get100KHistoryResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.user_auth.GetCustomerResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.user_auth.GetProductResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.user_auth.GetProductsResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.user_auth.UpdateDeviceName
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.user_auth.UpdateFullName

import retrofit2.Call

interface SelrotroApiService {
    /**
     * Named companion, so the base URL is reachable as SelrotroApiService.baseUrl without an
     * instance.
     */
    companion object BaseUrlHolder {
        // Supplies the base URL of the IoT REST API
        val baseUrl: () -> String = {
            RobotConstants.iotApiUrl()
        }
    }

    @GET("api/V6/{brand}/customer/details")
    fun getCustomerDetails(
        @Header("Authorization") authorization: String,
        @Path("brand") brand: Int,
    ): Call<GetCustomerResponse>

    @GET("api/V6/{brand}/customer/get-devices")
    fun getDevices(
        @Header("Authorization") authorization: String,
        @Path("brand") brand: Int,
    ): Call<GetProductsResponse>

    /**
     * deviceId is a String path value, which Retrofit URL-encodes by default before putting it
     * into the URL.
     */
    @GET("api/V6/{brand}/device/{deviceId}/get-100k-robot-operation-history-raw")
    fun getRobotOperationHistory(
        @Header("Authorization") authorization: String,
        @Path("brand") brand: Int,
        @Path("deviceId") deviceId: String,
    ): Call<Get100KHistoryResponse>

    @GET("api/V6/{brand}/device/{deviceId}")
    fun getDevice(
        @Header("Authorization") authorization: String,
        @Path("brand") brand: Int,
        @Path("deviceId") deviceId: String,
    ): Call<GetProductResponse>

    /**
     * The only endpoint without an Authorization header, and its request body is serialized by the
     * configured converter.
     */
    @POST("api/V6/{brand}/customer/clear-cache")
    fun clearCache(
        @Path("brand") brand: Int,
        @Body email: CustomerClearCacheRequest,
    ): Call<ApiResponseBase>

    @POST("api/V6/{brand}/customer/update-name")
    fun updateCustomerName(
        @Header("Authorization") authorization: String,
        @Path("brand") brand: Int,
        @Body fullName: UpdateFullName,
    ): Call<ApiResponseBase>

    @POST("api/V6/{brand}/device/{deviceId}/update-name")
    fun updateDeviceName(
        @Header("Authorization") authorization: String,
        @Path("brand") brand: Int,
        @Path("deviceId") deviceId: String,
        @Body deviceName: UpdateDeviceName
    ): Call<ApiResponseBase>

    @POST("api/V6/{brand}/device/{deviceId}/clear-gps-report")
    fun clearGpsReport(
        @Header("Authorization") authorization: String,
        @Path("brand") brand: Int,
        @Path("deviceId") deviceId: String
    ): Call<ApiResponseBase>

    @POST("api/V6/{brand}/device/{deviceId}/unlink-customer")
    fun unlinkCustomer(
        @Header("Authorization") authorization: String,
        @Path("brand") brand: Int,
        @Path("deviceId") deviceId: String
    ): Call<ApiResponseBase>

    @POST("api/V6/{brand}/device/{deviceId}/link-customer")
    fun linkCustomer(
        @Header("Authorization") authorization: String,
        @Path("brand") brand: Int,
        @Path("deviceId") deviceId: String
    ): Call<ApiResponseBase>
}
