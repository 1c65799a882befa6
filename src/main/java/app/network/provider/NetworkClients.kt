package app.network.provider

import app.network.api.SelrotroService
import com.selrotro.selrotro.data.remote.robotnetwork.RobotNetworkManager
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import javax.inject.Inject
import javax.inject.Named

class NetworkClients @Inject constructor(
    private val robotNetworkManager: RobotNetworkManager,
    @Named("StandardTimeout") private var selrotroApi: SelrotroService,
    @Named("ShortTimeOut") private var selrotroApiShortTimeout: SelrotroService,
    private var selrotroAwsUserApiClient: AwsUserApiClient,
) {
    fun getSelrotroApi() = selrotroApi
    fun getSelrotroApiShortTimeout() = selrotroApiShortTimeout
    fun getSelrotroAwsUserApiClient() = selrotroAwsUserApiClient
    fun getRobotNetworkManager() = robotNetworkManager
}
