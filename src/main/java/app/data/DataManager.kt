package app.data

import com.selrotro.selrotro.data.local.RobotSession
import app.network.provider.NetworkClients
import javax.inject.Inject

/**
 * Wraps around the remote and local data managers.
 */
class DataManager @Inject constructor(val remoteDataManager: NetworkClients,
                                      val localDataManager: RobotSession) {
    /**
     * Calls bind with this manager on every refresh, then refreshes through the object bind
     * returns.
     */
    fun refresh() {
        remoteDataManager.robotNetworkManager.bind(this).refresh()
    }

    // The callers reach the session under these names too.
    fun robotSession() = localDataManager
    val dataStore get() = localDataManager
    val robotStore get() = localDataManager
}
