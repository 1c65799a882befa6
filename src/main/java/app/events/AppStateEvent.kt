package app.events

/**
 * Posted when the app goes to the foreground (active) or to the background (low priority).
 */
class AppStateEvent(val isActive: Boolean) {
    val isLowPriority: Boolean
        get() = !isActive
}
