/*
 * Completes a ListenableFuture's completer when a Deferred finishes. A null cause sets the result,
 * cancellation cancels the future, and any other error fails it.
 */
package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

class FutureCompletionHandler<R>(
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val deferred: Deferred<R>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onCompletion(cause)
    }

    fun onCompletion(e: Throwable?) {
        if (e == null) {
            // getCompleted returns only after normal completion, which a null cause signals.
            completer.set(deferred.getCompleted())
            return
        }

        when (e) {
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(e)
        }
    }
}
