package app.di

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Fails a request at once, with an IOException, while NetworkMonitor knows the phone has no
 * network, instead of letting it wait for the connect timeout.
 */
class OfflineInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (!NetworkMonitor.instance.isConnected) {
            throw IOException("No network connection")
        }
        return chain.proceed(chain.request())
    }
}
