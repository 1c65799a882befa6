/*
 * Holds an enabled flag and an idle or active mode that starts idle. The flag and the mode change
 * independently.
 */
package app.common

class ModeState {
    companion object {
        private const val IDLE = 0
        private const val ACTIVE = 1
    }

    var enabled : Boolean = false

    private var mode: Int = IDLE

    fun isIdle() = mode == IDLE

    fun isActive() = mode == ACTIVE

    fun setIdle() {
        mode = IDLE
    }
    fun setActive() {
        mode = ACTIVE
    }
}
