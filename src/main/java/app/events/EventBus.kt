/*
 * Routes app events through one PublishSubject: post pushes any object, and listen or subscribe
 * filter it by class for a given receiver. Each receiver and event type pair keeps at most one
 * recorded subscription under a summed hash key, and listening again disposes the earlier one
 * first.
 */
package app.events

import android.util.SparseArray
import app.common.DebugLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

object EventBus {

    /**
     * Only events posted after a subscriber attaches reach it; nothing is replayed.
     */
    private val subject: io.reactivex.subjects.PublishSubject<Any> = io.reactivex.subjects.PublishSubject.create()

    // Keyed by the receiver's hash code plus the event type's hash code
    private val subscriptions = SparseArray<Disposable>()

    fun <T : Any> listen(receiver: Any, eventType: Class<T>): Observable<T> {
        disposeSubscription(receiver, eventType)

        // Example: receiver hash 10 and type hash 5 give key 15; Int addition wraps on overflow.
        val key = receiver.hashCode() + eventType.hashCode()
        // The disposable is stored only when the returned Observable is actually subscribed, not
        // when listen is called.
        return subject.ofType(eventType).doOnSubscribe { subscriptions.put(key, it) }
    }

    fun <T : Any> subscribe(receiver: Any, eventType: Class<T>, subscribeAction: (T) -> Unit): Disposable {
        // Events arrive on the Android main thread; errors are logged with the receiver's class
        // name as tag.
        return listen(receiver, eventType).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    subscribeAction(it)
                },
                {
                    DebugLogger.logError(receiver::class.simpleName, it.toString())
                }
        )
    }

    fun post(event: Any) {
        subject.onNext(event)
    }

    fun subscribeAfterDelay(receiver: Any, delay: Long, delayTimeUnit: TimeUnit = TimeUnit.MILLISECONDS, subscribeAction: () -> Unit): Disposable {
        // Not recorded in subscriptions, so only the returned Disposable can cancel it; receiver
        // serves only as the log tag.
        return Single.timer(delay, delayTimeUnit)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ ->
                    subscribeAction()
                }, {
                    DebugLogger.logError(receiver::class.simpleName, it.toString())
                })
    }

    fun disposeSubscription(receiver: Any, eventType: Class<*>) {
        val key = receiver.hashCode() + eventType.hashCode()
        subscriptions[key]?.dispose()
        subscriptions.remove(key)
    }

    fun hasSubscription(receiver: Any, eventType: Class<*>): Boolean {
        val key = receiver.hashCode() + eventType.hashCode()
        // Entries leave the map only through disposeSubscription, not when a returned Disposable
        // is disposed.
        return subscriptions[key] != null
    }
}
