package app.database.lock;

/**
 * Implements SettingItem with no state; the package-visible constructor takes an OtsHelper but
 * keeps nothing.
 */
final class LockFactory implements SettingItem {
    LockFactory(OtsHelper provider) {
    }

    private LockFactory() {
    }
}
