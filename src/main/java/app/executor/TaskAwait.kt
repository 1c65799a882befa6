package app.executor

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until this [Task] completes, without blocking a thread.
 *
 * The task's exception is rethrown as is; a cancelled task ends in a
 * [CancellationException].
 *
 * @return the result of the Task, or null if the task returns null.
 */
suspend fun <T> Task<T>.awaitTask(): T? = awaitTaskInternal(null)

/**
 * awaitTask passes null, so cancelling the coroutine never cancels the Task itself.
 */
private suspend fun <T> Task<T>.awaitTaskInternal(cancellationTokenSource: CancellationTokenSource?): T? {
    // Fast path: return or throw the result of an already completed Task so
    // that it never has to suspend.
    if (isComplete) {
        // The exception is checked before isCanceled, so a failed Task rethrows its own exception.
        exception?.let {
            throw it
        }

        return if (isCanceled) {
            throw CancellationException("Task $this was cancelled normally.")
        } else {
            result
        }
    }

    // Resume once the Task completes; cancelling the coroutine cancels the
    // given CancellationTokenSource.
    return suspendCancellableCoroutine { cont ->
        addOnCompleteListener(DirectExecutor.INSTANCE) {
            task ->

            val exception = task.exception
            if (exception != null) {
                cont.resumeWithException(exception)
            } else if (task.isCanceled) {
                // A cancelled Task cancels the coroutine, so the caller sees a
                // CancellationException.
                cont.cancel()
            } else {
                // The result may be null, which the T? return type allows.
                @Suppress("UNCHECKED_CAST")
                cont.resume(task.result as T)
            }
        }

        if (cancellationTokenSource != null) {
            cont.invokeOnCancellation {
                cancellationTokenSource.cancel()
            }
        }
    }
}
