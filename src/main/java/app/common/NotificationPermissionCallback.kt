/*
 * Receives the boolean result of a permission request as an activity-result callback. It writes a
 * debug log line saying whether notifications were granted.
 */
package app.common

import androidx.activity.result.ActivityResultCallback

object NotificationPermissionCallback : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        onPermissionResult(result)
    }

    fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            DebugLogger.debug("Notifications permission was granted")
        } else {
            DebugLogger.debug("Notifications permission was not granted")
        }
    }
}
