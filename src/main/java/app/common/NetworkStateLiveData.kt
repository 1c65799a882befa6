/*
 * Exposes whether a network is usable as LiveData<Boolean>. When the LiveData gains an active
 * observer, it posts the current isNetworkAvailable result and registers a callback for validated
 * cellular or Wi-Fi networks. The callback posts a fresh check whenever a matching network becomes
 * available, and again 200 ms after one is lost. When the last observer becomes inactive, the
 * callback is unregistered. All updates go through postValue, which delivers on the main thread,
 * so they can come from callback or timer threads.
 */
package app.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import com.selrotro.selrotro.extensions.isNetworkAvailable
import java.util.Timer
import java.util.TimerTask

class NetworkStateLiveData(private val context: Context) : LiveData<Boolean>() {
    private val connectivityManager = this.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * One callback instance is kept for the object's lifetime so that unregisterNetworkCallback
     * receives the same object that was registered.
     */
    private val networkCallback = NetworkChangeCallback(this)

    private fun refreshConnectionState() {
        postValue(this.context.isNetworkAvailable())
    }

    override fun onActive() {
        // Matches networks that are validated and use either cellular or Wi-Fi transport.
        val builder = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)

        val networkRequest = builder.build()

        super.onActive()
        // Posts a value before registering, so observers get a state even if no callback ever
        // fires.
        refreshConnectionState()
        this.connectivityManager.registerNetworkCallback(networkRequest, this.networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        this.connectivityManager.unregisterNetworkCallback(this.networkCallback)
    }

    /**
     * monitor is the enclosing NetworkStateLiveData passed in at construction, and all posts from
     * the callback go through it.
     */
    inner class NetworkChangeCallback(private val monitor: NetworkStateLiveData) : ConnectivityManager.NetworkCallback() {

        /**
         * Re-checks availability through the context rather than using the network argument, so
         * the posted value reflects overall connectivity.
         */
        override fun onAvailable(network: Network) {
            monitor.postValue(this@NetworkStateLiveData.context.isNetworkAvailable())
        }

        override fun onLost(network: Network) {
            // Re-check shortly after the loss, another network may already be taking over
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    this@NetworkChangeCallback.monitor.postValue(context.isNetworkAvailable())
                    // Cancelling after the single run stops the timer's background thread.
                    timer.cancel()
                }
            }, 200L)
        }
    }
}
