/*
 * Lazily creates one process-wide FirebaseAnalytics instance with double-checked locking: the
 * volatile field is read unlocked, then rechecked under the lock so concurrent first calls store
 * only one instance.
 */
package app.analytics

import app.context.AppContextProvider
import app.context.ContextHelper
import com.google.firebase.analytics.FirebaseAnalytics

@Volatile private var analyticsInstance: FirebaseAnalytics? = null
private val lock = Any()

val AppContextProvider.analytics: FirebaseAnalytics
    get() {
        if (analyticsInstance == null) {
            synchronized(lock) {
                if (analyticsInstance == null) {
                    analyticsInstance = FirebaseAnalytics.getInstance(ContextHelper.wrap(AppContextProvider.instance).context())
                }
            }
        }
        return analyticsInstance!!
    }
