package app.stats

/**
 * The current session's connection figures: when it started, and whether the robot's GPRS link is on.
 */
class ConnectionStats {
    val sessionStart = System.currentTimeMillis()

    private var gprsEnabled = false

    fun setGprsEnabled(enabled: Boolean) {
        gprsEnabled = enabled
    }
}
