package app.injection

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import javax.inject.Provider
import worker.ChildWorkerFactory

/**
 * Builds each worker through the factory that the component registered for its class; a worker
 * class with no factory is left to WorkManager's default (null).
 */
class AppWorkerFactory(
    private val workerFactories: Map<Class<out ListenableWorker>, Provider<out ChildWorkerFactory>>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        val entry = workerFactories.entries.firstOrNull { it.key.name == workerClassName } ?: return null
        return entry.value.get().create(appContext, workerParameters)
    }
}
