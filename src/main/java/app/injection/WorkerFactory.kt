package app.injection

/**
 * The WorkManager worker factory that App hands to WorkManager's configuration.
 */
abstract class WorkerFactory : androidx.work.WorkerFactory()
