package app.closeables

/**
 * Owns the objects it is given until closeAll; storing under an existing key closes the object it
 * replaces.
 */
class CloseableRegistry {

    /**
     *  Locks the objects we are storing.
     */
    private val lock = Lock()

    /**
     *  These are objects that have a key to to be able to pull them back out later.
     */
    private val keyedCloseables = mutableMapOf<String, AutoCloseable>()

    /**
     *  These are closable objects that we have no way to retrieve.
     */
    private val closeables = mutableSetOf<AutoCloseable>()

    /**
     *  Whether the [CloseableRegistry] is closed or not? Once it's closed it won't collect anymore
     *  [AutoCloseable] objects.
     */
    @Volatile
    private var closed = false

    /**
     *  This will close an [AutoCloseable] object, rethrowing any failure as a [RuntimeException].
     *
     *  @param closeable The [AutoCloseable] object to close, if any.
     */
    private fun closeItem(closeable: AutoCloseable?) {
        try {
            closeable?.close()
        } catch (e: Exception) {
            // Any Exception from close() is rethrown wrapped, with the original kept as the cause.
            throw RuntimeException(e)
        }
    }

    /**
     *  This will associate an [AutoCloseable] object with a key.
     *
     *  @param key The key for obtaining the object later.
     *
     *  @param closeable The closeable object we might want to close later.
     */
    fun put(key: String, closeable: AutoCloseable) {
        // If we are closed we will just close the new object we were given and return.
        if (closed) {
            // A closed registry keeps nothing, so the object is closed at once rather than left
            // open.
            closeItem(closeable)
            return
        }

        // The lock is synchronized.
        val previous = synchronized(lock) {
            // Add the keyed closeable here, unless closing has begun; then the new object is closed.
            if (closed) closeable else keyedCloseables.put(key, closeable)
        }

        // Close the object previously stored under that key, if any, or the new one if closed.
        closeItem(previous)
    }

    /**
     *  This will close out all [AutoCloseable] objects whether they were stored by a key or pushed
     *  into our [Set] of closable objects.
     */
    fun closeAll() {
        // If we are closed we will return. No need to just close all closeables again.
        if (closed) {
            // The volatile flag is set before the lock is taken, so a later put sees it and closes
            // its own object.
            return
        }

        // Ok we aren't closed or closing yet, so let's march on by setting closed to true here.
        closed = true

        // Lock and synchronize our transaction.
        synchronized(lock) {
            // Close out all the keyed closeable objects.
            keyedCloseables.values.forEach { closeable -> closeItem(closeable) }

            // Close out all the closeable objects we were othwerwise holding onto.
            closeables.forEach { closeable -> closeItem(closeable) }

            // Remove any obljects still remaining from our set.
            closeables.clear()
        }
    }

    /**
     *  This will get an [AutoCloseable] object by a key if it was previously saved under that key.
     *
     *  @param key The key to look up the [AutoCloseable] object in our saved key/closeable set.
     *
     *  @return An optional [AutoCloseable] object which may or may not be available.
     */
    fun getCloseable(key: String): AutoCloseable? = synchronized(lock) {
        // Return the requested keyed closeable objet if present.
        keyedCloseables[key]
    }
}
