package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, while requests answer on other threads, until the condition holds or ten seconds pass. */
fun idleUntil(condition: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 10000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return true
        Thread.sleep(20)
    }
    return false
}
