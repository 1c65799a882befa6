package app.di

import app.common.DebugLogger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request and its reply through DebugLogger: the line, and at BODY level the reply
 * body too (read through a peek, so the caller still gets the whole body).
 */
class LoggingInterceptor(private val shortTimeout: Boolean) : Interceptor {

    enum class Level { NONE, BASIC, BODY }

    private var level = Level.BASIC

    fun setLevel(level: Level) {
        this.level = level
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val tag = if (shortTimeout) "HTTP (short timeout)" else "HTTP"
        if (level != Level.NONE) {
            DebugLogger.logDebug(tag, "--> ${request.method()} ${request.url()}")
        }
        val response = chain.proceed(request)
        if (level != Level.NONE) {
            DebugLogger.logDebug(tag, "<-- ${response.code()} ${request.url()}")
        }
        if (level == Level.BODY) {
            DebugLogger.logDebug(tag, response.peekBody(MAX_LOGGED_BYTES).string())
        }
        return response
    }

    private companion object {
        const val MAX_LOGGED_BYTES = 64L * 1024
    }
}
