package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Deferred

/**
 * Transforms a Coroutines [Deferred] to a ListenableFuture
 * @receiver A Coroutines deferred task
 * @param tag Returned to the completer as the future's tag; defaults to `Deferred.asListenableFuture`.
 * @return the future wrapping the Deferred task
 */
@Suppress("MemberVisibilityCanBePrivate")
fun Deferred<*>.asListenableFuture(tag: Any? = "Deferred.asListenableFuture"): ListenableFuture<Any?> =
    CallbackToFutureAdapter.getFuture { completer: CallbackToFutureAdapter.Completer<Any?> ->
        awaitCompletion(tag, completer)
    }

/**
 * Returns the tag to getFuture, which uses it to label the future. The handler is registered here
 * and runs at once if the Deferred has already finished.
 */
private fun <R> Deferred<R>.awaitCompletion(tag: Any?, completer: CallbackToFutureAdapter.Completer<Any?>) =
    tag.also { this.invokeOnCompletion(FutureCompletionHandler(completer, this)) }
