package app.events

import android.util.SparseArray
import app.common.DebugLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import p6.m_2
import p6.s_2
import s6.b_2
import java.util.concurrent.TimeUnit

object EventBus {

    private val subject: io.reactivex.subjects.a_2<Any> = io.reactivex.subjects.a_2.a0()

    // Keyed by the receiver's hash code plus the event type's hash code
    private val subscriptions = SparseArray<b_2>()

    fun <T : Any> Any.observe(eventType: Class<T>): m_2<T> {
        // Any earlier subscription for this receiver and event type is disposed first, so each
        // pair keeps at most one stored subscription.
        disposeSubscription(eventType)

        // The key is the sum of two hash codes. Different receiver and type pairs can produce the
        // same key and overwrite each other's entry.
        val key = this.hashCode() + eventType.hashCode()
        return subject.F(eventType).q { subscriptions.put(key, it) }
    }

    fun <T : Any> Any.listen(eventType: Class<T>, subscribeAction: (T) -> Unit): b_2 {
        // Handlers run on the Android main thread. Errors are logged under the receiver's class
        // name and not rethrown.
        return observe(eventType).D(AndroidSchedulers.mainThread()).K(
                {
                    subscribeAction(it)
                },
                {
                    DebugLogger.logError(this::class.simpleName, it.toString())
                }
        )
    }

    fun post(event: Any) {
        subject.d(event)
    }

    fun Any.timer(delay: Long, delayTimeUnit: TimeUnit = TimeUnit.MILLISECONDS, subscribeAction: () -> Unit): b_2 {
        return s_2.g(delay, delayTimeUnit)
                .f(io.reactivex.schedulers.a_2.b())
            .b(AndroidSchedulers.mainThread())
                .d({
                    subscribeAction()
                }, {
                    DebugLogger.logError(this::class.simpleName, it.toString())
                })
    }

    /**
     * If no entry exists for the key, this does nothing.
     */
    fun Any.disposeSubscription(eventType: Class<*>) {
        val key = this.hashCode() + eventType.hashCode()
        subscriptions[key]?.dispose()
        subscriptions.remove(key)
    }

    /**
     * Stays true until disposeSubscription removes the entry.
     */
    fun Any.hasSubscription(eventType: Class<*>): Boolean {
        val key = this.hashCode() + eventType.hashCode()
        return subscriptions[key] != null
    }
}
