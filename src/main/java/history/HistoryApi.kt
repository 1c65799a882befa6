package history

import com.selrotro.selrotro.data.remote.servernetwork.iot.model.response.Get100KHistoryResponse
import com.selrotro.selrotro.data.remote.servernetwork.iot.restApi.AwsUserApiClient
import io.reactivex.Observable

/** The history screen's cloud call: the robot's operation history. */
interface HistoryApi {
    fun fetchRobotHistory(selrotroAwsUserApiClient: AwsUserApiClient, token: String, serial: String): Observable<Get100KHistoryResponse>
}
