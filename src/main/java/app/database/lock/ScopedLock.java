/*
 * Offers a Closeable handle for try-with-resources blocks. acquire ignores both arguments and
 * returns one shared instance, and close does nothing.
 */
package app.database.lock;

import java.io.Closeable;

public final class ScopedLock implements Closeable {
    private static final ScopedLock UNLOCKED = new ScopedLock(false, null);

    private ScopedLock(boolean exclusiveLock, LockOwner owner) {
    }

    public static ScopedLock acquire(boolean exclusiveLock, AnimationHandler handler) {
        return UNLOCKED;
    }

    @Override
    public final void close() {
    }
}
