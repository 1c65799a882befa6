package app.di

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network

/**
 * Follows whether the phone has a network: App starts it once, and isConnected then tracks the
 * default network.
 */
class NetworkMonitor private constructor() {

    @Volatile
    var isConnected = false
        private set

    fun init(context: Context) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        isConnected = connectivityManager.activeNetwork != null
        connectivityManager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                isConnected = true
            }

            override fun onLost(network: Network) {
                isConnected = false
            }
        })
    }

    companion object {
        val instance = NetworkMonitor()
    }
}
