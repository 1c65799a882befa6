/*
 * Holds the injected network clients: a robot network manager, a standard and a short-timeout
 * SelrotroService, and an AWS user API client. Every accessor below returns one of these same four
 * objects; the many names are aliases only. The exception is isLoggedIn, which reads connectivity
 * from NetworkMonitor.
 */
package app.network.provider

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.remote.robotnetwork.RobotNetworkManager
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import javax.inject.Inject
import javax.inject.Named

class NetworkClients @Inject constructor(
    val robotNetworkManager: RobotNetworkManager,
    @Named("StandardTimeout") var selrotroApi: SelrotroService,
    @Named("ShortTimeOut") private var selrotroApiShortTimeout: SelrotroService,
    private var selrotroAwsUserApiClient: AwsUserApiClient,
) {
    @JvmName("getSelrotroApiAlias") fun getSelrotroApi() = selrotroApi
    fun getSelrotroApiShortTimeout() = selrotroApiShortTimeout
    fun getSelrotroAwsUserApiClient() = selrotroAwsUserApiClient
    @JvmName("getRobotNetworkManagerAlias") fun getRobotNetworkManager() = robotNetworkManager

    // The callers reach the clients above under these names too.
    val robotNetwork get() = robotNetworkManager

    /** The PIN reset reads under this name whether the phone is online, as the launcher does (isLoggedIn). */
    val session get() = this
    /**
     * Reports network connectivity, not a login state, and is read fresh on each access.
     */
    val isLoggedIn get() = app.di.NetworkMonitor.instance.isConnected
    fun robotNetwork() = robotNetworkManager
    fun robotNetworkManager() = robotNetworkManager
    val closingSessionManager get() = robotNetworkManager
    val robotService get() = robotNetworkManager
    val bleConnection get() = robotNetworkManager
    val communication get() = robotNetworkManager
    val quameVia get() = robotNetworkManager
    fun quameVia() = robotNetworkManager
    val connectionManager get() = robotNetworkManager
    fun networkManager() = robotNetworkManager
    fun connectionProvider() = robotNetworkManager
    fun getRobotRequests() = robotNetworkManager
    val selrotroService get() = selrotroApi
    val apiService get() = selrotroApi
    val serverApi get() = selrotroApi
    val robotmowService get() = selrotroApi
    fun api() = selrotroApi
    fun selrotroApi() = selrotroApi
    val awsUserApiClient get() = selrotroAwsUserApiClient
    val userApiClient get() = selrotroAwsUserApiClient
    val restApi get() = selrotroAwsUserApiClient
}
