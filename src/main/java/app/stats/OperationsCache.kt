package app.stats

import app.data.DataManager
import io.reactivex.disposables.Disposable

/**
 * Holds the last operations read from the data manager and whether they are older than
 * [OP_CACHE_DURATION_MS].
 */
class OperationsCache {
    var stale = true // set when the last sync is older than OP_CACHE_DURATION_MS (see lastSyncTime)

    private var lastSyncTime: Long = 0
    private var loaded = false
    private var lastOperations: List<Any?> = ArrayList()
    private var revision: Long = 0

    fun setLastSyncTime(lastSyncTime: Long) {
        this.lastSyncTime = lastSyncTime
    }

    /** The revision of the operations last stored, and of the robot's data now. */
    var lastSyncedVersion: Long = 0
    val currentVersion: Long
        get() = revision

    /** The PIN request that a new operations list ends. */
    var sendPinDisposable: Disposable? = null

    /** Stores the operations just read; they are fresh until OP_CACHE_DURATION_MS has passed. */
    fun sendSetStatus(operations: List<Any?>) {
        lastOperations = operations
        stale = false
    }

    fun load(dataManager: DataManager) {
        // Only the first call reads data; later calls keep those operations, that revision and
        // that stale flag.
        if (loaded) return

        lastOperations = dataManager.localDataManager.mowerData.lastOperations
        revision = dataManager.localDataManager.robotState.revision
        // Stale once more than an hour has passed since lastSyncTime; while lastSyncTime is still
        // 0, the cache is always stale.
        stale = System.currentTimeMillis() - lastSyncTime > OP_CACHE_DURATION_MS
        loaded = true
    }

    companion object {
        private const val OP_CACHE_DURATION_MS = (60 * 60 * 1000).toLong()
    }
}
