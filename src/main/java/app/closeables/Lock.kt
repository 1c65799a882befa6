package app.closeables

/** The monitor CloseableRegistry synchronizes on. */
class Lock
