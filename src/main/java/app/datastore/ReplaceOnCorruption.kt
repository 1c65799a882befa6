package app.datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * Handles DataStore corruption by replacing with default data.
 */
class ReplaceOnCorruption<T>(
    private val produceNewData: (CorruptionException) -> T
) : CorruptionHandler<T> {
    override suspend fun handleCorruption(exception: CorruptionException): T {
        // The returned value replaces the corrupt data; the exception is passed on so the factory
        // can inspect it.
        return produceNewData(exception)
    }
}
