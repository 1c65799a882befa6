/*
 * Decides in the background whether the robot session has gone idle and closes it if so. doWork
 * compares the stored closingSessionUpdateTime with the current time. After a gap of more than
 * 3000 ms, it asks the command client to close the session and outputs should_be_continued=false;
 * otherwise it outputs true and does nothing else. The companion enqueues the worker as unique
 * one-time work that replaces any earlier request. It returns the request's UUID so callers can
 * watch its WorkInfo and read the flag back through shouldContinue or isSessionClosed.
 */
package com.selrotro.selrotro.data.remote.servernetwork.iot

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.data.DataManager
import com.selrotro.selrotro.extensions.logDebugMessage as logDebug
import worker.ChildWorkerFactory
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ClosingSessionWorker(
    appContext: Context,
    params: WorkerParameters,
    private val dataManager: DataManager
) : CoroutineWorker(appContext, params) {

    /**
     * Shows milliseconds as hh:mm:ss within one day, e.g. 3,725,000 ms gives 01:02:05; hours wrap
     * at 24, so an epoch timestamp shows as the UTC time of day.
     */
    private fun formatDuration(durationMs: Long): String {
        val hours = (durationMs / (1000 * 60 * 60)) % 24
        val minutes = (durationMs / (1000 * 60)) % 60
        val seconds = (durationMs / 1000) % 60

        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    override suspend fun doWork(): Result {

        logDebug("doWork -----------------")
        val lastUpdateTime = dataManager.localDataManager.preferencesStore.closingSessionUpdateTime
        val currentTime = System.currentTimeMillis()
        val timeSinceLastUpdate = currentTime - lastUpdateTime
        // Both values are epoch milliseconds, so the cutoff is 3 seconds; at exactly 3000 ms the
        // session is still kept open.
        val timeSinceLastUpdateMoreThanCloseTime = timeSinceLastUpdate > 3000L

        logDebug("current time -> ${formatDuration(currentTime)}")
        logDebug("last update time time -> ${formatDuration(lastUpdateTime)}")
        logDebug("timeSinceLastUpdate -> ${formatDuration(timeSinceLastUpdate)}")

        val workData = if (timeSinceLastUpdateMoreThanCloseTime) {
            dataManager.remoteDataManager.robotNetworkManager.getCommandClient(dataManager).closeSession()

            workDataOf(KEY_SHOULD_BE_CONTINUED to false)
        } else {
            workDataOf(KEY_SHOULD_BE_CONTINUED to true)
        }

        logDebug("doWork ------- finished -------")

        // Success is returned on both paths, so callers tell them apart only by the output flag.
        return Result.success(workData)
    }

    /**
     * Created through injection so the child worker factory can pass in the DataManager the worker
     * needs.
     */
    class Factory @Inject constructor(
        private val dataManager: DataManager
    ) : ChildWorkerFactory {
        override fun create(context: Context, workerParameters: WorkerParameters): ListenableWorker {
            return ClosingSessionWorker(
                context,
                workerParameters,
                dataManager
            )
        }
    }

    companion object {
        private const val KEY_SHOULD_BE_CONTINUED = "should_be_continued"
        private const val CLOSING_SESSION_WORK_TAG = "closing_session_work_tag"
        private const val UNIQUE_RESTART = "unique_restart_work_Name"

        /**
         * REPLACE under one unique name means a new call cancels any pending or running request,
         * so at most one check is queued; delay is in seconds.
         */
        fun WorkManager.scheduleRestart(delay: Long): UUID {
            val uuid = UUID.randomUUID()
            val restartRequest = buildWorkRequest(uuid, delay)
            enqueueUniqueWork(
                UNIQUE_RESTART,
                ExistingWorkPolicy.REPLACE,
                restartRequest
            )

            return uuid
        }

        /**
         * A missing key reads as false, so output without the flag counts as closed in
         * isSessionClosed.
         */
        fun WorkInfo.shouldContinue() = this.outputData
            .getBoolean(KEY_SHOULD_BE_CONTINUED, false)

        // The scheduler reaches the helpers here under these names.
        fun enqueueClosingWork(workManager: WorkManager) = workManager.scheduleRestart(0)

        fun enqueueDelayedCheck(workManager: WorkManager, initialDelaySeconds: Long) =
            workManager.scheduleRestart(initialDelaySeconds)

        fun isSessionClosed(info: WorkInfo) = !info.shouldContinue()

        /**
         * Cancels by the tag that every request built here carries.
         */
        fun WorkManager.cancelWork() {
            cancelAllWorkByTag(CLOSING_SESSION_WORK_TAG)
        }

        /**
         * The caller's UUID becomes the work id, and scheduleRestart returns that same id for
         * tracking.
         */
        private fun buildWorkRequest(
            id: UUID,
            delay: Long
        ) = OneTimeWorkRequest.Builder(ClosingSessionWorker::class.java)
            .setInitialDelay(delay, TimeUnit.SECONDS)
            .addTag(CLOSING_SESSION_WORK_TAG)
            .setId(id)
            .build()
    }
}
