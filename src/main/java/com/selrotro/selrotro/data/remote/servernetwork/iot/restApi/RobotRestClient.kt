/*
 * Turns the Calls of IotRestApi into blocking methods that fix the brand and take the device id
 * first and the token last. Each method builds the Call and runs execute() on the calling thread,
 * so it waits for the network and must be invoked only where blocking is allowed. Most methods
 * hand back the full Response for the caller to inspect, while closeSession unwraps and logs the
 * body and testPushNotification returns nothing. No exception is caught here, so an IOException
 * from execute reaches the caller.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot.restApi

import com.selrotro.selrotro.data.remote.servernetwork.iot.IotCommandRegistry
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
import retrofit2.Response

class RobotRestClient(private val iotRestAPI: IotRestApi){

    /**
     * Every request uses brand 1, so deviceId "abc" becomes the path api/V6/1/device/abc/... for
     * each endpoint.
     */
    private val brand = 1

    /**
     * Returns the raw Retrofit Response; callers must check isSuccessful, because the body is null
     * for non-2xx replies. An IOException from execute propagates uncaught.
     */
    fun clearOperationMessages(deviceId: String, token: String): Response<ApiResponseBase> {
        return iotRestAPI.clearOperationMessages(token, brand, deviceId).execute()
    }

    fun closeSession(deviceId: String, token: String): ApiResponseBase? {

        // Blocks until the server replies; a network failure throws here, before anything is
        // logged.
        val response =  iotRestAPI.closeSession(token, brand, deviceId).execute()

        // body() is null for a non-2xx status, in which case the log shows null and null is
        // returned, with the error body left unread.
        val apiResponseBase = response.body()
        IotCommandRegistry.logNestedMessage("----- closing session -- $deviceId -- finished --- $apiResponseBase")

        return apiResponseBase
    }

    fun get100KHistory(deviceId: String, token: String): Response<Get100KHistoryResponse> {
        return iotRestAPI.get100KHistory(token, brand, deviceId).execute()
    }

    fun getClientCertificate(deviceId: String, token: String): Response<ClientCertificateResponse> {
        return iotRestAPI.getClientCertificate(token, brand, deviceId).execute()
    }

    fun getDashboard(deviceId: String, token: String): Response<GetDashboardResponse> {
        return iotRestAPI.getDashboard(token, brand, deviceId).execute()
    }

    fun getMowerSettings(deviceId: String, token: String): Response<GetMowerSettingsResponse> {
        return iotRestAPI.getMowerSettings(token, brand, deviceId).execute()
    }

    fun getOnConnectionData(deviceId: String, token: String): Response<GetOnConnectionData> {
        return iotRestAPI.getOnConnectionData(token, brand, deviceId).execute()
    }

    fun getRobotDetails(deviceId: String, token: String): Response<GetRobotDetailsResponse> {
        return iotRestAPI.getRobotDetails(token, brand, deviceId).execute()
    }

    fun getScheduler(deviceId: String, token: String): Response<GetSchedulerResponse> {
        return iotRestAPI.getScheduler(token, brand, deviceId).execute()
    }

    fun resetScheduler(deviceId: String, token: String): Response<ApiResponseBase> {
        return iotRestAPI.resetScheduler(token, brand, deviceId).execute()
    }

    /**
     * Here the settings come before the token, while the interface takes them as the last
     * argument; the call reorders them.
     */
    fun setMowerSettings(deviceId: String, mowerSettings: MowerSettings, token: String): Response<ApiResponseBase> {
        return iotRestAPI.setMowerSettings(token, brand, deviceId, mowerSettings).execute()
    }

    fun setScheduler(deviceId: String, scheduler: SetSchedulerRequest, token: String):Response<ApiResponseBase> {
        return iotRestAPI.setScheduler(token, brand, deviceId, scheduler).execute()
    }

    fun startMowing(deviceId: String, startMowingRequest : StartMowingRequest, token: String): Response<ApiResponseBase> {
        return iotRestAPI.startMowing(token, brand, deviceId, startMowingRequest).execute()
    }

    fun stopMowing(deviceId: String, token: String): Response<ApiResponseBase> {
        return iotRestAPI.stopMowing(token, brand, deviceId).execute()
    }


    //UtilityCalls
    fun testPushNotification(deviceId: String, token: String) {
        // The Response is discarded, so a failing HTTP status goes unnoticed by the caller; only
        // an IOException or another thrown error reaches it.
        iotRestAPI.testPushNotification(token, brand, deviceId).execute()
    }

}
