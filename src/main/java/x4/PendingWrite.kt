package x4

/** What runs once a write of the burn has completed. */
interface PendingWrite {
    fun onComplete()
}
