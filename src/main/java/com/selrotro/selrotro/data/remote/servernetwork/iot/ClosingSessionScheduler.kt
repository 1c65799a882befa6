package com.selrotro.selrotro.data.remote.servernetwork.iot

import androidx.lifecycle.asFlow
import androidx.work.WorkManager
import com.selrotro.selrotro.data.local.PreferencesStore
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.data.PowerStateObserver.PowerState
import com.selrotro.selrotro.data.remote.servernetwork.iot.IotCommandRegistry.logNestedMessage

/**
 * Reacts to device power transitions for the closing session:
 * ▸ When the device powers off, it stores the current time in preferences every
 *   [touchIntervalMillis] and schedules delayed session checks through [ClosingSessionWorker].
 * ▸ When the device powers on, the loop is stopped and the closing work is enqueued.
 */
class ClosingSessionScheduler @Inject constructor(
    private val appSharedPreferences: PreferencesStore,
    private val workManager: WorkManager,
) {

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    private var closingJob: Job? = null

    private val touchIntervalMillis = 2_000L

    // Public api for ClosingSessionScheduler

    fun onStateChanged(newState: PowerState) {
        when (newState) {
            PowerState.On -> { // Power On
                // Zero is written on power-on, so no touch time from an off period stays stored
                // once closing work is enqueued.
                appSharedPreferences.setClosingSessionUpdateTime(0L)
                // Null until the first Off; the safe call then skips the cancel.
                closingJob?.cancel()
                ClosingSessionWorker.enqueueClosingWork(workManager)
            }
            PowerState.Off -> { // Power Off
                startActivityTouchLoop()

                // First check for closed session after 10 seconds
                val workId = ClosingSessionWorker.enqueueDelayedCheck(workManager, initialDelaySeconds = 10)
                // If the first check reports a closed session, a second check runs at 60 s and
                // closing work restarts whatever it returns. Otherwise closing work restarts at
                // once.
                observeWorkInfo(workManager, workId) { isSessionClosed ->
                    if (isSessionClosed) {
                        // Follow-up check at 60 seconds
                        val workId = ClosingSessionWorker.enqueueDelayedCheck(workManager, initialDelaySeconds = 60)
                        observeWorkInfo(workManager, workId) {
                            restartClosingWork()
                        }
                    } else {
                        restartClosingWork()
                    }
                }
            }
            else -> { }
        }
    }

    /**
     * Cancels the scope, which stops the keep-alive loop and the work observers.
     */
    fun stop() {
        // A cancelled scope cannot launch again, so later Off events start neither the loop nor
        // observers.
        scope.cancel()
    }

    // Private helpers

    /* Cancels current loop and re-runs a fresh closing session worker. */
    private fun restartClosingWork() {
        closingJob?.cancel()
        ClosingSessionWorker.enqueueClosingWork(workManager)
    }

    /* Watches the worker; when it finishes, invokes callback(isSessionClosed). */
    private fun observeWorkInfo(workManager: WorkManager, id: UUID, callback: (Boolean) -> Unit) {
        val liveData = workManager.getWorkInfoByIdLiveData(id)
        // Observers run in the scope until stop(). The callback fires for every emission carrying
        // a finished state, and null emissions are skipped.
        liveData.asFlow()
            .onEach { info ->
                if (info?.state?.isFinished == true) {
                    logNestedMessage("---- observing -- work is finished ----")
                    callback(ClosingSessionWorker.isSessionClosed(info))
                }
            }
            .launchIn(scope)
    }

    /* Periodically stores the current time in preferences while the device is off */
    private fun startActivityTouchLoop() {
        // The job is kept so that power-on or restartClosingWork can end just this loop; a loop
        // still running from an earlier power-off ends here.
        closingJob?.cancel()
        closingJob = scope.launch {
           while (true) {
               // delay also throws on cancellation. This check ends the loop before one more
               // write.
               ensureActive()
               // Written every 2,000 ms, so the stored time lags the real time by at most about 2
               // s while the loop runs.
               appSharedPreferences.setClosingSessionUpdateTime(System.currentTimeMillis())
               delay(touchIntervalMillis)
           }
        }
    }
}
