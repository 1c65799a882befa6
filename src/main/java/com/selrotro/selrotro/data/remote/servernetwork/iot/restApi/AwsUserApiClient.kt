package com.selrotro.selrotro.data.remote.servernetwork.iot.restApi

import com.selrotro.selrotro.data.model.response.CustomerClearCacheRequest
import com.selrotro.selrotro.data.model.response.CustomerDetailsResponse
import com.selrotro.selrotro.data.model.response.ProductResponse
import com.selrotro.selrotro.data.model.response.ProductsResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.ApiResponseBase
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.Get100KHistoryResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.user_auth.Customer.Companion.transferToAccountDetails
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.user_auth.Product.Companion.transferToOldServerProduct
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.user_auth.UpdateDeviceName
import com.selrotro.selrotro.data.remote.servernetwork.iot.model.user_auth.UpdateFullName
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.HttpException
import retrofit2.Response

/**
 * Client of the IoT user API (customer details, devices, linking): it fills in the brand path
 * segment, hands the calls to the Retrofit interface and gives the callers the account and product
 * models they keep.
 */
class AwsUserApiClient(private val awsUserAPI: SelrotroApiService) {

    /**
     * Sent as the {brand} path segment on every request.
     */
    private val brand = 1

    /** The robot's operation history, fetched on the io scheduler the caller subscribes on. */
    fun getProductOperations(token: String, serialNumber: String): Single<Get100KHistoryResponse> =
        Single.fromCallable { awsUserAPI.getRobotOperationHistory(token, brand, serialNumber).execute().body() }

    /** Drops what the server caches for the e-mail before it is signed in again. */
    fun clearCache(email: String): Observable<ApiResponseBase> = Observable.fromCallable {
        val response = awsUserAPI.clearCache(brand, CustomerClearCacheRequest(email)).execute()
        if (!response.isSuccessful) throw HttpException(response)
        response.body()
    }

    /** The customer's account; a refused request fails with its HttpException. */
    fun getCustomerDetails(token: String): Observable<CustomerDetailsResponse> = Observable.fromCallable {
        val response = awsUserAPI.getCustomerDetails(token, brand).execute()
        if (!response.isSuccessful) throw HttpException(response)
        CustomerDetailsResponse(response.body()?.customer?.transferToAccountDetails(), null, response.body()?.errorCode)
    }

    /** The customer's robots, with the reply's status and headers kept for the caller. */
    fun getProducts(token: String): Observable<Response<ProductsResponse>> = Observable.fromCallable {
        val response = awsUserAPI.getDevices(token, brand).execute()
        if (!response.isSuccessful) return@fromCallable Response.error<ProductsResponse>(response.errorBody()!!, response.raw())
        val body = response.body()
        Response.success(ProductsResponse(body?.products?.map { it.transferToOldServerProduct() }, null, body?.errorCode), response.raw())
    }

    /** The customer's new full name; a refused request fails with its HttpException. */
    fun changeFullName(token: String, fullName: String): Observable<ApiResponseBase> = Observable.fromCallable {
        val response = awsUserAPI.updateCustomerName(token, brand, UpdateFullName(fullName)).execute()
        if (!response.isSuccessful) throw HttpException(response)
        response.body()
    }

    /** The robot's new name; a refused request fails with its HttpException. */
    fun changeMowerName(token: String, serialNumber: String, name: String): Observable<ApiResponseBase> = Observable.fromCallable {
        val response = awsUserAPI.updateDeviceName(token, brand, serialNumber, UpdateDeviceName(name)).execute()
        if (!response.isSuccessful) throw HttpException(response)
        response.body()
    }

    /** The robot as the cloud knows it: the reply's status. */
    fun getMowerInfo(token: String, serialNumber: String): Observable<ApiResponseBase> = Observable.fromCallable {
        val response = awsUserAPI.getDevice(token, brand, serialNumber).execute()
        if (!response.isSuccessful) throw HttpException(response)
        response.body()!!.run { ApiResponseBase(message, errorCode, errorCodeName, errorMessage, requestType, requestTypeName) }
    }

    /** The robot as the cloud keeps it, with its location history; a refused request fails with its HttpException. */
    fun getProduct(token: String, serialNumber: String): Observable<ProductResponse> = Observable.fromCallable {
        val response = awsUserAPI.getDevice(token, brand, serialNumber).execute()
        if (!response.isSuccessful) throw HttpException(response)
        ProductResponse(response.body()?.product?.transferToOldServerProduct(), null, response.body()?.errorCode)
    }

    /** The link below, under the name the robot's set-up calls it. */
    fun linkCustomerProduct(token: String, serialNumber: String) = requestDeviceAccess(token, serialNumber)

    /** Links the customer to the robot, which gives the account access to it. */
    fun requestDeviceAccess(token: String, serialNumber: String): Observable<ApiResponseBase> = Observable.fromCallable {
        val response = awsUserAPI.linkCustomer(token, brand, serialNumber).execute()
        if (!response.isSuccessful) throw HttpException(response)
        response.body()
    }
}
